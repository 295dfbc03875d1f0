/*
 * Holds one push-notification subscription record as Gson maps it from JSON, each field bound to
 * its capitalised key by @SerializedName, with plain getters and setters and no logic of its own.
 * ModifiedDate and Time stay raw strings, so any date or time parsing falls to the caller.
 */
package braridor.dailyprediction.horoscope.apicall.togglepushnotifications.togglepushnotificationbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatatooglePN {

    /**
     * When a key is absent or null in the JSON, these int fields stay at 0, so an id of 0 cannot
     * be told apart from a missing one.
     */
    @SerializedName("AppPushNotificationSubscrId")
    @Expose
    private int appPushNotificationSubscrId;
    @SerializedName("AppUserId")
    @Expose
    private int appUserId;
    @SerializedName("PushNotificationId")
    @Expose
    private int pushNotificationId;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;
    @SerializedName("Time")
    @Expose
    private String time;

    public int getAppPushNotificationSubscrId() {
        return appPushNotificationSubscrId;
    }

    public void setAppPushNotificationSubscrId(int appPushNotificationSubscrId) {
        this.appPushNotificationSubscrId = appPushNotificationSubscrId;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public int getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(int pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    /**
     * Gson reads and writes the field directly, so this getter's doubled "Is" prefix does not
     * change the JSON key, which stays "IsActive"; an absent key leaves the flag false.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
