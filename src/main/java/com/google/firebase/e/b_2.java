/*
 * Builds one space-separated string of a()/b() pairs from the injected f_2 set once, and on each
 * a() call appends the d_2 entries in the same form.
 */
package com.google.firebase.e;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public class b_2 implements h_2
{
	private final String a;
	private final d_2 b;


	b_2(Set<f_2> libraryInfos, d_2 extraInfo)
	{
		this.a = b_2.a(libraryInfos);
		this.b = extraInfo;

	}

	@Override
	public String a()
	{
		if (b.a().isEmpty())
		{
			return a;
		}

		// E.g. entries x/1 and y/2 plus extra z/3 give "x/1 y/2 z/3"; with no extras the stored
		// string is returned as is, with no trailing space.
		return a + " " + b_2.a(b.a());
	}

	private static String a(Set<f_2> libraries)
	{
		StringBuilder builder = new StringBuilder();

		for (Iterator<f_2> it = libraries.iterator(); it.hasNext(); )
		{
			f_2 library = it.next();
			builder.append(library.a()).append('/').append(library.b());

			if (it.hasNext())
			{
				builder.append(' ');
			}
		}
		return builder.toString();
	}

	public static com.google.firebase.components.b_2<h_2> b()
	{
		return com.google.firebase.components.b_2.a(h_2.class).a(n.c(f_2.class)).a(c_2.a()).c();
	}
}
