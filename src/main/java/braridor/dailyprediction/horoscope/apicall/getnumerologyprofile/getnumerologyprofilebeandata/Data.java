/*
 * Root payload of the numerology profile response, grouping the ruling number, birth path, love
 * compatibility and luck sections, each bound to the JSON object key in its @SerializedName. Gson
 * builds each nested object with its own model class, and the accessors only store and return
 * references.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the braridor profile response, made of four sections. Any section missing from the
 * JSON stays null here, so check each getter's result before use.
 */
public class Data {

    /**
     * The key must match the response spelling exactly; changing "Rulling" here without the
     * response changing too leaves this field null.
     */
    @SerializedName("RullingNumberSummary")
    @Expose
    private RullingNumberSummary rullingNumberSummary;
    @SerializedName("BirthPathBraridor")
    @Expose
    private BirthPathBraridor birthPathBraridor;
    @SerializedName("LoveCompatBraridor")
    @Expose
    private LoveCompatBraridor loveCompatBraridor;
    @SerializedName("BraridorLuckSummary")
    @Expose
    private BraridorLuckSummary braridorLuckSummary;

    public RullingNumberSummary getRullingNumberSummary() {
        return rullingNumberSummary;
    }

    public void setRullingNumberSummary(RullingNumberSummary rullingNumberSummary) {
        this.rullingNumberSummary = rullingNumberSummary;
    }

    public BirthPathBraridor getBirthPathBraridor() {
        return birthPathBraridor;
    }

    public void setBirthPathBraridor(BirthPathBraridor birthPathBraridor) {
        this.birthPathBraridor = birthPathBraridor;
    }

    public LoveCompatBraridor getLoveCompatBraridor() {
        return loveCompatBraridor;
    }

    public void setLoveCompatBraridor(LoveCompatBraridor loveCompatBraridor) {
        this.loveCompatBraridor = loveCompatBraridor;
    }

    /**
     * Luck values can be read here or through the lucky fields of getRullingNumberSummary, which
     * sit under different JSON keys.
     */
    public BraridorLuckSummary getBraridorLuckSummary() {
        return braridorLuckSummary;
    }

    public void setBraridorLuckSummary(BraridorLuckSummary braridorLuckSummary) {
        this.braridorLuckSummary = braridorLuckSummary;
    }
}
