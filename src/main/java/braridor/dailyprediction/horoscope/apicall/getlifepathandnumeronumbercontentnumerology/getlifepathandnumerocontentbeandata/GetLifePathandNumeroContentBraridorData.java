/*
 * Element of the "Data" array in GetLifePathandNumeroContentBraridorResponse. Only its
 * "Description" string is read, and any other keys in the element are ignored.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.getlifepathandnumerocontentbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLifePathandNumeroContentBraridorData {

    @SerializedName("Description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
