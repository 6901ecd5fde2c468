package com.quarefen.yoreciclable.manager;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Spannable;
import android.text.SpannableString;

import com.quarefen.yoreciclable.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationManager {

    /**
     * Type codes kept as strings; no method in this class reads them.
     */
    public static final String SIMPLE_NOTIFICATION_TYPE = "1";
    public static final String DETAILED_NOTIFICATION_TYPE = "2";

    /**
     * IDs for all possible notification
     */
    public static final int NOTIFICATION_ID = 1;
    public static final int UPDATE_SQL_NOTIFICATION_ID = 2;

    private static final int DRAWABLE_NOTIFICATION_ICON = R.drawable.ic_notification;

    /**
     * Builders for indeterminate notifications currently tracked, keyed by notification id. Only
     * removeIndeterminateNotificationById removes an entry. removeNotificationById and
     * removeAllNotifications cancel the system notification but leave the entry, so that id keeps
     * blocking displayInfinityNotification. The map is static, so every caller in the process
     * shares it.
     */
    private static Map<Integer, NotificationCompat.Builder> indeterminateBuilders = new HashMap<>();


    /**
     * Displays a simple {@link android.app.Notification} in the application. It is compatible
     * with Wearable devices, but does not support features in Android Wearable devices
     *
     * @param context
     * @param title
     * @param msg
     * @param notificationId
     */
    public static void displaySimpleNotification(Context context, String title, String msg,
                                                 int notificationId) {
        // Posts nothing when the user turned notifications off in the settings. Posting again with
        // the same id replaces the earlier notification.
        if (canSendNotification(context)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            nBuilder.setSmallIcon(R.drawable.ic_notification);
            nBuilder.setDefaults(notificationProperties(context));
            nBuilder.setContentTitle(title);
            nBuilder.setContentText(msg);
            nBuilder.setAutoCancel(true);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, nBuilder.build());
        }
    }

    /**
     * Displays a simple {@link android.app.Notification} in the application with a {@link android.app.PendingIntent}
     * It is compatible with Wearable devices, but does not support features in Android Wearable
     * devices. The use of this method is recommended if you wish to launch an intent from the
     * {@link android.app.Notification}
     *
     * @param context
     * @param pendingIntent
     * @param title
     * @param msg
     * @param notificationId
     */
    public static void displaySimplePendingNotification(Context context, PendingIntent pendingIntent,
                                                        String title, String msg,
                                                        int notificationId) {

        if (canSendNotification(context)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            nBuilder.setSmallIcon(R.drawable.ic_notification);
            nBuilder.setDefaults(notificationProperties(context));
            nBuilder.setContentTitle(title);
            nBuilder.setContentText(msg);
            nBuilder.setContentIntent(pendingIntent);
            nBuilder.setAutoCancel(true);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, nBuilder.build());
        }
    }

    /**
     * Displays a big {@link android.app.Notification} in the application
     * It is compatible with Wearable devices, but does not support features in Android Wearable
     * devices.
     *
     *
     * @param context
     * @param pendingIntent
     * @param title
     * @param msgs
     * @param collapseMsg
     * @param notificationId
     */
    public static void displayBigPendingNotification(Context context, PendingIntent pendingIntent,
                                                        String title, List<SpannableString> msgs,
                                                     String collapseMsg,int notificationId) {

        if (canSendNotification(context)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            nBuilder.setSmallIcon(R.drawable.ic_notification);
            nBuilder.setDefaults(notificationProperties(context));
            nBuilder.setContentTitle(title);
            // The collapsed view shows collapseMsg. The expanded view shows one line per entry of
            // msgs, with collapseMsg as the summary.
            nBuilder.setContentText(collapseMsg);
            nBuilder.setContentIntent(pendingIntent);
            nBuilder.setAutoCancel(true);

            NotificationCompat.InboxStyle bigText = new NotificationCompat.InboxStyle();
            bigText.setBigContentTitle(title);
            bigText.setSummaryText(collapseMsg);
            // An empty list adds no lines, leaving only the title and summary when expanded. A
            // null list throws NullPointerException here.
            for(Spannable sp : msgs) {
                bigText.addLine(sp);
            }
            nBuilder.setStyle(bigText);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, nBuilder.build());
        }
    }

    /**
     * Displays an infinite {@link android.app.Notification} that continues until you call
     * {@link com.quarefen.yoreciclable.manager.NotificationManager#removeIndeterminateNotificationById(android.content.Context, int)}
     *
     * @param context
     * @param title
     * @param msg
     * @param notificationId
     */
    public static void displayInfinityNotification(Context context, String title, String msg,
                                                   int notificationId) {
        // A second call with an id still in the map is ignored, so the title is not updated until
        // removeIndeterminateNotificationById drops the entry.
        if (canSendNotification(context) && !indeterminateBuilders.containsKey(notificationId)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            nBuilder.setSmallIcon(R.drawable.ic_notification);
            nBuilder.setDefaults(notificationProperties(context));
            nBuilder.setContentTitle(title);
            nBuilder.setContentText(msg);
            // max 0, progress 0, indeterminate true gives an animated bar with no percentage.
            nBuilder.setProgress(0, 0, true);
            nBuilder.setAutoCancel(false);
            // Ongoing notifications cannot be swiped away by the user, so only code cancels them.
            nBuilder.setOngoing(true);

            // Stored before notify, so the id counts as displaying from this point on.
            indeterminateBuilders.put(notificationId, nBuilder);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, nBuilder.build());
        }
    }

    /**
     * Displays a sticky {@link android.app.Notification} only removable by code
     *
     * @param context
     * @param title
     * @param msg
     * @param notificationId
     */
    public static void displayStickyNotification(Context context, String title, String msg,
                                                 int notificationId) {
        if (canSendNotification(context)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            nBuilder.setSmallIcon(R.drawable.ic_notification);
            nBuilder.setDefaults(notificationProperties(context));
            nBuilder.setContentTitle(title);
            nBuilder.setContentText(msg);
            nBuilder.setAutoCancel(false);
            // Ongoing and not auto-cancelled, so it stays until cancelled by id or by
            // removeAllNotifications.
            nBuilder.setOngoing(true);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, nBuilder.build());
        }
    }

    /**
     * Displays a sticky {@link android.app.Notification} in the application supporting actions.
     * Removable by code only
     *
     * @param context
     * @param title
     * @param msg
     * @param notificationId
     */
    public static void displayStickyPendingNotification(Context context, PendingIntent pendingIntent,
                                                        String title, String msg,
                                                        int notificationId){
        if (canSendNotification(context)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            nBuilder.setSmallIcon(R.drawable.ic_notification);
            nBuilder.setDefaults(notificationProperties(context));
            nBuilder.setContentTitle(title);
            nBuilder.setContentText(msg);
            nBuilder.setAutoCancel(false);
            nBuilder.setOngoing(true);

            // Tapping fires the intent, but the notification stays because auto-cancel is off.
            nBuilder.setContentIntent(pendingIntent);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, nBuilder.build());
        }
    }

    /**
     * Displays a {@link android.app.Notification} with a big text style. The pending intents
     * are currently not attached to the notification.
     *
     * @param context
     * @param pendingIntent
     * @param pendingIntentAll
     * @param title
     * @param msg
     * @param notificationId
     */
    @TargetApi(16)
    public static void displayApproveVideoActionNotification(Context context,
                                                             PendingIntent pendingIntent,
                                                             PendingIntent pendingIntentAll,
                                                             String title, String msg,
                                                             int notificationId) {
        if (canSendNotification(context)) {
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            nBuilder.setSmallIcon(R.drawable.ic_notification);
            nBuilder.setDefaults(notificationProperties(context));
            nBuilder.setContentTitle(title);
            // The message is set only through the big text style, and no content text is set for
            // the collapsed view.
            nBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
            nBuilder.setAutoCancel(true);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, nBuilder.build());
        }
    }

    /**
     * Removes the last notification with the identifier provided
     *
     * @param context
     * @param notificationId
     */
    public static void removeNotificationById(Context context, int notificationId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Cancels only the system notification; any indeterminateBuilders entry for this id stays.
        notificationManager.cancel(notificationId);
    }

    /**
     * Removes the {@link com.quarefen.yoreciclable.manager.NotificationManager#displayInfinityNotification(android.content.Context, String, String, int)}
     * but first it stops animating the indeterminate builder
     *
     * @param context
     * @param notificationId
     */
    public static void removeIndeterminateNotificationById(Context context, int notificationId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        WeakReference<NotificationCompat.Builder> builder = new WeakReference<>
                (indeterminateBuilders.get(notificationId));
        // The builder is missing when the notification was never displayed
        if (builder.get() != null) {
            builder.get().setProgress(0, 0, false);
        }
        // Dropping the entry lets displayInfinityNotification post this id again. For an id never
        // shown, get returns null and remove does nothing.
        indeterminateBuilders.remove(notificationId);
        notificationManager.cancel(notificationId);
    }

    /**
     * Removes all the {@link android.app.Notification} on the current application
     *
     * @param context
     */
    public static void removeAllNotifications(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Leaves indeterminateBuilders untouched, so infinityNotificationIsDisplaying still
        // returns true for ids shown before.
        notificationManager.cancelAll();
    }

    /**
     * Checks if the current {@link android.app.Notification} is in use throught Indeterminate builders
     *
     * @param notificationId
     * @return
     */
    public boolean infinityNotificationIsDisplaying(int notificationId) {
        // Reports this class's map, not what the system shows. It reads static state, so every
        // instance gives the same answer.
        return indeterminateBuilders.containsKey(notificationId);
    }

    /**
     * Defines if the user has set the choice to prevent showing in app notifications
     *
     * @param context
     * @return
     */
    public static boolean canSendNotification(Context context) {
        SharedPreferences defPreference = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true when the user never changed the setting.
        return defPreference.getBoolean(context.getString(R.string.new_notification_key), true);
    }

    /**
     * Gets the parameters for the {@link android.app.Notification} that are defined by the
     * configuration of the application
     *
     * @param context
     * @return
     */
    private static int notificationProperties(Context context) {
        SharedPreferences defPreference = PreferenceManager.getDefaultSharedPreferences(context);
        // Vibration also defaults to on when the setting was never changed.
        boolean vibrate = defPreference.getBoolean(context.getString(R.string.new_notification_vibrate_key), true);

        // Bit mask for setDefaults. Example: vibrate on gives DEFAULT_VIBRATE (2); off gives 0,
        // which requests no default sound, vibration or light.
        int prop = 0;
        if(vibrate) {
            prop |= Notification.DEFAULT_VIBRATE;
        }

        return prop;
    }
}
