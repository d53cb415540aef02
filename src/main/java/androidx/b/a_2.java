/*
 * A map built on f_2 whose entry, key and value views come from one lazily created e_2 helper. The
 * helper reads the count h and the array g directly. It sends lookups, puts, value updates,
 * removals by index and clear back to this map's own methods.
 */
package androidx.b;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class a_2<K, V> extends f_2<K, V> implements Map<K, V> {
    /**
     * Null until b() first runs, then reused by every later view request.
     */
    e_2<K, V> a;

    public a_2() {
    }

    public a_2(int i) {
        super(i);
    }

    private e_2<K, V> b() {
        if (this.a == null) {
            this.a = new e_2<K, V>() {

                @Override
                protected int a() {
                    return a_2.this.h;
                }

                @Override
                protected Object a(int i, int i2) {
                    // Index i and offset i2 address g[2i + i2]; for example, i = 3 and i2 = 1 read
                    // g[7].
                    return a_2.this.g[(i << 1) + i2];
                }

                @Override
                protected int a(Object obj) {
                    return a_2.this.a(obj);
                }

                @Override
                protected int b(Object obj) {
                    return a_2.this.b(obj);
                }

                @Override
                protected Map<K, V> b() {
                    return a_2.this;
                }

                @Override
                protected void a(K k, V v) {
                    a_2.this.put(k, v);
                }

                @Override
                protected V a(int i, V v) {
                    return a_2.this.a(i, v);
                }

                @Override
                protected void a(int i) {
                    a_2.this.d(i);
                }

                @Override
                protected void c() {
                    a_2.this.clear();
                }
            };
        }
        return this.a;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Passes h plus the incoming size, an upper bound since keys already present add no entry;
        // for example, h = 4 with 3 incoming gives 7.
        a(this.h + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean a(Collection<?> collection) {
        return e_2.c(this, collection);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Each view comes from the shared helper, so it reads this map's current state.
        return b().d();
    }

    @Override
    public Set<K> keySet() {
        return b().e();
    }

    @Override
    public Collection<V> values() {
        return b().f();
    }
}
