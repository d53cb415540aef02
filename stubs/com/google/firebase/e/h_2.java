// Stand-in for Firebase's UserAgentPublisher: the user agent made of the library versions.
package com.google.firebase.e;

public interface h_2 {
	String a();
}
