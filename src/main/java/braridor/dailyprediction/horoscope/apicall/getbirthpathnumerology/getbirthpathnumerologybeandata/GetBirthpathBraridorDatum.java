/*
 * Holds one birth path prediction entry as Gson reads it from a JSON reply, binding each field to
 * the capitalised key named in its @SerializedName, with plain getters and setters for callers.
 */
package braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBirthpathBraridorDatum {

    /**
     * Boxed Integer, so a missing or null "BirthPathNumberId" stays null, and unboxing it into an
     * int then throws NullPointerException, unlike the daily bean's int fields, which fall back to
     * 0.
     */
    @SerializedName("BirthPathNumberId")
    @Expose
    private Integer birthPathNumberId;
    /**
     * Typed as String, so callers must compare it as text, not as a number.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("Prediction")
    @Expose
    private String prediction;
    @SerializedName("BirthPathNumberName")
    @Expose
    private String birthPathNumberName;
    @SerializedName("BirthPathNumberEnName")
    @Expose
    private String birthPathNumberEnName;

    public Integer getBirthPathNumberId() {
        return birthPathNumberId;
    }

    public void setBirthPathNumberId(Integer birthPathNumberId) {
        this.birthPathNumberId = birthPathNumberId;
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

    public String getBirthPathNumberName() {
        return birthPathNumberName;
    }

    public void setBirthPathNumberName(String birthPathNumberName) {
        this.birthPathNumberName = birthPathNumberName;
    }

    public String getBirthPathNumberEnName() {
        return birthPathNumberEnName;
    }

    public void setBirthPathNumberEnName(String birthPathNumberEnName) {
        this.birthPathNumberEnName = birthPathNumberEnName;
    }

}
