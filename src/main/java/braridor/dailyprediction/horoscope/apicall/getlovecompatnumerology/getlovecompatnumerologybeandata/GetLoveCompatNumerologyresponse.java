/*
 * Gson wrapper for the love compatibility reply. The "Data" array maps to a list of
 * DatumGetLoveCompatBraridor, which is null if absent and empty for "[]".
 */
package braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.getlovecompatnumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLoveCompatNumerologyresponse {

    @SerializedName("Data")
    @Expose
    private List<DatumGetLoveCompatBraridor> data;

    public List<DatumGetLoveCompatBraridor> getData() {
        return data;
    }

    public void setData(List<DatumGetLoveCompatBraridor> data) {
        this.data = data;
    }

}
