/*
 * Gson wrapper for the life path content reply. "Data" is an array of objects, each mapped to
 * GetLifePathandNumeroContentBraridorData, and data stays null if the key is absent.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.getlifepathandnumerocontentbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLifePathandNumeroContentBraridorResponse {

    @SerializedName("Data")
    @Expose
    private List<GetLifePathandNumeroContentBraridorData> data;

    public List<GetLifePathandNumeroContentBraridorData> getData() {
        return data;
    }

    public void setData(List<GetLifePathandNumeroContentBraridorData> data) {
        this.data = data;
    }

}
