package braridor.dailyprediction.horoscope.apicall.getnumerologynumber.getnumerologynumberbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model holding a date of birth and its braridor id. The id is a boxed Integer, so a
 * missing key gives null.
 */
public class GetBraridorNumberData {


    @SerializedName("DateofBirth")
    @Expose
    private String dateofBirth;


    @SerializedName("BraridorNumberId")
    @Expose
    private Integer braridorNumberId;


    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public Integer getBraridorNumberId() {
        return braridorNumberId;
    }

    public void setBraridorNumberId(Integer braridorNumberId) {
        this.braridorNumberId = braridorNumberId;
    }


}
