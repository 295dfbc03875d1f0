/*
 * Maps one daily prediction record from the JSON reply onto Java fields, binding each to the
 * capitalised key named in its @SerializedName. It pairs numeric ids with name strings for the
 * ruling number and the frequency, and nests the prediction date in its own object. The getters
 * and setters only read and write the fields.
 */
package braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumDailyBraridor {

    /**
     * Primitive int: an absent or null "BraridorId" leaves 0, which looks the same as a real 0.
     * The same holds for RulingNumberId and CmsFrequencyId.
     */
    @SerializedName("BraridorId")
    @Expose
    private int braridorId;
    /**
     * Must arrive as a JSON object that maps onto PredictionDateDailyBraridor. If the server
     * sends a plain string here, Gson fails and the whole reply is lost.
     */
    @SerializedName("PredictionDate")
    @Expose
    private PredictionDateDailyBraridor predictionDate;
    /**
     * A String even though the other ids here are int, so it is compared as text.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("RulingNumberId")
    @Expose
    private int rulingNumberId;
    /**
     * The name and EnName values arrive as separate strings, and a missing key leaves null, so
     * callers that show them need a null check.
     */
    @SerializedName("RulingNumberName")
    @Expose
    private String rulingNumberName;
    @SerializedName("RulingNumberEnName")
    @Expose
    private String rulingNumberEnName;
    @SerializedName("CmsFrequencyId")
    @Expose
    private int cmsFrequencyId;
    /**
     * A free string beside CmsFrequencyId; nothing here checks that the two agree.
     */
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
     * The prediction text itself; it is null when the key is absent or null.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;

    public int getBraridorId() {
        return braridorId;
    }

    /**
     * Gson fills fields by reflection rather than through these setters, so logic added to a
     * setter would not run during parsing.
     */
    public void setBraridorId(int braridorId) {
        this.braridorId = braridorId;
    }

    /**
     * Returns null when "PredictionDate" is missing, so calls chained on the result need a null
     * check.
     */
    public PredictionDateDailyBraridor getPredictionDate() {
        return predictionDate;
    }

    public void setPredictionDate(PredictionDateDailyBraridor predictionDate) {
        this.predictionDate = predictionDate;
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
