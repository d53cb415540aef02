// Stand-in for androidx NotificationCompat: its Builder hands on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context, String channelId) {
			// The platform channel constructor needs API 26; NotificationCompat.Builder takes a
			// channel id on any level.
			builder = new Notification.Builder(context, channelId);
		}

		/** setSmallIcon */
		public Builder a(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		/** setContentTitle */
		public Builder a(CharSequence title) {
			builder.setContentTitle(title);
			return this;
		}

		/** setAutoCancel */
		public Builder a(boolean autoCancel) {
			builder.setAutoCancel(autoCancel);
			return this;
		}

		/** setContentText */
		public Builder b(CharSequence text) {
			builder.setContentText(text);
			return this;
		}

		/** setContentIntent */
		public Builder a(PendingIntent intent) {
			builder.setContentIntent(intent);
			return this;
		}

		/** build */
		public Notification b() {
			return builder.build();
		}
	}
}
