/*
 * Gson wrapper for the luck reply. Each element of the "Data" array becomes a
 * DatumGetBraridorLuck, and the list is null when the key is missing.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyluck.getnumerologyluckbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBraridorLuckResponse {

    @SerializedName("Data")
    @Expose
    private List<DatumGetBraridorLuck> data;

    public List<DatumGetBraridorLuck> getData() {
        return data;
    }

    public void setData(List<DatumGetBraridorLuck> data) {
        this.data = data;
    }

}
