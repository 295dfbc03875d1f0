/*
 * Receives a braridor-number outcome: the parsed response on success, or a message ready to show
 * the user on error.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologynumber;

import braridor.dailyprediction.horoscope.apicall.getnumerologynumber.getnumerologynumberbeandata.GetBraridorNumberResponse;

public interface GetBraridorNumberApiResponseInterface {
    public void onSuccess(GetBraridorNumberResponse getBraridorNumberBeanResposnse);

    public void onError(String error);
}
