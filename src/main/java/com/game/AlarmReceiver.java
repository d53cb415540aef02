/*
 * Turns a fired alarm broadcast into a notification that opens the game when tapped. onReceive
 * passes the "header" and "content" extras, and the broadcast itself, to showNotification. On
 * Android 8 and later, showNotification first makes sure the "channel-01" channel exists. It then
 * posts under the fixed id 1, so a newer notification replaces one still shown.
 */
package com.game;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.keke.jeje.kee.R;

/**
 * Class to receive and process the scheduled notifications
 */

public class AlarmReceiver extends BroadcastReceiver {

    public AlarmReceiver() { }

    public void showNotification(Context context, String header, String contents,
                                 Intent intent) {

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel(
                    "channel-01", "Gift Notification",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The channel id must match the one created above, because from Android 8 a notification
        // posted to a missing channel is not shown.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "channel-01")
                        .a(R.mipmap.ic_launcher)
                        .a(header)
                        .a(true)
                        .b(contents);

        // Back stack for the activity opened from the notification
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent notificationIntent = new Intent(context, AndroidLauncher.class);
        // Carries the broadcast's "id" extra to the launcher, or 0 if it is absent; scheduleGift
        // sets 1998, which readLevelFromIntent turns back into -1.
        notificationIntent.putExtra("id", intent.getIntExtra("id", 0));

        notificationIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        stackBuilder.addNextIntent(notificationIntent);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent but replaces its extras with these.
        PendingIntent pendingIntent = stackBuilder
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.a(pendingIntent);

        notificationManager.notify(1, builder.b());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("TEST", "TEST");
        showNotification(context, intent.getStringExtra("header"),
                intent.getStringExtra("content"), intent);
    }
}
