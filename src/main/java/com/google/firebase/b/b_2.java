/*
 * Stateless factory for a_2: a() always hands out the one shared instance, which takes Context
 * from the container and wraps it in a new a_2.
 */
package com.google.firebase.b;

import android.content.Context;

import com.google.firebase.components.e_2;
import com.google.firebase.components.g_2;

final class b_2 implements g_2
{
	private static final b_2 a = new b_2();

	private b_2()
	{
	}

	public static g_2 a()
	{
		return a;
	}

	@Override
	public Object a(e_2 container)
	{
		return new a_2(container.a(Context.class));
	}
}
