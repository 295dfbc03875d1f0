/*
 * Gson model for the love compatibility section of the profile response, keyed by a compatibility
 * id and a psychic number with its names, plus a prediction text. Fields map one-to-one to JSON
 * keys, and the accessors add no logic.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoveCompatBraridor {

/**
 * Both int ids stay 0 when their keys are missing or null in the JSON, since Gson does not assign
 * null to primitive fields.
 */
@SerializedName("CompatBraridorId")
@Expose
private int compatBraridorId;
@SerializedName("PsychicNumberId")
@Expose
private int psychicNumberId;
@SerializedName("PsychicNumberName")
@Expose
private String psychicNumberName;
@SerializedName("PsychicNumberEnName")
@Expose
private String psychicNumberEnName;
@SerializedName("LanguageId")
@Expose
private String languageId;
/**
 * Holds the prediction text as sent; nothing here trims or formats it.
 */
@SerializedName("Prediction")
@Expose
private String prediction;

public int getCompatBraridorId() {
return compatBraridorId;
}

public void setCompatBraridorId(int compatBraridorId) {
this.compatBraridorId = compatBraridorId;
}

public int getPsychicNumberId() {
return psychicNumberId;
}

public void setPsychicNumberId(int psychicNumberId) {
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
