// Stand-in for Firebase's ComponentRegistrar: a library's list of components.
package com.google.firebase.components;

import java.util.List;

public interface h_2 {
	List<b_2<?>> getComponents();
}
