/*
 * Holds the "DateStr" text of a daily prediction date exactly as the server sent it. Nothing here
 * parses or checks its format.
 */
package braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PredictionDateDailyBraridor {

    @SerializedName("DateStr")
    @Expose
    private String dateStr;

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

}
