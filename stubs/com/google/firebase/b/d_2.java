// Stand-in for Firebase's heartbeat storage: one per app, shared by every heartbeat component.
package com.google.firebase.b;

import android.content.Context;

class d_2 {
	private static d_2 a;

	private d_2() {
	}

	static synchronized d_2 a(Context context) {
		if (a == null) a = new d_2();
		return a;
	}
}
