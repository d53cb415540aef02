/*
 * Declares a c_2 component that depends on Context and is built by b_2; each instance keeps the
 * d_2 obtained from that Context.
 */
package com.google.firebase.b;

import android.content.Context;

import com.google.firebase.components.n;

public class a_2 implements c_2
{
	private d_2 a;

	a_2(Context context)
	{
		a = d_2.a(context);
	}

	public static com.google.firebase.components.b_2<c_2> a()
	{
		return com.google.firebase.components.b_2.a(c_2.class)
				.a(n.b(Context.class))
				.a(b_2.a())
				.c();
	}
}
