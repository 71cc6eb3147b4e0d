/*
 * Receives Firebase Cloud Messaging messages and shows each one that carries a notification
 * payload as a local notification; tapping it reopens the app at SplashScreenActivity. Messages
 * without a notification payload are only logged. Each notification is posted under an id from
 * generateNotificationId, so separate messages usually produce separate notifications.
 */
package launcher.mcpe.manager.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Random;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.activities.SplashScreenActivity;
import launcher.mcpe.manager.helpers.StringHelper;

public class MessagingService extends FirebaseMessagingService {

	private static final String TAG = MessagingService.class.getSimpleName();

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
		Log.d(TAG, "From: " + remoteMessage.getFrom());

		if (remoteMessage.getNotification() != null) {
			Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
			showNotification(remoteMessage.getNotification());
		}
	}

	private void showNotification(RemoteMessage.Notification notification) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder =
				new NotificationCompat.Builder(this);
		builder.setAutoCancel(true);
		builder.setPriority(Notification.PRIORITY_LOW);
		builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
		builder.setSmallIcon(R.drawable.alerter_ic_notifications);
		builder.setContentTitle(getString(R.string.app_name));

		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(notification.getBody());
		builder.setStyle(bigTextStyle);
		// The payload's sound value is not used as a name; any value with characters selects the
		// default notification sound.
		if (StringHelper.hasChars(notification.getSound()))
			builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		builder.setColor(ContextCompat.getColor(this, R.color.primary));
		builder.setContentText(notification.getBody());
		Intent action = new Intent(this, SplashScreenActivity.class);
		// CLEAR_TASK together with NEW_TASK starts the splash screen in a fresh task and drops the
		// activities that were open.
		action.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 and flags 0 are the same for every notification, so all of them share one
		// PendingIntent identity.
		builder.setContentIntent(PendingIntent.getActivity(this, 0, action, 0));

		notificationManager.notify(generateNotificationId(), builder.build());
	}

	private int generateNotificationId() {
		Random random = new Random();
		// This gives the seconds since the epoch, reduced below Integer.MAX_VALUE. The product
		// with a random 0 to 999 is a long, and the cast keeps only its low 32 bits: 999 * 5000000
		// = 4995000000 becomes 700032704. A random 0 gives id 0.
		long time = new Date().getTime() / 1000 % Integer.MAX_VALUE;
		return (int)(random.nextInt(1000) * time);
	}
}
