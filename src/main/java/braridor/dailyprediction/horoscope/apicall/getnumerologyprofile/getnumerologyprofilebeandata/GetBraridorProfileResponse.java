/*
 * Gson wrapper for the profile reply. Its "Data" object binds to data, which is null when the key
 * is absent.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBraridorProfileResponse {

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
