/*
 * Gson wrapper for the ruling number reply. "Data" binds to data and stays null if missing.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRulingNumberResponse {

    @SerializedName("Data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
