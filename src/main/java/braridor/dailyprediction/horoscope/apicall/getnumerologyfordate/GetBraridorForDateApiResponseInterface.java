/*
 * Callback contract for the date request: onSuccess gets the parsed non-null body, onError gets a
 * message meant for display.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyfordate;

import braridor.dailyprediction.horoscope.apicall.getnumerologyfordate.getnumerologyfordatebeandata.BraridorFordateResponse;

public interface GetBraridorForDateApiResponseInterface {

    void onSuccess(BraridorFordateResponse body);

    void onError(String message);
}
