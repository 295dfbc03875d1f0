/*
 * Gson model for the startup reply. The JSON "Data" object binds to data, which stays null when
 * the key is missing.
 */
package braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppstartUpApiResponse {

    @SerializedName("Data")
    @Expose
    private DataAppstartUp data;

    public DataAppstartUp getData() {
        return data;
    }

    public void setData(DataAppstartUp data) {
        this.data = data;
    }

}
