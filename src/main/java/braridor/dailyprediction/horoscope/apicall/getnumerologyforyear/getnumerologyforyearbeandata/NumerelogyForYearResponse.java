/*
 * Gson wrapper for the yearly reply. The "Data" array maps to a list of DatumNforYear: null if
 * absent, empty for an empty array.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.getnumerologyforyearbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NumerelogyForYearResponse {

    @SerializedName("Data")
    @Expose
    private List<DatumNforYear> data;

    public List<DatumNforYear> getData() {
        return data;
    }

    public void setData(List<DatumNforYear> data) {
        this.data = data;
    }

}
