/*
 * Gson wrapper for the number reply. "Data" is one object, not a list, bound to
 * GetBraridorNumberData, and it is null when absent.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologynumber.getnumerologynumberbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBraridorNumberResponse {

    @SerializedName("Data")
    @Expose
    private GetBraridorNumberData data;

    public GetBraridorNumberData getData() {
        return data;
    }

    public void setData(GetBraridorNumberData data) {
        this.data = data;
    }

}
