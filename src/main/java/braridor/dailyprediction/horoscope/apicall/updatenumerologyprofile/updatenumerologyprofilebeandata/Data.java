/*
 * Gson-mapped holder for a user profile: id, name and date of birth plus four integer ids named
 * after numerology numbers, each bound to its JSON key by @SerializedName. It holds no validation
 * or computation; every value is stored exactly as delivered and read back through plain getters
 * and setters.
 */
package braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.updatenumerologyprofilebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("AppUserId")
    @Expose
    private int appUserId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Kept as an unparsed string, so its format is whatever the JSON carries and callers must
     * parse it themselves.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * Gson leaves a primitive int at 0 when its key is absent or null, so for these four ids 0 can
     * mean either a real id or no value at all.
     */
    @SerializedName("RulingNumberId")
    @Expose
    private int rulingNumberId;
    @SerializedName("PsychicNumberId")
    @Expose
    private int psychicNumberId;
    @SerializedName("YearNumberId")
    @Expose
    private int yearNumberId;
    @SerializedName("BirthPathNumberId")
    @Expose
    private int birthPathNumberId;

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getRulingNumberId() {
        return rulingNumberId;
    }

    public void setRulingNumberId(int rulingNumberId) {
        this.rulingNumberId = rulingNumberId;
    }

    public int getPsychicNumberId() {
        return psychicNumberId;
    }

    public void setPsychicNumberId(int psychicNumberId) {
        this.psychicNumberId = psychicNumberId;
    }

    public int getYearNumberId() {
        return yearNumberId;
    }

    public void setYearNumberId(int yearNumberId) {
        this.yearNumberId = yearNumberId;
    }

    public int getBirthPathNumberId() {
        return birthPathNumberId;
    }

    public void setBirthPathNumberId(int birthPathNumberId) {
        this.birthPathNumberId = birthPathNumberId;
    }

}
