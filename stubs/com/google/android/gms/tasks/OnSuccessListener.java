// Stand-in for Play services tasks: called with a Task's result when it succeeded.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
	void onSuccess(T result);
}
