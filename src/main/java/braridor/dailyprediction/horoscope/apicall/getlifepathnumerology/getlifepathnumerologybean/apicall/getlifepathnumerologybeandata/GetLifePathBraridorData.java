/*
 * Gson target for one life path entry: it pairs the "DateofBirth" JSON key with a String field and
 * the "LifePathNumberId" key with an Integer field.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLifePathBraridorData {


    @SerializedName("DateofBirth")
    @Expose
    private String dateofBirth;
    /**
     * Boxed Integer, so the value stays null when the key is absent instead of defaulting to 0.
     */
    @SerializedName("LifePathNumberId")
    @Expose
    private Integer lifePathNumberId;

    /**
     * No args constructor for use in serialization
     *
     */
    public GetLifePathBraridorData() {
    }


    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public Integer getLifePathNumberId() {
        return lifePathNumberId;
    }

    public void setLifePathNumberId(Integer lifePathNumberId) {
        this.lifePathNumberId = lifePathNumberId;
    }



}
