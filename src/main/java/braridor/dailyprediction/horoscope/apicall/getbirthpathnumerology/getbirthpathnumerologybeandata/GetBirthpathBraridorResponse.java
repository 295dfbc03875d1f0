/*
 * Gson wrapper for the birth path reply. The "Data" array becomes a list of
 * GetBirthpathBraridorDatum: null if the key is missing, empty for an empty array.
 */
package braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBirthpathBraridorResponse {

    @SerializedName("Data")
    @Expose
    private List<GetBirthpathBraridorDatum> data;

    public List<GetBirthpathBraridorDatum> getData() {
        return data;
    }

    public void setData(List<GetBirthpathBraridorDatum> data) {
        this.data = data;
    }

}
