/*
 * Gson-mapped body of a ruling-number result. It holds the date of birth as a String under the key
 * DateofBirth and the ruling number id as a boxed Integer that stays null when its key is absent.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("DateofBirth")
    @Expose
    private String dateofBirth;
    @SerializedName("RulingNumberId")
    @Expose
    private Integer rulingNumberId;

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public Integer getRulingNumberId() {
        return rulingNumberId;
    }

    public void setRulingNumberId(Integer rulingNumberId) {
        this.rulingNumberId = rulingNumberId;
    }

}
