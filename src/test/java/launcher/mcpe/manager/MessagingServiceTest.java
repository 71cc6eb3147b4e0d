/*
 * Builds MessagingService with Robolectric and hands it two messages directly. A data-only message
 * must post nothing. A message with a notification body must post one notification titled with the
 * app name and showing that body, whose tap intent opens the splash screen as an activity.
 */
package launcher.mcpe.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import launcher.mcpe.manager.activities.SplashScreenActivity;
import launcher.mcpe.manager.firebase.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message reaching the messaging service. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void notificationMessageIsShownAndDataOnlyMessageIsNot() {
        // The service is created but not started, which is enough for onMessageReceived.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Data-only message: only a sender and a custom key, with no gcm.n. keys.
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("offer", "new maps");
        service.onMessageReceived(new RemoteMessage(data));
        // A message without a notification part must not post anything.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        Bundle message = new Bundle();
        message.putString("from", "sender");
        // The gcm.n. keys hold the notification part of the message as RemoteMessage reads it,
        // here a body with no title.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Five new maps are out");
        message.putString("gcm.n.sound2", "default");
        service.onMessageReceived(new RemoteMessage(message));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // With no title in the message, the title is the app name.
        assertEquals(service.getString(R.string.app_name), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Five new maps are out", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent shows where tapping the notification leads.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        // The pending intent must start an activity, not a service or broadcast.
        assertTrue(shadowOf(shown.get(0).contentIntent).isActivity());
    }
}
