// Stand-in for the AppsFlyer ad library's AppUtils: its store-rating prompt, which here only logs (the game asks for ratings itself).
package com.appsflyer.adx.custom.utils;

import android.app.Activity;
import android.util.Log;

public class AppUtils {
	public static void showRate(Activity activity) {
		Log.i("AppUtils", "showRate " + activity.getPackageName());
	}
}
