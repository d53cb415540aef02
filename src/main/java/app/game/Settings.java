/*
 * Settings is a static facade over a preferences store named "Save", a shared Random and several
 * g_2 calls. The constructor sets instance, prefs and random, so the get, set and random methods
 * need a Settings to be constructed first. Every setter writes its value and then calls prefs.a()
 * straight away.
 */
package app.game;

import com.badlogic.gdx.n;

import java.util.Random;

public class Settings {

	public static Settings instance;
	private Random random;
	private n prefs;

	public Settings() {
		instance = this;
		random = new Random();
		prefs = com.badlogic.gdx.g_2.a.a("Save");
	}

	public static boolean isWebGL() {
		// This is true only when g_2.a.c() equals WebGL.
		return com.badlogic.gdx.g_2.a.c() == com.badlogic.gdx.a_2.a_3.WebGL;
	}

	public static void log(String msg) {
		com.badlogic.gdx.g_2.a.a("log", msg);
	}
	public static void log(int i) {
		log(String.valueOf(i));
	}
	public static float getDeltaTime() {
		return com.badlogic.gdx.g_2.b.f();
	}
	public static void flush() {
		com.badlogic.gdx.g_2.a.d();
	}
	public static boolean isBackPressed() {
		// 4 is the back key code
		return com.badlogic.gdx.g_2.d.b(4);
	}
	public static float getWidth() {
		return com.badlogic.gdx.g_2.b.b();
	}
	public static float getHeight() {
		return com.badlogic.gdx.g_2.b.c();
	}
	
	public static int getInt(String key, int defaultValue) {
		return instance.prefs.b(key, defaultValue);
	}
	public static void setInt(String key, int value) {
		instance.prefs.a(key, value);
		instance.prefs.a();
	}

	public static String getString(String key, String defaultValue) {
		return instance.prefs.b(key, defaultValue);
	}
	public static void setString(String key, String value) {
		instance.prefs.a(key, value);
		instance.prefs.a();
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return instance.prefs.b(key, defaultValue);
	}
	public static void setBoolean(String key, boolean value) {
		instance.prefs.a(key, value);
		instance.prefs.a();
	}

	public static int randomInt(int min, int max) {
		// Both ends are inclusive: randomInt(1, 6) calls nextInt(6), which gives 0 to 5, so the
		// result is 1 to 6. If max is less than min, nextInt gets a non-positive bound and throws
		// IllegalArgumentException.
		return min + instance.random.nextInt(max - min + 1);
	}
	public static float randomFloat(float min, float max) {
		// max is excluded: randomFloat(2, 5) returns values from 2 up to, but not including, 5.
		return min + instance.random.nextFloat() * (max - min);
	}
	public static void postRunnable(Runnable runnable) {
		com.badlogic.gdx.g_2.a.a(runnable);
	}
}
