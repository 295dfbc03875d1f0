/*
 * Gson model for one love compatibility entry, holding two Integer ids, the psychic number names,
 * a language id and the prediction text, each read from the JSON key in its @SerializedName.
 */
package braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.getlovecompatnumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumGetLoveCompatBraridor {

    /**
     * Integer ids are boxed, so a missing key leaves the field null rather than 0.
     */
    @SerializedName("CompatBraridorId")
    @Expose
    private Integer compatBraridorId;
    @SerializedName("PsychicNumberId")
    @Expose
    private Integer psychicNumberId;
    @SerializedName("PsychicNumberName")
    @Expose
    private String psychicNumberName;
    /**
     * Kept next to psychicNumberName as a second name field, filled from its own
     * "PsychicNumberEnName" key.
     */
    @SerializedName("PsychicNumberEnName")
    @Expose
    private String psychicNumberEnName;
    /**
     * Typed as String, unlike the two Integer ids, so callers compare it as text.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * The free-text prediction for the entry, passed through unchanged from the JSON.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;

    /**
     * No args constructor for use in serialization
     *
     */
    public DatumGetLoveCompatBraridor() {
    }

    public Integer getCompatBraridorId() {
        return compatBraridorId;
    }

    public void setCompatBraridorId(Integer compatBraridorId) {
        this.compatBraridorId = compatBraridorId;
    }

    public Integer getPsychicNumberId() {
        return psychicNumberId;
    }

    public void setPsychicNumberId(Integer psychicNumberId) {
        this.psychicNumberId = psychicNumberId;
    }

    public String getPsychicNumberName() {
        return psychicNumberName;
    }

    public void setPsychicNumberName(String psychicNumberName) {
        this.psychicNumberName = psychicNumberName;
    }

    public String getPsychicNumberEnName() {
        return psychicNumberEnName;
    }

    public void setPsychicNumberEnName(String psychicNumberEnName) {
        this.psychicNumberEnName = psychicNumberEnName;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }


}
