package braridor.dailyprediction.horoscope.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Sets and removes the daily reminder alarm. Action "CREATE" with the long extra "startTime"
 * schedules AlarmReceiver's broadcast every day from that time; "CANCEL" removes it. The service
 * stops itself after each command.
 */
public class AlarmServicedailyhoroscopeEnglish extends Service {
    // HoroscopeReminder cancels with the same request code and receiver.
    static final int RQS_1 = 1259;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, RQS_1,
                new Intent(getApplicationContext(), AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        if (intent != null && alarmManager != null) {
            if ("CREATE".equals(intent.getAction())) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, intent.getLongExtra("startTime", System.currentTimeMillis()),
                        AlarmManager.INTERVAL_DAY, alarmIntent);
            } else if ("CANCEL".equals(intent.getAction())) {
                alarmManager.cancel(alarmIntent);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
