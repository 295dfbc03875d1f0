/*
 * Gson wrapper whose JSON key "Data" maps to a field and accessors named dataCalculateYearNumber.
 * Renaming them is safe only while the SerializedName annotation stays.
 */
package braridor.dailyprediction.horoscope.apicall.calculateyearnumber.calculateyearnumberbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculateYearNumberResponse {

    @SerializedName("Data")
    @Expose
    private DataCalculateYearNumber dataCalculateYearNumber;

    public DataCalculateYearNumber getDataCalculateYearNumber() {
        return dataCalculateYearNumber;
    }

    public void setDataCalculateYearNumber(DataCalculateYearNumber dataCalculateYearNumber) {
        this.dataCalculateYearNumber = dataCalculateYearNumber;
    }

}
