// Stand-in for Firebase's event Subscriber, the interface the component container's event bus is served under.
package com.google.firebase.a;

public interface d_2 {
}
