/*
 * Gson model for a push-notification subscription record in the start-up reply. It holds numeric
 * ids linking the subscription, the app user and the notification, an active flag, and two text
 * fields.
 */
package braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PushNotificationSubscr {
    /**
     * Because these are primitives, missing numeric keys read as 0 and a missing IsActive reads as
     * false.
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
    /**
     * ModifiedDate and Time are kept as the raw strings the server sends. Nothing parses or checks
     * them here, so callers must handle their format and a possible null.
     */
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
