// Stand-in for Firebase's HeartBeatInfo, the interface the heartbeat component is served under.
package com.google.firebase.b;

public interface c_2 {
}
