package com.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    @Test
    public void alarmPostsTheGiftNotificationThatOpensTheLauncherWithItsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlarmReceiver.class)
                .putExtra("id", 7).putExtra("header", "Free gift").putExtra("content", "Come and play"));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification gift = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Free gift", gift.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come and play", gift.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        gift.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("id", -1));
    }
}
