// Stand-in for Firebase's Provider: hands out an instance when asked.
package com.google.firebase.c;

public interface a_2<T> {
	T a();
}
