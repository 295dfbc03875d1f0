/*
 * Handles the daily alarm broadcast and does nothing unless the alarm toggle preference is on.
 * From API 29 it posts a high-importance notification with a full-screen intent that opens
 * MainActivity; below that it stores the firing time through StoreDateInLocal and starts
 * AlarmActivity directly. onReceive keeps the context in a field that sendNotification then reads,
 * so it must be set before that method runs. Notification id 1 is always used, so each new alarm
 * replaces the previous notification.
 */
package braridor.dailyprediction.horoscope.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import braridor.dailyprediction.horoscope.R;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

public class AlarmReceiver extends WakefulBroadcastReceiver {
    /**
     * Set at the start of each onReceive; sendNotification and the activity launch both use it.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;

        // The next alarm is set by AlarmActivity.onCreate, which this receiver itself starts only
        // below API 29.
        if(StatusPreference.getAlaarmToggel(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sendNotification();
            }else {
                StoreDateInLocal storeDateInLocal = new StoreDateInLocal(context);
                // Current epoch milliseconds, saved as a decimal string before the screen opens.
                Long date = System.currentTimeMillis();
                storeDateInLocal.setInformation(date.toString());
                Intent alarmIntent = new Intent(context,AlarmActivity.class);
                // NEW_TASK is required to start an activity from a receiver's non-Activity
                // context.
                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(alarmIntent);
            }
        }

    }
    private void sendNotification() {

        Intent intent = new Intent(mContext, MainActivity.class);
        String message = "Daily Braridor Horoscope: " + getCurrentDate();

        // The same intent serves both the tap and the full-screen action, so it is not one-shot:
        // a full-screen launch must leave the tap working.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Only used below API 21; this branch sets no color and no full-screen intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "braridor.dailyprediction.horoscope.netway")
                    .setSmallIcon(R.drawable.launcher_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.launcher_icon))
                    .setContentTitle(message)
                    .setContentText("Learn what your Lucky number holds for you today.")
                    .setAutoCancel(true)
                    .setSound(notification)
                    .setContentIntent(contentIntent);

            NotificationManager mNotificationManager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                // The fixed id 1 replaces any notification this receiver posted earlier.
                mNotificationManager.notify(1,
                        mBuilder.build());
            }

        }else {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, "braridor.dailyprediction.horoscope.netway")
                    .setSmallIcon(R.drawable.launcher_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.launcher_icon))
                    .setContentTitle(message)
                    .setContentText("Learn what your Lucky number holds for you today.")
                    .setAutoCancel(true)
                    .setSound(notification)
                    .setContentIntent(contentIntent)
                    .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    .setFullScreenIntent(contentIntent, true);

            NotificationManager mNotificationManager = (NotificationManager) mContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id must match the one given to the builder, or the notification is not
            // shown on API 26 and up.
            if (mNotificationManager != null) {
                // Only called from API 29, so the channel can be created without a version check.
                mNotificationManager.createNotificationChannel(new NotificationChannel("braridor.dailyprediction.horoscope.netway",
                        mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                // Recreating an existing channel with the same id does not reset the settings the
                // user has changed.
                mNotificationManager.notify(1,
                        mBuilder.build());
            }

        }

    }
    /**
     * An English locale keeps the day, month and year as ASCII digits in dd/MM/yyyy order, as in
     * "05/11/" followed by the four-digit year.
     */
    private String getCurrentDate(){
        Date dNow = new Date();
        SimpleDateFormat ft = new SimpleDateFormat ("dd/MM/yyyy", Locale.ENGLISH);

        return ft.format(dNow).toString();
    }

}
