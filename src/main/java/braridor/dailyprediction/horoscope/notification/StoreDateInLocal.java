package braridor.dailyprediction.horoscope.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the alarm time and an "is set" flag in the "storetimeinlocaltarot" preferences file.
 */
public class StoreDateInLocal {

    // Sharedpref file name
    private static final String PREF_NAME = "storetimeinlocaltarot";

    int PRIVATE_MODE = 1;
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    public static final String KEY_TIME = "timeinlongtarot";
    public static final String KEY_IS_TIMESET = "isTimeSettarot";

    public StoreDateInLocal(Context context) {
        this._context = context;
        // Only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One editor is created here and reused by every write below.
        editor = pref.edit();
    }

    /**
     * Mark the alarm as set and store its time
     */
    public void setInformation(String time) {
        // Flag and time are committed together, so the flag is true whenever a time was stored
        // this way.
        editor.putBoolean(KEY_IS_TIMESET, true);
        editor.putString(KEY_TIME, time);
        editor.commit();
    }


    /**
     * Get stored alarm time
     */
    public HashMap<String, String> getAlarmDetails() {
        // The value is null when no time was ever stored.
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_TIME, pref.getString(KEY_TIME, null));
        return user;
    }

    /**
     * Clear stored alarm details
     */
    public void clearalarmPrefrence() {

        // Clears the whole file, so both the time and the flag reset and isAlarmSet() becomes
        // false.
        editor.clear();
        editor.commit();
    }

    public String getTimeSaved() {
        return pref.getString(KEY_TIME, null);
    }

    public boolean isAlarmSet() {
        return pref.getBoolean(KEY_IS_TIMESET, false);
    }
}
