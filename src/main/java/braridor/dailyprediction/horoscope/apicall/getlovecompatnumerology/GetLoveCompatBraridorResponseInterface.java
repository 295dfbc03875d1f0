/*
 * Receives the love compatibility outcome: the non-null parsed body on success, or a user-facing
 * message on error.
 */
package braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology;

import braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.getlovecompatnumerologybeandata.GetLoveCompatNumerologyresponse;

public interface GetLoveCompatBraridorResponseInterface {
    void onSuccess(GetLoveCompatNumerologyresponse body);

    void onError(String message);
}
