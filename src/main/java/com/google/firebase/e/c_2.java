/*
 * Shared factory that builds b_2 from the container's set of f_2 values and d_2.b().
 */
package com.google.firebase.e;

final class c_2 implements com.google.firebase.components.g_2
{
	private static final c_2 a = new c_2();

	private c_2()
	{
	}

	public static com.google.firebase.components.g_2 a()
	{
		return a;
	}

	@Override
	public Object a(com.google.firebase.components.e_2 container)
	{
		return new b_2(container.b(f_2.class), d_2.b());
	}
}
