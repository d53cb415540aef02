// Stand-in for Google Analytics (Play services): builders of hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	/** ScreenViewBuilder */
	public static class c_2 {
		/** build */
		public Map<String, String> a() {
			Map<String, String> hit = new HashMap<>();
			hit.put("&t", "screenview");
			return hit;
		}
	}
}
