/*
 * Keeps the app's settings, user values and counters in SharedPreferences files private to the
 * app, mostly as strings. Nearly every accessor is static and reopens its file from the given
 * context on each call: reads return a fixed default when a key is unset, and writes go through
 * commit(), which saves to disk before returning. Most keys share the file "start", the one
 * removeValue clears selectively. Alarm, reminder, token, landing and registration values sit in
 * separate files that removeValue never opens. The lazily made instance exists only to reach
 * removeValue.
 */
package braridor.dailyprediction.horoscope.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class StatusPreference {

    SharedPreferences sharedPreferences;
    /**
     * Set by the constructor and kept for the life of the shared instance; no method shown here
     * reads it.
     */
    Context mContext;
    /**
     * getInstance creates this on its first call and hands back the same object afterwards, so the
     * context from that first call is the one kept and later contexts are ignored.
     */
    public static StatusPreference instance = null;
    /**
     * Serves both as the file name for most keys and, in setNumeroNumber and getNumeroNumber, as a
     * key inside that same file.
     */
    private static final String SP_START_SERVICE = "start";
    private static final String KEY_STORE_APP_USER_ID = "Appuserid";
    private static final String KEY_STORE_USER_NAME = "username";
    private static final String KEY_STORE_USER_RULLING = "rullingnumber";
    private static final String KEY_STORE_USER_phynum = "phynum";
    private static final String KEY_STORE_USER_BirthNum = "BirthNum";
    private static final String KEY_STORE_USER_Peronalyn = "Peronalyn";
    private static final String KEY_STORE_PERSONNAME = "personname";
    private static final String KEY_STORE_PERSONDOB = "persondob";
    private static final String KEY_STORE_PERSONDOB_STORE = "persondob_store";
    private static final String KEY_STORE_HOURS = "timehours";
    private static final String KEY_STORE_MIN = "timemin";
    private static final String PUSG_STATUS = "PUSH";
    private static final String LOVE_LOGIC = "love";
    private static final String SPLASHCOUNT = "spcunt";
    private static final String COMMON_DIALOGUE_COUNT="common_dialogue_count";
    private static final String KEY_STORE_HOROSCOPE_COUNT = "hc";
    private static final String KEY_STORE_PASTCARDNO = "past_cardno";
    private static final String KEY_STORE_PRESENTCARDNO = "present_cardno";
    private static final String KEY_STORE_TOKENVALUE = "tokenvalue";
    private static final String KEY_STORE_FUTURECARDNO = "future_cardno";
    private static final String KEY_STORE_HEADERTITLE = "header_title";
    private static final String KEY_STORE_ZODIACSIGN = "zodiacsign";
    private static final String KEY_STORE_URL = "url";
    private static final String KEY_STORE_TIME_NOTIFICATION = "notificationtime";
    private static final String ADD_TIME = "addtime";
    private static final String STATUSREMINDER = "statusrm";


    /**
     * Unlike the other keys this one holds an int, written by setCountForUpdate, and removeValue
     * deletes it along with the string keys.
     */
    private static String OPTIONAL_UPDATE_COUNT = "Optional_Update";

    private static final String DIALOGUE_FIRST_YES = "dialogue_first_yes";
    private static final String DIALOGUE_FIRST_NO = "dialogue_first_no";

    public StatusPreference(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Checks and sets the static field with no locking, so it relies on being first called from
     * one thread.
     */
    public static StatusPreference getInstance(Context mCon) {
        if (instance == null) {
            instance = new StatusPreference(mCon);
        }
        return instance;
    }

    /**
     * Clears only the keys listed below from "start". These all survive: user name, app user id,
     * the braridor numbers, person name and both birth-date keys, reminder hours and minutes,
     * reminder status, and the value under the "start" key. The other files are untouched too.
     * commit() writes to disk before returning. The context argument is used, not mContext.
     */
    public void removeValue(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        // All removals are queued on one editor, so the single commit below applies them together
        // instead of one write per key.
        editor.remove(SPLASHCOUNT);
        editor.remove(PUSG_STATUS);
        editor.remove(LOVE_LOGIC);
        editor.remove(ADD_TIME);
        editor.remove(KEY_STORE_HOROSCOPE_COUNT);
        editor.remove(KEY_STORE_URL);
        editor.remove(KEY_STORE_ZODIACSIGN);
        editor.remove(KEY_STORE_PASTCARDNO);
        editor.remove(KEY_STORE_PRESENTCARDNO);
        editor.remove(KEY_STORE_FUTURECARDNO);
        editor.remove(KEY_STORE_HEADERTITLE);
        editor.remove(KEY_STORE_TOKENVALUE);
        editor.remove(KEY_STORE_TIME_NOTIFICATION);
        editor.remove(OPTIONAL_UPDATE_COUNT);
        editor.commit();
    }

    /**
     * The count is kept as text, so a caller that increments it has to parse the stored string and
     * write back a formatted one.
     */
    public static void setsplashcount(Context context, String issplahcount) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(SPLASHCOUNT, issplahcount);
        editor.commit();
    }

    /**
     * Returns "0" both before the first write and after removeValue has deleted the key.
     */
    public static String getsplashcount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(SPLASHCOUNT, "0");
    }

    public static void setpushstatus(Context context, String ispush) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(PUSG_STATUS, ispush);
        editor.commit();
    }

    /**
     * Defaults to "1" when unset; removeValue deletes the key, so it reads "1" again afterwards.
     */
    public static String getpushstatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(PUSG_STATUS, "1");
    }

    public static void setlovelogic(Context context, String ischeck) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(LOVE_LOGIC, ischeck);
        editor.commit();
    }

    /**
     * Defaults to "1" when never set or after removeValue.
     */
    public static String getlovelogic(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(LOVE_LOGIC, "1");
    }

    public static void setaddtime(Context context, String ischeck) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(ADD_TIME, ischeck);
        editor.commit();
    }

    /**
     * The default is the string "1000", not a number, so callers must parse it like any stored
     * value.
     */
    public static String getaddtime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(ADD_TIME, "1000");
    }

    public static void sethoroscopescreencount(Context context, String horoscopecount) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_HOROSCOPE_COUNT, horoscopecount);
        editor.commit();
    }

    /**
     * Defaults to "0"; the count restarts from there after removeValue.
     */
    public static String gethoroscopescreencount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_HOROSCOPE_COUNT, "0");
    }

    public static void setStatusreminder(Context context, String horoscopecount) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(STATUSREMINDER, horoscopecount);
        editor.commit();
    }

    /**
     * Defaults to "s" when unset; removeValue leaves this key, so a stored value outlives a reset.
     */
    public static String getStatusreminder(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(STATUSREMINDER, "s");
    }

    public static void seturlSign(Context context, String urlstr) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_URL, urlstr);
        editor.commit();
    }

    /**
     * Returns null when unset or after removeValue, so callers must check before using the result.
     */
    public static String geturlSign(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_URL, null);
    }

    public static void setZodiacSign(Context context, String zodiac_sign) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_ZODIACSIGN, zodiac_sign);
        editor.commit();
    }

    /**
     * Returns null until set, and again once removeValue has run.
     */
    public static String getZodiacSign(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_ZODIACSIGN, null);
    }

    /**
     * This token lives in the "start" file and is removed by removeValue, unlike the token kept by
     * setGCmToken in its own file.
     */
    public static void setTokenValuen(Context context, String storetokenvalue) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_TOKENVALUE, storetokenvalue);
        editor.commit();
    }

    public static String getTokenValuen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_TOKENVALUE, null);
    }

    /**
     * The value is stored under the present-card key, so getpersonality is the only matching
     * reader.
     */
    public static void setpersonality(Context context, String storepresentcard) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_PRESENTCARDNO, storepresentcard);
        editor.commit();
    }

    public static String getpersonality(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_PRESENTCARDNO, null);
    }

    /**
     * Writes to the past-card key, which getreadprofile reads back.
     */
    public static void setreadprofile(Context context, String storpastcardno) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_PASTCARDNO, storpastcardno);
        editor.commit();
    }

    /**
     * Defaults to "no" rather than null when the key is missing.
     */
    public static String getreadprofile(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_PASTCARDNO, "no");
    }

    /**
     * Stores under the header-title key; getlover reads the same key and returns null when it is
     * absent.
     */
    public static void setlover(Context context, String storeheadertitle) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_HEADERTITLE, storeheadertitle);
        editor.commit();
    }

    public static String getlover(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_HEADERTITLE, null);
    }

    /**
     * Stores under the future-card key, which getteen reads.
     */
    public static void setteen(Context context, String storeheadertitle) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_FUTURECARDNO, storeheadertitle);
        editor.commit();
    }

    public static String getteen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_FUTURECARDNO, null);
    }

    /**
     * Minutes are kept as a string beside the hours key; removeValue keeps both, so a saved time
     * survives a reset.
     */
    public static void setTimemin(Context context, String min) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_MIN, min);
        editor.commit();
    }

    /**
     * Returns null until setTimemin has run, so callers must handle an unset reminder time.
     */
    public static String getTimemin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_MIN, null);
    }

    public static void setTimehours(Context context, String hrs) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_HOURS, hrs);
        editor.commit();
    }

    /**
     * Returns null until setTimehours has run; it is read independently of the minutes value.
     */
    public static String getTimehours(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_HOURS, null);
    }

    /**
     * The value goes in under the key "start" inside the file "start"; removeValue never deletes
     * it.
     */
    public static void setNumeroNumber(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(SP_START_SERVICE, data);
        editor.commit();
    }

    /**
     * Reads the key named "start" and returns null if nothing has been written.
     */
    public static String getNumeroNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(SP_START_SERVICE, null);
    }

    /**
     * Its reader is getTimeSignNotification; removeValue deletes this key, unlike the hours and
     * minutes keys.
     */
    public static void setTimeNotification(Context context, String time) {
        SharedPreferences prefs = context.getSharedPreferences(SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_TIME_NOTIFICATION, time);
        editor.commit();
    }

    public static String getTimeSignNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_TIME_NOTIFICATION, null);
    }

    /**
     * Uses the "KESTREL" file, shared with the AlreadyRegister flag but under a different key, and
     * commits at once.
     */
    public static void setAlaarmToggel(Context context, boolean isAlaramToggel) {
        SharedPreferences prefs = context.getSharedPreferences("KESTREL", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("KestrelAlarm", isAlaramToggel).commit();
    }

    /**
     * Returns false until a value has been stored.
     */
    public static boolean getAlaarmToggel(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("KESTREL",
                Context.MODE_PRIVATE);
        return prefs.getBoolean("KestrelAlarm", false);
    }

    /**
     * Kept in its own "KESTRELABD" file, which removeValue does not touch; false when unset.
     */
    public static boolean getReminderFlag(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("KESTRELABD",
                Context.MODE_PRIVATE);
        return prefs.getBoolean("KESTRELABD", false);

    }

    /**
     * Uses apply(), so the disk write happens in the background, but the in-memory value changes
     * at once and a read right after in the same process sees it.
     */
    public static void setReminderFlag(Context mContext, boolean isShowingReminderNotifaction) {
        SharedPreferences prefs = mContext.getSharedPreferences("KESTRELABD",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("KESTRELABD", isShowingReminderNotifaction);
        editor.apply();
    }

    /**
     * Reads from the "ABC" file, a store separate from the one holding getTokenValuen's token;
     * removeValue never clears it.
     */
    public static String getGCmToken(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("ABC", mContext.MODE_PRIVATE);
        return prefs.getString("ABC", "");
    }

    /**
     * Overwrites any earlier value under the same key in the "ABC" file.
     */
    public static void setGCmToken(Context mContext, String data) {
        SharedPreferences prefs = mContext.getSharedPreferences("ABC", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ABC", data);
        editor.commit();
    }

    /**
     * The user's name and braridor values survive removeValue, and each getter returns null
     * until set.
     */
    public static void setUserName(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_USER_NAME, data);
        editor.commit();
    }


    public static String getUserName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_USER_NAME, null);
    }

    /**
     * Writes the rulling-number key; getRuingName returns null until this has run.
     */
    public static void setRuingName(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_USER_RULLING, data);
        editor.commit();
    }


    public static String getRuingName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_USER_RULLING, null);
    }

    /**
     * Stores under the phynum key, read back by getPsychicNumber.
     */
    public static void setPsychicNumber(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_USER_phynum, data);
        editor.commit();
    }


    public static String getPsychicNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_USER_phynum, null);

    }

    /**
     * Stores under the BirthNum key, which getBirthPathNumber reads.
     */
    public static void setBirthPathNumber(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_USER_BirthNum, data);
        editor.commit();
    }


    public static String getBirthPathNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_USER_BirthNum, null);

    }

    /**
     * Stores under the Peronalyn key, which getPersonalYearNumber reads.
     */
    public static void setPersonalYearNumber(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_USER_Peronalyn, data);
        editor.commit();
    }


    public static String getPersonalYearNumber(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_USER_Peronalyn, null);

    }

    public static void setAppUserId(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_APP_USER_ID, data);
        editor.commit();
    }


    public static String getAppUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_APP_USER_ID, null);
    }

    /**
     * getNamePerson returns null until this has been called.
     */
    public static void setNamePerson(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_PERSONNAME, data);
        editor.commit();
    }


    public static String getNamePerson(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_PERSONNAME, null);
    }


    /**
     * Writes only the persondob key; the separate persondob_store key is not updated by this call.
     */
    public static void setPersondob(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_PERSONDOB, data);
        editor.commit();
    }


    public static String getPersondob(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_PERSONDOB, null);
    }

    /**
     * Writes persondob_store, independent of persondob, so the two values can differ unless
     * callers set both.
     */
    public static void setPersondobstore(Context context, String store) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString(KEY_STORE_PERSONDOB_STORE, store);
        editor.commit();
    }

    public static String getPersondobstore(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getString(KEY_STORE_PERSONDOB_STORE, null);
    }



    /**
     * Reads the key "lll" from a file of the same name and defaults to "1" when unset.
     */
    public static String getlandingpage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "lll", Context.MODE_PRIVATE);
        return prefs.getString("lll", "1");
    }

    /**
     * Overwrites the single value kept in the "lll" file.
     */
    public static void setlandingpage(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                "lll", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("lll", data);
        editor.commit();
    }


    /**
     * The default is the four-letter string "null", not a null reference, so a caller testing for
     * null never sees an unset value.
     */
    public static String getdynamicland(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "land", Context.MODE_PRIVATE);
        return prefs.getString("land", "null");
    }

    /**
     * Writes the same file and key that setexitapp writes, so whichever ran last decides what both
     * getters return.
     */
    public static void setdynamicland(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                "land", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("land", data);
        editor.commit();
    }


    /**
     * Reads exactly the value getdynamicland reads, with the same "null" string default.
     */
    public static String getexitapp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "land", Context.MODE_PRIVATE);
        return prefs.getString("land", "null");
    }

    /**
     * Overwrites the shared "land" key, which also changes what getdynamicland returns.
     */
    public static void setexitapp(Context context, String data) {
        SharedPreferences prefs = context.getSharedPreferences(
                "land", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("land", data);
        editor.commit();
    }

    /**
     * Saved with putInt, so this key must only be read through getInt; a getString read of it
     * would throw a ClassCastException.
     */
    public static void setCountForUpdate(Context context, int countv) {
        SharedPreferences prefs = context.getSharedPreferences(SP_START_SERVICE, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt(OPTIONAL_UPDATE_COUNT, countv);
        editor.commit();
    }

    /**
     * Returns 0 before the first write and again after removeValue.
     */
    public static int getCountForUpdate(Context context){
        SharedPreferences prefs = context.getSharedPreferences(SP_START_SERVICE, Context.MODE_PRIVATE);
        return prefs.getInt(OPTIONAL_UPDATE_COUNT,0);
    }

    /**
     * Stored in the "KESTREL" file next to the alarm flag, under its own key.
     */
    public static void setAlreadyRegister(Context mContext, boolean isRegister) {
        SharedPreferences prefs = mContext.getSharedPreferences("KESTREL", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("AlreadyRegister", isRegister).commit();
    }
    /**
     * Despite the name, this reads the AlreadyRegister flag, not the alarm toggle, and returns
     * false until it is set.
     */
    public static boolean isAlreadyToggel(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("KESTREL",
                Context.MODE_PRIVATE);
        return prefs.getBoolean("AlreadyRegister", false);
    }




}
