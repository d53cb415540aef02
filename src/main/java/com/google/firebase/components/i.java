/*
 * Resolves component instances by interface. The constructor collects its own q component, every
 * component from each factory and any non-null extra components, wraps each in an s provider built
 * by j.a, then indexes them. Components whose g() is true give one provider per interface, served
 * by c(); the rest are grouped per interface into one set provider, served by d(). Construction
 * throws t when a dependency whose b() is true has no single provider.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class i extends a_2
{
	/**
	 * Shared fallback that d() returns for interfaces no set-style component declared.
	 */
	private static final com.google.firebase.c.a_2<Set<Object>> a = l.b();

	private final Map<b_2<?>, s<?>> b = new HashMap<>();
	private final Map<Class<?>, s<?>> c = new HashMap<>();
	private final Map<Class<?>, s<Set<?>>> d = new HashMap<>();
	private final q e;

	public i(Executor defaultExecutor, Iterable<h_2> componentFactories, b_2<?>... components)
	{
		e = new q(defaultExecutor);
		List<b_2<?>> components2 = new ArrayList<>();
		// The q instance is registered as a component itself, resolvable as q and as both
		// com.google.firebase.a types.
		components2.add(b_2.a(e, q.class, com.google.firebase.a.d_2.class, com.google.firebase.a.c_2.class));

		for (h_2 componentFactory : componentFactories)
		{
			components2.addAll(componentFactory.getComponents());
		}

		for (b_2<?> component : components)
		{
			if (component != null) components2.add(component);
		}

		m.a(components2);

		for (b_2<?> component : components2)
		{
			b.put(component, new s<>(j.a(this, component)));
		}

		// a() fills c and then runs the dependency check, which consults only c, so providers that
		// b() builds afterwards never satisfy it.
		a();
		b();
	}

	private void a()
	{
		for (Map.Entry<b_2<?>, s<?>> entry : b.entrySet())
		{
			b_2<?> component = entry.getKey();

			if (!component.g())
			{
				continue;
			}

			s<?> provider = entry.getValue();

			for (Class<?> anInterface : component.a())
			{
				// If two such components list the same interface, the one reached last in HashMap
				// order wins.
				c.put(anInterface, provider);
			}
		}

		c();
	}

	private void b()
	{
		Map<Class<?>, Set<s<?>>> intermediateMap = new HashMap<>();

		for (Map.Entry<b_2<?>, s<?>> entry : b.entrySet())
		{
			b_2<?> component = entry.getKey();

			if (component.g())
			{
				continue;
			}

			s<?> provider = entry.getValue();

			for (Class<?> anInterface : component.a())
			{
				if (!intermediateMap.containsKey(anInterface))
				{
					intermediateMap.put(anInterface, new HashSet<>());
				}
				intermediateMap.get (anInterface).add(provider);
			}
		}

		for (Map.Entry<Class<?>, Set<s<?>>> entry : intermediateMap.entrySet())
		{
			Set<s<?>> entryValue = entry.getValue();
			d.put(entry.getKey(), new s<>(k.a(entryValue)));
		}
	}

	@Override
	public <T> com.google.firebase.c.a_2<T> c(Class<T> anInterface)
	{
		com.google.android.gms.common.internal.t.a(anInterface, "Null interface requested.");
		// Yields null when no component with g() true declares the interface.
		return (com.google.firebase.c.a_2<T>) c.get(anInterface);
	}

	@Override
	public <T> com.google.firebase.c.a_2<Set<T>> d(Class<T> anInterface)
	{
		s<Set<?>> provider = d.get(anInterface);
		if (provider != null)
		{
			return (com.google.firebase.c.a_2<Set<T>>) (com.google.firebase.c.a_2) provider;
		}
		return (com.google.firebase.c.a_2<Set<T>>) (com.google.firebase.c.a_2) a;
	}

	public void a(boolean eagerComponentsLoadedRecently)
	{
		for (Map.Entry<b_2<?>, s<?>> entry : b.entrySet())
		{
			b_2<?> component = entry.getKey();
			s<?> provider = entry.getValue();
			// Triggers providers whose component has e() true, plus those with f() true when the
			// flag is set; e.a() runs once after all of them.
			if (component.e() || (component.f() && eagerComponentsLoadedRecently))
			{
				provider.a();
			}
		}
		e.a();
	}

	private void c()
	{
		for (b_2<?> component : b.keySet())
		{
			for (n dependency : component.b())
			{
				if (dependency.b() && !c.containsKey(dependency.a()))
				{
					throw new t(String.format("Unsatisfied dependency for component %s: %s", component, dependency.a()));
				}
			}
		}
	}
}
