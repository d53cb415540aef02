// Stand-in for Firebase Instance ID: an id request completes at once, with no server behind it.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

public final class FirebaseInstanceId {
	private static final FirebaseInstanceId instance = new FirebaseInstanceId();

	public static FirebaseInstanceId getInstance() {
		return instance;
	}

	/** The instance id request. */
	public Task<InstanceIdResult> d() {
		return new Task<>(new InstanceIdResult(), null);
	}
}
