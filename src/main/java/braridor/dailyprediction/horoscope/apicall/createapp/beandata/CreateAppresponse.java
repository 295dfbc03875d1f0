/*
 * Wrapper of the app-user creation reply. Its "Data" object, holding the access token and AppUser,
 * binds to data.
 */
package braridor.dailyprediction.horoscope.apicall.createapp.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAppresponse {

    @SerializedName("Data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
