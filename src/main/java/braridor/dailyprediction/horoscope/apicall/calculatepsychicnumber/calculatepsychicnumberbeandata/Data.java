/*
 * Holds a date of birth and a psychic number id that Gson fills from the JSON keys DateofBirth and
 * PsychicNumberId, with plain getters and setters.
 */
package braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber.calculatepsychicnumberbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("DateofBirth")
    @Expose
    private String dateofBirth;
    /**
     * This is a boxed Integer, so a reply without PsychicNumberId leaves it null rather than 0.
     */
    @SerializedName("PsychicNumberId")
    @Expose
    private Integer psychicNumberId;

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public Integer getPsychicNumberId() {
        return psychicNumberId;
    }

    public void setPsychicNumberId(Integer psychicNumberId) {
        this.psychicNumberId = psychicNumberId;
    }

}
