/*
 * Gson wrapper for the trait summary reply. The "Data" array maps to a list of
 * DatumGetBraridorTraitSumm, which is null if missing and empty for "[]".
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBraridorTraitSummApiResponse {

    @SerializedName("Data")
    @Expose
    private List<DatumGetBraridorTraitSumm> data;

    public List<DatumGetBraridorTraitSumm> getData() {
        return data;
    }

    public void setData(List<DatumGetBraridorTraitSumm> data) {
        this.data = data;
    }

}
