/*
 * Gson wrapper for the push notification toggle reply. Its "Data" object binds to data, which is
 * null when missing.
 */
package braridor.dailyprediction.horoscope.apicall.togglepushnotifications.togglepushnotificationbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TogglePushNotificationResponse {

    @SerializedName("Data")
    @Expose
    private DatatooglePN data;

    public DatatooglePN getData() {
        return data;
    }

    public void setData(DatatooglePN data) {
        this.data = data;
    }

}
