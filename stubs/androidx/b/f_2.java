// Stand-in for androidx's SimpleArrayMap: keys and values side by side in one array, found by linear search.
package androidx.b;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class f_2<K, V> {
	/** Entry i's key is at 2*i, its value at 2*i+1. */
	Object[] g;
	/** The number of entries. */
	int h;

	public f_2() {
		this(0);
	}

	public f_2(int capacity) {
		g = new Object[capacity << 1];
	}

	/** Makes room for at least minimumCapacity entries. */
	public void a(int minimumCapacity) {
		if (g.length < minimumCapacity << 1) g = Arrays.copyOf(g, minimumCapacity << 1);
	}

	/** The index of key's entry, or -1. */
	int a(Object key) {
		for (int i = 0; i < h; i++) {
			if (Objects.equals(g[i << 1], key)) return i;
		}
		return -1;
	}

	/** The index of the first entry holding value, or -1. */
	int b(Object value) {
		for (int i = 0; i < h; i++) {
			if (Objects.equals(g[(i << 1) + 1], value)) return i;
		}
		return -1;
	}

	/** Replaces entry index's value and returns the old one. */
	@SuppressWarnings("unchecked")
	public V a(int index, V value) {
		int slot = (index << 1) + 1;
		V old = (V) g[slot];
		g[slot] = value;
		return old;
	}

	/** Removes entry index, moving the later ones down, and returns its value. */
	@SuppressWarnings("unchecked")
	public V d(int index) {
		V old = (V) g[(index << 1) + 1];
		System.arraycopy(g, (index + 1) << 1, g, index << 1, (h - index - 1) << 1);
		h--;
		g[h << 1] = null;
		g[(h << 1) + 1] = null;
		return old;
	}

	public int size() {
		return h;
	}

	public boolean isEmpty() {
		return h == 0;
	}

	public boolean containsKey(Object key) {
		return a(key) >= 0;
	}

	public boolean containsValue(Object value) {
		return b(value) >= 0;
	}

	@SuppressWarnings("unchecked")
	public V get(Object key) {
		int index = a(key);
		return index < 0 ? null : (V) g[(index << 1) + 1];
	}

	public V put(K key, V value) {
		int index = a(key);
		if (index >= 0) return a(index, value);
		if (g.length == h << 1) a(Math.max(4, h * 2));
		g[h << 1] = key;
		g[(h << 1) + 1] = value;
		h++;
		return null;
	}

	public V remove(Object key) {
		int index = a(key);
		return index < 0 ? null : d(index);
	}

	public void clear() {
		Arrays.fill(g, null);
		h = 0;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) return true;
		if (!(object instanceof Map) || ((Map<?, ?>) object).size() != h) return false;
		Map<?, ?> other = (Map<?, ?>) object;
		for (int i = 0; i < h; i++) {
			Object key = g[i << 1];
			if (!other.containsKey(key) || !Objects.equals(g[(i << 1) + 1], other.get(key))) return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		for (int i = 0; i < h; i++) {
			hash += Objects.hashCode(g[i << 1]) ^ Objects.hashCode(g[(i << 1) + 1]);
		}
		return hash;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		for (int i = 0; i < h; i++) {
			if (i > 0) text.append(", ");
			text.append(g[i << 1]).append('=').append(g[(i << 1) + 1]);
		}
		return text.append('}').toString();
	}
}
