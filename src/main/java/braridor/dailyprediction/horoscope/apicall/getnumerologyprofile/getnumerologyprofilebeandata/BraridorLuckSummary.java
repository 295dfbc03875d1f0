/*
 * Gson model for the luck section of the profile response, holding the ruling number identity
 * together with lucky color, day, number, element and gemstone values. Gson fills each field from
 * the JSON key in its @SerializedName, and the accessors pass values through unchanged. Every luck
 * value, including the lucky number, is held as a String exactly as sent, so any numeric use needs
 * parsing by the caller.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the luck section. It shares the ruling number keys with RullingNumberSummary, but
 * its luck keys differ: "BraridorLColor" here against "BraridorLuckyColor" there. The two
 * classes cannot be swapped for each other.
 */
public class BraridorLuckSummary {

@SerializedName("LanguageId")
@Expose
private String languageId;
/**
 * Stays 0 when the "RulingNumberId" key is absent or null, since Gson leaves primitive fields at
 * their default.
 */
@SerializedName("RulingNumberId")
@Expose
private int rulingNumberId;
@SerializedName("RulingNumberName")
@Expose
private String rulingNumberName;
@SerializedName("RulingNumberEnName")
@Expose
private String rulingNumberEnName;
@SerializedName("BraridorLColor")
@Expose
private String braridorLColor;
@SerializedName("BraridorLDay")
@Expose
private String braridorLDay;
/**
 * This key has no counterpart in RullingNumberSummary, which binds only four lucky keys and no
 * lucky number.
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

    /**
     * The ruling number accessors have the same names as those in RullingNumberSummary, but the
     * two classes share no interface, so code reading these values must handle each type
     * separately.
     */
    public int getRulingNumberId() {
        return rulingNumberId;
    }

    public void setRulingNumberId(int rulingNumberId) {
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
