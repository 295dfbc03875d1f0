/*
 * Receives ApicallCreateApp's outcome: either the non-null response body or a message to show the
 * user.
 */
package braridor.dailyprediction.horoscope.apicall.createapp;

import braridor.dailyprediction.horoscope.apicall.createapp.beandata.CreateAppresponse;

public interface CreateAppApiResponseInterface {
    void onSuccess(CreateAppresponse response);

    void onError(String msg);
}
