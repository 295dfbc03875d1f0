/*
 * Gson wrapper for the life path reply. Here "Data" is a single object, not an array, bound to
 * GetLifePathBraridorData, and it is null when missing.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLifePathBraridorResponse {

    @SerializedName("Data")
    @Expose
    private GetLifePathBraridorData data;

    public GetLifePathBraridorData getData() {
        return data;
    }

    public void setData(GetLifePathBraridorData data) {
        this.data = data;
    }

}
