// Stand-in for androidx's MapCollections: entry, key and value views over a map that stores entries by index.
package androidx.b;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

abstract class e_2<K, V> {
	/** The number of entries. */
	protected abstract int a();

	/** Entry index's key (column 0) or value (column 1). */
	protected abstract Object a(int index, int column);

	protected abstract int a(Object key);

	protected abstract int b(Object value);

	protected abstract Map<K, V> b();

	protected abstract void a(K key, V value);

	protected abstract V a(int index, V value);

	protected abstract void a(int index);

	protected abstract void c();

	/** Keeps only map's keys that keep holds; true when something went. */
	static <K, V> boolean c(Map<K, V> map, Collection<?> keep) {
		return map.keySet().retainAll(keep);
	}

	Set<Map.Entry<K, V>> d() {
		return new AbstractSet<Map.Entry<K, V>>() {
			@Override
			public Iterator<Map.Entry<K, V>> iterator() {
				return new Walk<>(2);
			}

			@Override
			public int size() {
				return a();
			}

			// Here add goes through the map and returns false when the key already maps to an
			// equal value; androidx's MapCollections entry set throws
			// UnsupportedOperationException on add instead.
			@Override
			public boolean add(Map.Entry<K, V> entry) {
				int index = a(entry.getKey());
				if (index >= 0 && java.util.Objects.equals(a(index, 1), entry.getValue())) return false;
				a(entry.getKey(), entry.getValue());
				return true;
			}

			@Override
			public void clear() {
				c();
			}
		};
	}

	Set<K> e() {
		return new AbstractSet<K>() {
			@Override
			public Iterator<K> iterator() {
				return new Walk<>(0);
			}

			@Override
			public int size() {
				return a();
			}

			@Override
			public boolean contains(Object key) {
				return a(key) >= 0;
			}

			@Override
			public boolean remove(Object key) {
				int index = a(key);
				if (index < 0) return false;
				a(index);
				return true;
			}

			@Override
			public void clear() {
				c();
			}
		};
	}

	Collection<V> f() {
		return new AbstractCollection<V>() {
			@Override
			public Iterator<V> iterator() {
				return new Walk<>(1);
			}

			@Override
			public int size() {
				return a();
			}

			@Override
			public boolean contains(Object value) {
				return b(value) >= 0;
			}

			@Override
			public void clear() {
				c();
			}
		};
	}

	/** Walks the entries giving keys (column 0), values (1) or entries (2); remove() goes through the map. */
	private final class Walk<T> implements Iterator<T> {
		private final int column;
		private int index = -1;
		private boolean removable;

		Walk(int column) {
			this.column = column;
		}

		@Override
		public boolean hasNext() {
			return index + 1 < a();
		}

		@Override
		@SuppressWarnings("unchecked")
		public T next() {
			if (!hasNext()) throw new NoSuchElementException();
			removable = true;
			final int at = ++index;
			if (column < 2) return (T) a(at, column);
			// Each entry is a new copy whose setValue writes back to the map; androidx's iterator
			// returns itself as the live entry.
			return (T) new AbstractMap.SimpleEntry<K, V>((K) a(at, 0), (V) a(at, 1)) {
				@Override
				public V setValue(V value) {
					super.setValue(value);
					return e_2.this.a(at, value);
				}
			};
		}

		@Override
		public void remove() {
			if (!removable) throw new IllegalStateException();
			a(index--);
			removable = false;
		}
	}
}
