/*
 * Holds one weekly prediction record as Gson reads it: each @SerializedName names the JSON key,
 * and PredictionDate maps to a nested PredictionDateWeekly object rather than a string. The
 * accessors only read and write the fields.
 */
package braridor.dailyprediction.horoscope.apicall.getweeklynumerology.getweeklynumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumGetWeeklyBraridor {

    /**
     * Primitive int, unlike the Integer fields of the ruling-number summary record; a missing
     * BraridorId key leaves 0, so 0 cannot be told apart from an absent id.
     */
    @SerializedName("BraridorId")
    @Expose
    private int braridorId;
    /**
     * Gson expects a JSON object under PredictionDate; a plain date string there would make
     * parsing fail.
     */
    @SerializedName("PredictionDate")
    @Expose
    private PredictionDateWeekly predictionDateWeekly;
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * Also int, so a missing RulingNumberId reads as 0 rather than null.
     */
    @SerializedName("RulingNumberId")
    @Expose
    private int rulingNumberId;
    @SerializedName("RulingNumberName")
    @Expose
    private String rulingNumberName;
    /**
     * The English name is its own key, separate from RulingNumberName, so the two may differ for
     * each language.
     */
    @SerializedName("RulingNumberEnName")
    @Expose
    private String rulingNumberEnName;
    /**
     * CmsFrequencyId, Frequency and the two CmsFrequency names are separate keys; this class does
     * not check that they agree with each other.
     */
    @SerializedName("CmsFrequencyId")
    @Expose
    private int cmsFrequencyId;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("CmsFrequencyName")
    @Expose
    private String cmsFrequencyName;
    @SerializedName("CmsFrequencyEnName")
    @Expose
    private String cmsFrequencyEnName;
    /**
     * The prediction text is stored as given, with no trimming or length limit in this class.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;

    public int getBraridorId() {
        return braridorId;
    }

    public void setBraridorId(int braridorId) {
        this.braridorId = braridorId;
    }

    public PredictionDateWeekly getPredictionDateWeekly() {
        return predictionDateWeekly;
    }

    public void setPredictionDateWeekly(PredictionDateWeekly predictionDateWeekly) {
        this.predictionDateWeekly = predictionDateWeekly;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public int getRulingNumberId() {
        return rulingNumberId;
    }

    public void setRulingNumberId(int rulingNumberId) {
        this.rulingNumberId = rulingNumberId;
    }

    public String getRulingNumberName() {
        return rulingNumberName;
    }

    public void setRulingNumberName(String rulingNumberName) {
        this.rulingNumberName = rulingNumberName;
    }

    public String getRulingNumberEnName() {
        return rulingNumberEnName;
    }

    public void setRulingNumberEnName(String rulingNumberEnName) {
        this.rulingNumberEnName = rulingNumberEnName;
    }

    public int getCmsFrequencyId() {
        return cmsFrequencyId;
    }

    public void setCmsFrequencyId(int cmsFrequencyId) {
        this.cmsFrequencyId = cmsFrequencyId;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getCmsFrequencyName() {
        return cmsFrequencyName;
    }

    public void setCmsFrequencyName(String cmsFrequencyName) {
        this.cmsFrequencyName = cmsFrequencyName;
    }

    public String getCmsFrequencyEnName() {
        return cmsFrequencyEnName;
    }

    public void setCmsFrequencyEnName(String cmsFrequencyEnName) {
        this.cmsFrequencyEnName = cmsFrequencyEnName;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

}
