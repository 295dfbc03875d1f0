package braridor.dailyprediction.horoscope.apicall.createapp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the "Data" object of the CreateAppUser reply: the access token and the
 * registered user.
 */
public class Data {

    @SerializedName("AccessToken")
    @Expose
    private String accessToken;
    @SerializedName("AppUser")
    @Expose
    private AppUser appUser;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public AppUser getAppUser() {
        return appUser;
    }

    public void setAppUser(AppUser appUser) {
        this.appUser = appUser;
    }

}
