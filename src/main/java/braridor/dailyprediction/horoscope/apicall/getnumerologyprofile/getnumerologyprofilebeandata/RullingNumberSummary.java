/*
 * Gson model for the ruling number section of the profile response, holding the ruling number
 * identity, a day of birth, two prediction texts and four lucky attributes. Each field binds to
 * the JSON key in its @SerializedName, and the accessors pass values through unchanged, so callers
 * must do all validation.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RullingNumberSummary {

@SerializedName("LanguageId")
@Expose
private String languageId;
/**
 * Like dayOfBirth below, this int stays 0 when its key is missing, so 0 also stands for a value
 * that was not sent.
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
/**
 * Gson reads an int here, so a non-numeric string under this key makes the whole parse fail rather
 * than just this field.
 */
@SerializedName("DayOfBirth")
@Expose
private int dayOfBirth;
/**
 * "Prediction" and "RulingBirthPrediction" are distinct keys read independently; a missing one is
 * null without affecting the other.
 */
@SerializedName("Prediction")
@Expose
private String prediction;
@SerializedName("RulingBirthPrediction")
@Expose
private String rulingBirthPrediction;
/**
 * These lucky keys are spelled in full ("BraridorLuckyColor"), unlike the shortened
 * "BraridorL..." keys in BraridorLuckSummary. Copying values between the two classes needs a
 * field-by-field mapping.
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
/**
 * Only four lucky keys are bound here, with no lucky number field, unlike BraridorLNumber in
 * BraridorLuckSummary.
 */
@SerializedName("BraridorLuckyGemstone")
@Expose
private String braridorLuckyGemstone;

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

/**
 * Returns 0 when the response omitted the day of birth.
 */
public int getDayOfBirth() {
return dayOfBirth;
}

public void setDayOfBirth(int dayOfBirth) {
this.dayOfBirth = dayOfBirth;
}

}
