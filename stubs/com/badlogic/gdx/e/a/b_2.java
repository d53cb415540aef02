// Stand-in for the libGDX engine: Actor, a node of the scene graph (no rendering).
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
	e_2 parent;
	float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	boolean visible = true;
	Touchable touchable = Touchable.enabled;
	public final Color color = new Color(1, 1, 1, 1);
	final List<a_2> actions = new ArrayList<>();
	final List<c_2> listeners = new ArrayList<>();

	/**
	 * Only runs the actions; libGDX's Actor.act also asks for rendering when its stage requests it
	 * for actions.
	 */
	public void a(float delta) {
		for (int i = 0; i < actions.size(); i++) {
			a_2 action = actions.get(i);
			if (action.a(delta) && actions.remove(action)) {
				action.setActor(null);
				i--;
			}
		}
	}

	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
	}

	public void a(a_2 action) {
		action.setActor(this);
		actions.add(action);
	}

	public void e() {
		for (a_2 action : actions) action.setActor(null);
		actions.clear();
	}

	public void a(c_2 listener) {
		listeners.add(listener);
	}

	public void f() {
		listeners.clear();
	}

	public void d() {
		if (parent != null) parent.c(this);
	}

	public b_2 hit(float x, float y, boolean touchable) {
		if (touchable && this.touchable != Touchable.enabled || !visible) return null;
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public Vector2 parentToLocal(Vector2 p) {
		float tx = p.x - x - originX, ty = p.y - y - originY;
		if (rotation != 0) {
			double r = Math.toRadians(rotation), cos = Math.cos(r), sin = Math.sin(r);
			float rx = (float) (tx * cos + ty * sin);
			ty = (float) (ty * cos - tx * sin);
			tx = rx;
		}
		return p.a(tx / scaleX + originX, ty / scaleY + originY);
	}

	public Vector2 stageToLocal(Vector2 p) {
		if (parent != null) parent.stageToLocal(p);
		return parentToLocal(p);
	}

	public void a(Touchable touchable) {
		this.touchable = touchable;
	}

	public boolean k() {
		return visible;
	}

	public void b(boolean visible) {
		this.visible = visible;
	}

	public float l() {
		return x;
	}

	public float m() {
		return y;
	}

	public float n() {
		return width;
	}

	public float o() {
		return height;
	}

	public float u() {
		return scaleX;
	}

	public float v() {
		return scaleY;
	}

	// Align bits: 1 center, 2 top, 4 bottom, 8 left, 16 right.
	public float f(int align) {
		return (align & 16) != 0 ? x + width : (align & 8) != 0 ? x : x + width / 2;
	}

	public float g(int align) {
		return (align & 2) != 0 ? y + height : (align & 4) != 0 ? y : y + height / 2;
	}

	/**
	 * No positionChanged hook is called here, unlike libGDX's Actor, which calls it when x or y
	 * changes.
	 */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(float x, float y, int align) {
		a(x, align);
		b(y, align);
	}

	public void c(float x) {
		this.x = x;
	}

	public void a(float x, int align) {
		this.x = (align & 16) != 0 ? x - width : (align & 8) != 0 ? x : x - width / 2;
	}

	public void b(float y, int align) {
		this.y = (align & 2) != 0 ? y - height : (align & 4) != 0 ? y : y - height / 2;
	}

	public void d(float width) {
		c(width, height);
	}

	/**
	 * Calls sizeChanged on every call, even when the size stays the same; libGDX's Actor calls it
	 * only when width or height actually changes.
	 */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
		sizeChanged();
	}

	protected void sizeChanged() {
	}

	public void h(int align) {
		originX = (align & 16) != 0 ? width : (align & 8) != 0 ? 0 : width / 2;
		originY = (align & 2) != 0 ? height : (align & 4) != 0 ? 0 : height / 2;
	}

	public void f(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void g(float degrees) {
		rotation = degrees;
	}

	public void a(Color color) {
		this.color.set(color);
	}

	public void b(float r, float g, float b, float a) {
		color.set(new Color(r, g, b, a));
	}
}
