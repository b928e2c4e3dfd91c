/*
 * Builds the system notifications shown while a run is in progress and during the pre-run
 * countdown, on a silent channel that the constructor registers on API 26 and later. Tapping
 * makeNotification's notification reopens the run from its configuration's intent. Its stop button
 * goes to WorkoutActivity with FINISH_WORKOUT, and its pause or resume button goes to
 * ActiveRunService. makeCountdownNotification offers skip and stop actions to the same service and
 * opens WorkoutActivity in countdown mode. getPendingIntent builds every service-bound action.
 */
package com.dalralix.zombies5ktraining.app.workout.run.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalralix.gameengine.run.ActiveRunService;
import com.dalralix.gameengine.run.RunConfiguration;
import com.dalralix.gameengine.run.RunNotificationBuilder;
import com.dalralix.zombies5ktraining.R;
import com.dalralix.zombies5ktraining.app.Navigator;

import javax.inject.Inject;

public class NotificationBuilder implements RunNotificationBuilder {

	/**
	 * Both notifications are built on this channel on API 26 and later, so it must match the id
	 * registered in createNotificationChannel.
	 */
	public final static String CHANNEL_ID = "RUN_NOTIFICATION";

	private Context context;

	@Inject
	public NotificationBuilder(Context context) {
	    this.context = context;
        createNotificationChannel(context);
	}

    public static void createNotificationChannel(Context context) {
	    // Create the NotificationChannel, but only on API 26+ because
	    // the NotificationChannel class is new and not in the support library
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	        CharSequence name = context.getString(R.string.run_notification_channel_name);
	        String description = context.getString(R.string.run_notification_channel_description);
	        int importance = NotificationManager.IMPORTANCE_DEFAULT;
	        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
	        channel.setDescription(description);
	        channel.setSound(null, null);
	        // Register the channel with the system; you can't change the importance
	        // or other notification behaviors after this
	        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

	        // Without a NotificationManager the channel is not created.
	        if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
	    }
	}

    @Override
	public Notification makeNotification(RunConfiguration runConfiguration, boolean isPaused) {
		// A null configuration yields a null Notification, which callers must handle.
		if(runConfiguration == null) {return null;}

		Intent notificationIntent = runConfiguration.getNotificationIntent();
		// NEW_TASK plus CLEAR_TASK makes a tap start a fresh task instead of stacking on an
		// existing one.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// WorkoutActivity.goBackToHome checks for this action and then sends up navigation to
		// HomeActivity.
		notificationIntent.setAction("com.dalralix.zombies5k.NOTIFICATION_LAUNCH");

		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntent(notificationIntent);

		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		bigTextStyle.setBigContentTitle(runConfiguration.getNotificationTitle());
		bigTextStyle.bigText(runConfiguration.getNotificationDetail());

		NotificationCompat.Builder notificationBuilder;

        // Before API 26 the builder takes no channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(context , CHANNEL_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        // The stop action opens WorkoutActivity with FINISH_WORKOUT, which setView routes to the
        // active-run screen. CLEAR_TOP with SINGLE_TOP reuses a running instance, which then
        // receives the intent in onNewIntent.
        Intent activityIntent = new Intent(context, WorkoutActivity.class);
        activityIntent.setAction(WorkoutActivity.FINISH_WORKOUT);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 2 keeps this PendingIntent apart from the content intent (0) and the
        // service actions (1).
        PendingIntent stopPendingIntent =
                PendingIntent.getActivity(context, 2, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notificationBuilder
				.setContentTitle(runConfiguration.getNotificationTitle())
				.setContentText(runConfiguration.getNotificationDetail())
				.setStyle(bigTextStyle)
				.setSmallIcon(R.drawable.zrlogo)
				.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT))
                .setCategory(Notification.CATEGORY_SERVICE)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
				.setOngoing(true)
                .addAction(R.drawable.stop, context.getString(R.string.notification_stop), stopPendingIntent);

        // A paused run offers resume, a running one offers pause. Both use request code 1, but
        // their different actions keep them distinct PendingIntents.
        if (isPaused) {
            notificationBuilder.addAction(R.drawable.play,
                    context.getString(R.string.notification_resume),
                    getPendingIntent(1, "com.dalralix.gameengine.run.RESUME"));
        } else {
            notificationBuilder.addAction(R.drawable.pause,
                    context.getString(R.string.notification_pause),
                    getPendingIntent(1, "com.dalralix.gameengine.run.PAUSE"));
        }

		return notificationBuilder.build();
	}

	@Override
    public Notification makeCountdownNotification(int second) {

        PendingIntent skip =
                getPendingIntent(1, "com.dalralix.gameengine.countdown.SKIP");
        PendingIntent stop =
                getPendingIntent(1, "com.dalralix.gameengine.countdown.STOP");

        // Creates an Intent for the Activity
        Intent notifyIntent = new Intent(context, WorkoutActivity.class);
        // Run mode 1 makes WorkoutActivity.setView open the countdown screen.
        notifyIntent.putExtra(Navigator.Companion.getEXTRA_RUN_MODE(), 1);

        PendingIntent launch = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        // The countdown notification is silent and kept on this device only.
        return notificationBuilder
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.countdown_notifiction_detail))
                .setContentIntent(launch)
                .setLocalOnly(true)
                .setSmallIcon(R.drawable.zrlogo)
                .setCategory(Notification.CATEGORY_EVENT)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSound(null)
                .addAction(R.drawable.play,
                        context.getString(R.string.countdown_notifiction_skip), skip)
                .addAction(R.drawable.stop,
                        context.getString(R.string.countdown_notifiction_stop), stop)
                .build();
    }

        /**
         * Targets ActiveRunService with the given action. FLAG_UPDATE_CURRENT reuses a matching
         * PendingIntent and replaces its extras rather than creating another.
         */
        private PendingIntent getPendingIntent(int code, String action) {
            Intent i = new Intent(context, ActiveRunService.class);
            i.setAction(action);
            return PendingIntent.getService(context, code, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }
}
