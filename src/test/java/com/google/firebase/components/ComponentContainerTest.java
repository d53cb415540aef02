/*
 * Checks a component container built with an executor that runs tasks inline. It expects the
 * heartbeat and user-agent components to resolve from their declared dependencies, and
 * construction to throw when a required Context is missing.
 */
package com.google.firebase.components;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import com.google.firebase.e.f_2;
import com.google.firebase.e.h_2;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import org.junit.Test;

/** The vendored container i with the heartbeat (b.a_2) and user-agent (e.b_2) components. */
public class ComponentContainerTest {
    /**
     * Runs every task on the calling thread, so work given to this executor is done before execute
     * returns.
     */
    static final Executor NOW = Runnable::run;

    static i container(b_2<?>... components) {
        return new i(NOW, Collections.emptyList(), components);
    }

    @Test
    public void resolvesHeartbeatAndUserAgentFromTheirDependencies() {
        com.google.firebase.e.d_2.b().a("kotlin", "1.4");
        i c = container(b_2.a(new ContextWrapper(null), Context.class), com.google.firebase.b.a_2.a(),
                f_2.a("fire-core", "19.3"), f_2.a("fire-iid", "20.0"), com.google.firebase.e.b_2.b());
        assertTrue(c.a(com.google.firebase.b.c_2.class) instanceof com.google.firebase.b.a_2);
        assertSame(c.a(com.google.firebase.b.c_2.class), c.a(com.google.firebase.b.c_2.class));
        // Two f_2 values were registered, so the set lookup holds both; an unregistered type gives
        // an empty set and null.
        assertEquals(2, c.b(f_2.class).size());
        assertTrue(c.b(String.class).isEmpty());
        assertNull(c.a(String.class));

        // Libraries in the container first (in set order), then the ones registered outside it.
        String[] agent = c.a(h_2.class).a().split(" ");
        assertEquals("kotlin/1.4", agent[2]);
        // Sorting only indices 0 and 1 removes any dependence on set order, while kotlin/1.4 stays
        // third.
        Arrays.sort(agent, 0, 2);
        assertEquals("fire-core/19.3 fire-iid/20.0", agent[0] + " " + agent[1]);
    }

    @Test
    public void refusesAComponentWhoseRequiredDependencyIsMissing() {
        try {
            container(com.google.firebase.b.a_2.a());
            fail();
        } catch (t expected) {
            // The message must name the missing required type.
            assertTrue(expected.getMessage().contains("android.content.Context"));
        }
        // A set dependency may stay empty.
        assertNotNull(container(com.google.firebase.e.b_2.b()).a(h_2.class));
    }
}
