/*
 * Holds one ruling-number record as Gson reads it from JSON: each field's @SerializedName gives
 * the exact JSON key it maps to, and the getters and setters only read and write those fields.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumGetRulingNumberSumm {

    /**
     * Integer rather than int, so a response that omits DayOfBirth leaves null here instead of 0;
     * callers that unbox it must check for null first.
     */
    @SerializedName("DayOfBirth")
    @Expose
    private Integer dayOfBirth;
    /**
     * Read as a String, unlike the Integer ids here, so a JSON number under LanguageId would be
     * kept as its text rather than as a number.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * The four lucky fields are plain strings stored as received; nothing in this class validates
     * or normalises them.
     */
    @SerializedName("BraridorLuckyColor")
    @Expose
    private String braridorLuckyColor;
    @SerializedName("BraridorLuckyDay")
    @Expose
    private String braridorLuckyDay;
    @SerializedName("BraridorLuckyElement")
    @Expose
    private String braridorLuckyElement;
    @SerializedName("BraridorLuckyGemstone")
    @Expose
    private String braridorLuckyGemstone;
    @SerializedName("Prediction")
    @Expose
    private String prediction;
    /**
     * Kept apart from Prediction under its own JSON key; this class never merges the two texts or
     * picks between them.
     */
    @SerializedName("RulingBirthPrediction")
    @Expose
    private String rulingBirthPrediction;
    /**
     * RulingNumberEnName and RulingNumberName arrive as separate keys, so one record can hold two
     * different texts for the same number.
     */
    @SerializedName("RulingNumberEnName")
    @Expose
    private String rulingNumberEnName;
    /**
     * Integer like DayOfBirth: null when the key is missing, and the setter accepts null too.
     */
    @SerializedName("RulingNumberId")
    @Expose
    private Integer rulingNumberId;
    @SerializedName("RulingNumberName")
    @Expose
    private String rulingNumberName;

    public Integer getRulingNumberId() {
        return rulingNumberId;
    }

    public void setRulingNumberId(Integer rulingNumberId) {
        this.rulingNumberId = rulingNumberId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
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

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public String getBraridorLuckyColor() {
        return braridorLuckyColor;
    }

    public void setBraridorLuckyColor(String braridorLuckyColor) {
        this.braridorLuckyColor = braridorLuckyColor;
    }

    public String getBraridorLuckyDay() {
        return braridorLuckyDay;
    }

    public void setBraridorLuckyDay(String braridorLuckyDay) {
        this.braridorLuckyDay = braridorLuckyDay;
    }

    public String getBraridorLuckyElement() {
        return braridorLuckyElement;
    }

    public void setBraridorLuckyElement(String braridorLuckyElement) {
        this.braridorLuckyElement = braridorLuckyElement;
    }

    public String getBraridorLuckyGemstone() {
        return braridorLuckyGemstone;
    }

    public void setBraridorLuckyGemstone(String braridorLuckyGemstone) {
        this.braridorLuckyGemstone = braridorLuckyGemstone;
    }

    public String getRulingBirthPrediction() {
        return rulingBirthPrediction;
    }

    public void setRulingBirthPrediction(String rulingBirthPrediction) {
        this.rulingBirthPrediction = rulingBirthPrediction;
    }

    public Integer getDayOfBirth() {
        return dayOfBirth;
    }

    public void setDayOfBirth(Integer dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

}
