/*
 * Gson model for the data object of the start-up reply, holding the refreshed token, the update
 * flags and the push subscription as nested objects.
 */
package braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataAppstartUp {
    /**
     * Each nested object stays null when its JSON key is absent, which is why AppStartUpApicall
     * checks getRefereshToken for null before reading the token.
     */
    @SerializedName("RefereshToken")
    @Expose
    private RefereshToken refereshToken;

    @SerializedName("ForceUpdate")
    @Expose
    private ForceUpdate forceUpdate;

    @SerializedName("PushNotificationSubscr")
    @Expose
    private PushNotificationSubscr pushNotificationSubscr;

    public RefereshToken getRefereshToken() {
        return refereshToken;
    }

    public void setRefereshToken(RefereshToken refereshToken) {
        this.refereshToken = refereshToken;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdate forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public PushNotificationSubscr getPushNotificationSubscr() {
        return pushNotificationSubscr;
    }

    public void setPushNotificationSubscr(PushNotificationSubscr pushNotificationSubscr) {
        this.pushNotificationSubscr = pushNotificationSubscr;
    }
}
