// Stand-in for Firebase's InstanceIdResult: what an instance id request completes with.
package com.google.firebase.iid;

public class InstanceIdResult {
}
