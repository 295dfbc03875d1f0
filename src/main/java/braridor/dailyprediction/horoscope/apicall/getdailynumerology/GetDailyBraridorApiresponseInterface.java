/*
 * Listener for the daily call: a request that is not cancelled delivers either onSuccess with a
 * non-null body or onError with a message ready to display.
 */
package braridor.dailyprediction.horoscope.apicall.getdailynumerology;

import braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata.GetDailyBraridorResponse;

public interface GetDailyBraridorApiresponseInterface {
    void onSuccess(GetDailyBraridorResponse getDailyBraridorResponse);
    void onError(String errorMsg);
}
