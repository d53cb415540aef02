// Stand-in for Firebase's component event bus (Subscriber and Publisher); nothing in this app sends events on it.
package com.google.firebase.components;

import java.util.concurrent.Executor;

class q implements com.google.firebase.a.d_2, com.google.firebase.a.c_2 {
	q(Executor defaultExecutor) {
	}

	/** Called once the container has built its eager components: events may flow from then on. */
	void a() {
	}
}
