/*
 * Receives the outcome of the start-up request: the parsed reply on success, or a message ready to
 * show on failure.
 */
package braridor.dailyprediction.horoscope.apicall.apprefreshtoken;

import braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata.AppstartUpApiResponse;

public interface AppStartUpResponseInterface {

        void onSuccess(AppstartUpApiResponse response);

        void onError(String error);
    }
