/*
 * Gson wrapper for the weekly reply. The "Data" array maps to a list of DatumGetWeeklyBraridor:
 * null if absent, empty for an empty array.
 */
package braridor.dailyprediction.horoscope.apicall.getweeklynumerology.getweeklynumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyBraridorResponse {

    @SerializedName("Data")
    @Expose
    private List<DatumGetWeeklyBraridor> data;

    public List<DatumGetWeeklyBraridor> getData() {
        return data;
    }

    public void setData(List<DatumGetWeeklyBraridor> data) {
        this.data = data;
    }

}
