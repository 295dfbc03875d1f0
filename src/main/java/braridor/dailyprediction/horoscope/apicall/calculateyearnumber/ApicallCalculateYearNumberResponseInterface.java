/*
 * ApicallCalculateYearNumber passes onSuccess only non-null bodies, and passes onError a message
 * ready to show.
 */
package braridor.dailyprediction.horoscope.apicall.calculateyearnumber;

import braridor.dailyprediction.horoscope.apicall.calculateyearnumber.calculateyearnumberbeandata.CalculateYearNumberResponse;

public interface ApicallCalculateYearNumberResponseInterface {
    void onSuccess(CalculateYearNumberResponse response);

    void onError(String msg);
}
