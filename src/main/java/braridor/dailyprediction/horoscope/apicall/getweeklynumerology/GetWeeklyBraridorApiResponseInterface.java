/*
 * Callback contract for the weekly request: onSuccess gets the parsed body, onError gets a
 * user-facing message string.
 */
package braridor.dailyprediction.horoscope.apicall.getweeklynumerology;

import braridor.dailyprediction.horoscope.apicall.getweeklynumerology.getweeklynumerologybeandata.WeeklyBraridorResponse;

public interface GetWeeklyBraridorApiResponseInterface {
    void onSuccess(WeeklyBraridorResponse response);
    void onError(String message);
}
