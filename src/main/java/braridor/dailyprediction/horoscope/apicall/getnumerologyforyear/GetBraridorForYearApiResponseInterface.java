/*
 * Callback pair for the yearly numerology request: onSuccess gets the parsed body, and onError
 * gets a message for the user.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyforyear;

import braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.getnumerologyforyearbeandata.NumerelogyForYearResponse;

public interface GetBraridorForYearApiResponseInterface {
    void onSuccess(NumerelogyForYearResponse response);
    void onError(String msg);
}
