/*
 * Holds one record of a trait-summary response as Gson fills it from JSON. Each field is bound to
 * an exact, case-sensitive JSON key through @SerializedName, and the getters and setters only read
 * and write those fields. @Expose marks every field, so none is dropped when the Gson instance is
 * built to exclude fields without that annotation. A key absent from the JSON leaves its field
 * null.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatumGetBraridorTraitSumm {

    /**
     * Numeric values use boxed Integer rather than int, so a missing or JSON-null key reads back
     * as null. A caller that unboxes, as in int x = getBraridorTraitDescId(), then throws
     * NullPointerException.
     */
    @SerializedName("BraridorTraitDescId")
    @Expose
    private Integer braridorTraitDescId;
    @SerializedName("RulingNumberId")
    @Expose
    private Integer rulingNumberId;
    /**
     * Each name arrives as a pair of keys, one with the En infix and one without. Both are mapped
     * independently, and either may be null on its own.
     */
    @SerializedName("RulingNumberName")
    @Expose
    private String rulingNumberName;
    @SerializedName("RulingNumberEnName")
    @Expose
    private String rulingNumberEnName;
    @SerializedName("BraridorTraitId")
    @Expose
    private Integer braridorTraitId;
    @SerializedName("BraridorTraitName")
    @Expose
    private String braridorTraitName;
    @SerializedName("BraridorTraitEnName")
    @Expose
    private String braridorTraitEnName;
    @SerializedName("BraridorTraitNumber")
    @Expose
    private Integer braridorTraitNumber;
    /**
     * Unlike the other id fields this one is a String, so Gson reads a JSON number under this key
     * as its text; for example, 1 becomes "1".
     */
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * Free text; nothing here checks its length or format.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;

    public Integer getBraridorTraitDescId() {
        return braridorTraitDescId;
    }

    public void setBraridorTraitDescId(Integer braridorTraitDescId) {
        this.braridorTraitDescId = braridorTraitDescId;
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

    public Integer getBraridorTraitId() {
        return braridorTraitId;
    }

    public void setBraridorTraitId(Integer braridorTraitId) {
        this.braridorTraitId = braridorTraitId;
    }

    public String getBraridorTraitName() {
        return braridorTraitName;
    }

    public void setBraridorTraitName(String braridorTraitName) {
        this.braridorTraitName = braridorTraitName;
    }

    public String getBraridorTraitEnName() {
        return braridorTraitEnName;
    }

    public void setBraridorTraitEnName(String braridorTraitEnName) {
        this.braridorTraitEnName = braridorTraitEnName;
    }

    public Integer getBraridorTraitNumber() {
        return braridorTraitNumber;
    }

    public void setBraridorTraitNumber(Integer braridorTraitNumber) {
        this.braridorTraitNumber = braridorTraitNumber;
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
