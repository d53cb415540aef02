package com.badlogic.gdx.e.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.game.UiRoot;

/** Test helper: reads the stand-in's scene graph the way a player sees it. */
public final class Scene {
    private Scene() {}

    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static e_2 root() {
        return (e_2) field(field(UiRoot.instance, "stage"), "root");
    }

    /** Every actor shown on screen (itself and all its parents visible), top-most last. */
    public static List<b_2> shown() {
        List<b_2> out = new ArrayList<>();
        collect(root(), out);
        return out;
    }

    private static void collect(b_2 actor, List<b_2> out) {
        if (!actor.visible) return;
        out.add(actor);
        if (actor instanceof e_2)
            for (b_2 child : ((e_2) actor).D()) collect(child, out);
    }

    public static String text(b_2 actor) {
        return actor instanceof Label ? String.valueOf(field(actor, "text")) : null;
    }

    /** Texts of all shown labels. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (b_2 actor : shown()) if (actor instanceof Label) out.add(text(actor));
        return out;
    }

    /** The top-most shown label whose text starts with the prefix, or null. */
    public static Label label(String prefix) {
        Label found = null;
        for (b_2 actor : shown())
            if (actor instanceof Label && text(actor).startsWith(prefix)) found = (Label) actor;
        return found;
    }

    /** The top-most shown image that shows the sprite of that id, or null. */
    public static b_2 image(String sprite) {
        b_2 found = null;
        for (b_2 actor : shown())
            if (actor.getClass() == com.badlogic.gdx.e.a.b.d_2.class) {
                Object drawable = field(actor, "drawable");
                if (drawable != null && ((com.badlogic.gdx.e.a.c.j) drawable).h() == app.game.Assets.getSprite(sprite)) found = actor;
            }
        return found;
    }

    public static boolean isShown(b_2 actor) {
        for (b_2 a = actor; a != null; a = a.parent) if (!a.visible) return false;
        return actor.parent != null || actor == root();
    }

    /** The actor's centre in stage coordinates (scale taken into account, no rotation). */
    public static Vector2 center(b_2 actor) {
        Vector2 p = new Vector2(actor.width / 2, actor.height / 2);
        for (b_2 a = actor; a != null && a != root(); a = a.parent)
            p.a((p.x - a.originX) * a.scaleX + a.originX + a.x, (p.y - a.originY) * a.scaleY + a.originY + a.y);
        return p;
    }
}
