/*
 * Gson wrapper for the per-date reply. Each "Data" array element becomes a DatumNforDate, and the
 * list is null when the key is missing.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyfordate.getnumerologyfordatebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BraridorFordateResponse {

    @SerializedName("Data")
    @Expose
    private List<DatumNforDate> data;

    public List<DatumNforDate> getData() {
        return data;
    }

    public void setData(List<DatumNforDate> data) {
        this.data = data;
    }

}
