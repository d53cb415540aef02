// Stand-in for Play services tasks: a finished call's result or failure, handed to listeners on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
	private final T result;
	private final Exception error;

	/** A finished task: it failed when error is not null, else it holds result. */
	public Task(T result, Exception error) {
		this.result = result;
		this.error = error;
	}

	/** isSuccessful */
	public boolean b() {
		return error == null;
	}

	/** getException */
	public Exception e() {
		return error;
	}

	public <X extends Throwable> T getResult(Class<X> failure) throws X {
		if (failure.isInstance(error)) throw failure.cast(error);
		if (error != null) throw new IllegalStateException(error);
		return result;
	}

	public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(Task.this);
			}
		});
		return this;
	}

	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		return addOnCompleteListener(listener);
	}

	public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
		if (b()) new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess(result);
			}
		});
		return this;
	}
}
