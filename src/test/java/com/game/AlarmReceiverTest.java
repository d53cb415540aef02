/*
 * Checks the return reminder. Leaving the game schedules one alarm about a day ahead, firing it
 * posts a gift notification, and the notification's tap intent starts AndroidLauncher. Robolectric
 * shadows record what the app hands to the alarm and notification services.
 */
package com.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Game.SCREEN)
public class AlarmReceiverTest {
    @Test
    public void leavingSetsTheGiftAlarmWhoseNotificationOpensTheLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Game game = Game.start();
        // Pausing twice with a resume between must still leave a single scheduled alarm.
        game.controller.pause().resume().pause();
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        assertEquals("leaving again replaces the alarm", 1, set.size());
        long due = set.get(0).getTriggerAtMs() - System.currentTimeMillis();
        // A one-minute tolerance around AlarmManager.INTERVAL_DAY, since the alarm's time was
        // taken from the clock before this check reads it.
        assertTrue(due + " ms", Math.abs(due - AlarmManager.INTERVAL_DAY) < 60_000);

        shadowOf(alarms).fireAlarm(set.get(0));
        // The broadcast is delivered on the main looper, which must run idle before the
        // notification exists.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification gift = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your free gift is here!", gift.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come back and play to collect it.", gift.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the tap intent must start the launcher activity with an id extra of 1998.
        gift.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), opened.getComponent().getClassName());
        assertEquals(1998, opened.getIntExtra("id", -1));
    }
}
