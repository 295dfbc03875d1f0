package braridor.dailyprediction.horoscope.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Wraps the "AlarmHoroscopes" preferences file, which holds the alarm flag, hours, minutes and one
 * extra value, all as strings.
 */
public class AlarmPrefrences {


	    // Shared Preferences reference
	    SharedPreferences pref;

	    // Editor reference for Shared preferences
	    SharedPreferences.Editor editor;

	    // Context
	    Context _context;

	    // Shared pref mode
	    int PRIVATE_MODE = Context.MODE_PRIVATE;

	    // Sharedpref file name
	    private static final String PREF_NAME = "AlarmHoroscopes";

	    // All Shared Preferences Keys
	    public static final String KEY_IS_ALARM_SET = "isAlarmSet";


	    // Alarm hours
	    public static final String KEY_hours= "hours";

	    // Alarm minutes
	    public static final String KEY_min = "min";

	    // Other alarm value
	    public static final String KEY_Other = "other";


	    // Constructor
	    public AlarmPrefrences(Context context){
	        this._context = context;
	        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
	        // One editor is reused by every method, and each method commits its own changes.
	        editor = pref.edit();
	    }

	    /**
	     * Store the alarm time and mark the alarm as set
	     * */
	    public void setInformation(String hours,String min, String other){

	        // Storing alarm state as TRUE
	        editor.putBoolean(KEY_IS_ALARM_SET, true);

	        // Storing hours in pref
	        editor.putString(KEY_hours, hours);

	        // Storing minutes in pref

	        editor.putString(KEY_min, min);
	        // Storing other value in pref
	        editor.putString(KEY_Other, other);

	        // commit changes
	        editor.commit();
	    }


	    /**
	     * Get stored alarm data
	     * */
	    public HashMap<String, String> getAlarmDetails(){
	        // All three keys are always present. A value is null when it was never stored or after
	        // clearing.
	        HashMap<String, String> user = new HashMap<String, String>();

	        // hours
	        user.put(KEY_hours, pref.getString(KEY_hours, null));

	        // minutes
	        user.put(KEY_min, pref.getString(KEY_min, null));


	        // other value
	        user.put(KEY_Other, pref.getString(KEY_Other, null));

	        return user;
	    }



	    /**
	     * Clear alarm details
	     * */
	    public void clearalarmPrefrence(){
	        // Clearing all data from Shared Preferences
	        editor.clear();
	        // commit() writes synchronously. clear() also removes isAlarmSet, so isAlarmSet()
	        // returns false afterwards.
	        editor.commit();
	    }

	    /**
	     * Quick check whether an alarm is set
	     * **/
	    public boolean isAlarmSet(){
	        return pref.getBoolean(KEY_IS_ALARM_SET, false);
	    }
	}
