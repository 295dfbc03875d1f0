/*
 * Gson model for the birth path section of the profile response, filled by reflection from the
 * JSON key named in each @SerializedName and read back through plain getters and setters that do
 * no checks or conversion. The @Expose marks only take effect when the Gson instance is built to
 * skip unannotated fields.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BirthPathBraridor {

@SerializedName("LanguageId")
@Expose
private String languageId;
/**
 * An absent or null "BirthPathNumberId" key leaves this at 0, because Gson does not assign null to
 * a primitive field, so 0 cannot be told apart from a missing id.
 */
@SerializedName("BirthPathNumberId")
@Expose
private int birthPathNumberId;
@SerializedName("Prediction")
@Expose
private String prediction;
@SerializedName("BirthPathNumberName")
@Expose
private String birthPathNumberName;
@SerializedName("BirthPathNumberEnName")
@Expose
private String birthPathNumberEnName;

public int getBirthPathNumberId() {
return birthPathNumberId;
}

public void setBirthPathNumberId(int birthPathNumberId) {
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
