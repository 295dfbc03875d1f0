/*
 * Holds one record of luck values that Gson fills from JSON, each field bound to the exact,
 * case-sensitive key in its @SerializedName annotation. The getters and setters only read and
 * write those fields, with no checks or derived values.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyluck.getnumerologyluckbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumGetBraridorLuck {

    @SerializedName("BraridorLColor")
    @Expose
    private String braridorLColor;
    @SerializedName("BraridorLDay")
    @Expose
    private String braridorLDay;
    /**
     * The number arrives as a String, so any caller doing arithmetic has to parse it and deal with
     * text that is not numeric.
     */
    @SerializedName("BraridorLNumber")
    @Expose
    private String braridorLNumber;
    @SerializedName("BraridorLElement")
    @Expose
    private String braridorLElement;
    @SerializedName("BraridorLGemstone")
    @Expose
    private String braridorLGemstone;
    @SerializedName("RulingNumberName")
    @Expose
    private String rulingNumberName;
    /**
     * Boxed Integer: a missing or JSON null RulingNumberId leaves null here, and unboxing that
     * into an int throws NullPointerException.
     */
    @SerializedName("RulingNumberId")
    @Expose
    private Integer rulingNumberId;
    @SerializedName("RulingNumberEnName")
    @Expose
    private String rulingNumberEnName;

    /**
     * Kept as a String, unlike the Integer RulingNumberId, so comparing it with a number needs
     * parsing first.
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;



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

    public String getBraridorLColor() {
        return braridorLColor;
    }

    public void setBraridorLColor(String braridorLColor) {
        this.braridorLColor = braridorLColor;
    }

    public String getBraridorLDay() {
        return braridorLDay;
    }

    public void setBraridorLDay(String braridorLDay) {
        this.braridorLDay = braridorLDay;
    }

    public String getBraridorLNumber() {
        return braridorLNumber;
    }

    public void setBraridorLNumber(String braridorLNumber) {
        this.braridorLNumber = braridorLNumber;
    }

    public String getBraridorLElement() {
        return braridorLElement;
    }

    public void setBraridorLElement(String braridorLElement) {
        this.braridorLElement = braridorLElement;
    }

    public String getBraridorLGemstone() {
        return braridorLGemstone;
    }

    public void setBraridorLGemstone(String braridorLGemstone) {
        this.braridorLGemstone = braridorLGemstone;
    }

}
