/*
 * Maps one app-user record from JSON through Gson: the user id, registration id, time-zone offset
 * and modified date, plus nested PhoneDevice and App objects. It has only getters and setters, and
 * does no validation or parsing of the date or offset strings.
 */
package braridor.dailyprediction.horoscope.apicall.createapp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUser {

    /**
     * This is a primitive int, so a reply without AppUserId yields 0 rather than null, and that 0
     * cannot be told apart from a real zero id.
     */
    @SerializedName("AppUserId")
    @Expose
    private int appUserId;
    @SerializedName("GcmRegistrationId")
    @Expose
    private String gcmRegistrationId;
    @SerializedName("TimeZoneOffset")
    @Expose
    private String timeZoneOffset;
    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;
    /**
     * The nested objects stay null when their key is missing from the JSON, so callers must check
     * before reading through them.
     */
    @SerializedName("PhoneDevice")
    @Expose
    private PhoneDevice phoneDevice;
    @SerializedName("App")
    @Expose
    private App app;

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getGcmRegistrationId() {
        return gcmRegistrationId;
    }

    public void setGcmRegistrationId(String gcmRegistrationId) {
        this.gcmRegistrationId = gcmRegistrationId;
    }

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public PhoneDevice getPhoneDevice() {
        return phoneDevice;
    }

    public void setPhoneDevice(PhoneDevice phoneDevice) {
        this.phoneDevice = phoneDevice;
    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

}
