/*
 * Gson model wrapping the single RefreshedToken string that AppStartUpApicall writes to
 * StatusPreference.
 */
package braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefereshToken {
    @SerializedName("RefreshedToken")
    @Expose
    private String refreshedToken;

    public String getRefreshedToken() {
        return refreshedToken;
    }

    public void setRefreshedToken(String refreshedToken) {
        this.refreshedToken = refreshedToken;
    }
}
