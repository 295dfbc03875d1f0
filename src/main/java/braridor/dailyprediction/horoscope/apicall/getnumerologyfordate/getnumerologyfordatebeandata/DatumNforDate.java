/*
 * Holds one date-based numerology prediction record as Gson fills it from JSON, each field bound
 * by @SerializedName to a capitalized key and reached through plain getters and setters. The ids
 * are boxed Integers, so a key missing from the response leaves its field null rather than zero.
 * The date is held as a PredictionDate value rather than as a string.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyfordate.getnumerologyfordatebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumNforDate {

    /**
     * BraridorId from the JSON. It stays null when the key is absent, so unboxing it straight to
     * int throws a NullPointerException.
     */
    @SerializedName("BraridorId")
    @Expose
    private Integer braridorId;
    @SerializedName("PredictionDate")
    @Expose
    private PredictionDate predictionDate;
    /**
     * LanguageId is a String here while the other ids are Integers, so comparing it with a numeric
     * id needs a conversion first.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * RulingNumberId, RulingNumberName and RulingNumberEnName are each mapped from their own key,
     * so any one can be null while the others are set.
     */
    @SerializedName("RulingNumberId")
    @Expose
    private Integer rulingNumberId;
    @SerializedName("RulingNumberName")
    @Expose
    private String rulingNumberName;
    @SerializedName("RulingNumberEnName")
    @Expose
    private String rulingNumberEnName;
    /**
     * The CmsFrequency id and its two names follow the same pattern as the ruling number: three
     * separately mapped keys, each possibly null.
     */
    @SerializedName("CmsFrequencyId")
    @Expose
    private Integer cmsFrequencyId;
    @SerializedName("CmsFrequencyName")
    @Expose
    private String cmsFrequencyName;
    @SerializedName("CmsFrequencyEnName")
    @Expose
    private String cmsFrequencyEnName;
    /**
     * The prediction text is kept exactly as received, or null when the Prediction key is missing.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;

    public Integer getBraridorId() {
        return braridorId;
    }

    public void setBraridorId(Integer braridorId) {
        this.braridorId = braridorId;
    }

    public PredictionDate getPredictionDate() {
        return predictionDate;
    }

    public void setPredictionDate(PredictionDate predictionDate) {
        this.predictionDate = predictionDate;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public Integer getRulingNumberId() {
        return rulingNumberId;
    }

    public void setRulingNumberId(Integer rulingNumberId) {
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

    public Integer getCmsFrequencyId() {
        return cmsFrequencyId;
    }

    public void setCmsFrequencyId(Integer cmsFrequencyId) {
        this.cmsFrequencyId = cmsFrequencyId;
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
