/*
 * Gson wrapper for the daily reply. Each element of the "Data" array becomes one
 * DatumDailyBraridor, and the list is null when the key is absent.
 */
package braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDailyBraridorResponse {

    @SerializedName("Data")
    @Expose
    private List<DatumDailyBraridor> data;

    public List<DatumDailyBraridor> getData() {
        return data;
    }

    public void setData(List<DatumDailyBraridor> data) {
        this.data = data;
    }

}
