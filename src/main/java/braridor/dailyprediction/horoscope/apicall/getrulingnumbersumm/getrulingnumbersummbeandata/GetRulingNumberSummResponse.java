/*
 * Gson wrapper for the ruling number summary reply. Each "Data" array element becomes a
 * DatumGetRulingNumberSumm, and the list is null when the key is absent.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRulingNumberSummResponse {

    @SerializedName("Data")
    @Expose
    private List<DatumGetRulingNumberSumm> data;

    public List<DatumGetRulingNumberSumm> getData() {
        return data;
    }

    public void setData(List<DatumGetRulingNumberSumm> data) {
        this.data = data;
    }

}
