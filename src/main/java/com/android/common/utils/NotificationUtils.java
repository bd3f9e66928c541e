package com.android.common.utils;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates and registers a notification channel; NotificationChannel exists only from API 26, so
 * callers must check the SDK level first.
 */
public class NotificationUtils {
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(
            Context context, boolean vibrate, boolean sound, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        channel.enableVibration(vibrate);
        channel.enableLights(true);
        // The channel keeps its default sound only when sound is true; otherwise it is silent.
        // Lights are always on, and vibration follows vibrate.
        if (!sound) {
            channel.setSound(null, null);
        }
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }
}
