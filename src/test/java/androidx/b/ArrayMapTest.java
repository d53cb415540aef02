/*
 * Checks that a_2 behaves as a java.util.Map. After each change made through put, an entry, the
 * key and value views or an iterator, it is compared with a HashMap.
 */
package androidx.b;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ArrayMapTest {
    @Test
    public void worksAsAMapThroughItsViews() {
        a_2<String, Integer> map = new a_2<>();
        Map<String, Integer> expected = new HashMap<>(Map.of("a", 1, "b", 2, "c", 3, "d", 4));
        map.putAll(expected);
        assertEquals(expected, map);
        assertEquals(Integer.valueOf(1), map.put("a", 10));
        expected.put("a", 10);

        // setValue on an entry must change the map itself, as must removal through the key view.
        for (Map.Entry<String, Integer> e : map.entrySet()) if (e.getKey().equals("b")) e.setValue(20);
        expected.put("b", 20);
        assertTrue(map.keySet().remove("c"));
        expected.remove("c");
        assertTrue(map.values().contains(20));
        assertFalse(map.values().contains(3));
        assertEquals(expected, new HashMap<>(map));
        assertEquals(expected.keySet(), map.keySet());

        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) if (keys.next().equals("d")) keys.remove();
        // The map holds a and b here; after the call it must hold a alone.
        assertTrue(map.a(List.of("a", "x")));
        assertEquals(Map.of("a", 10), new HashMap<>(map));
        map.values().clear();
        assertTrue(map.isEmpty());
    }
}
