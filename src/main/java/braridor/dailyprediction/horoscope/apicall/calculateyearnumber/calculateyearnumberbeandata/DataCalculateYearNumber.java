/*
 * Holds a date of birth and a year number id that Gson reads from the JSON keys DateofBirth and
 * YearNumberId. Both fields are objects, so a missing key leaves the field null.
 */
package braridor.dailyprediction.horoscope.apicall.calculateyearnumber.calculateyearnumberbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataCalculateYearNumber {

    @SerializedName("DateofBirth")
    @Expose
    private String dateofBirth;
    @SerializedName("YearNumberId")
    @Expose
    private Integer yearNumberId;

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public Integer getYearNumberId() {
        return yearNumberId;
    }

    public void setYearNumberId(Integer yearNumberId) {
        this.yearNumberId = yearNumberId;
    }

}
