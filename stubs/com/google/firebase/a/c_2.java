// Stand-in for Firebase's event Publisher, the interface the component container's event bus is served under.
package com.google.firebase.a;

public interface c_2 {
}
