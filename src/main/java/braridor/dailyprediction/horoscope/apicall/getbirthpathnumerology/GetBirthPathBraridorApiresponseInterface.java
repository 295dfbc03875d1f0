/*
 * GetBirthPathBraridorApicall passes onSuccess only a non-null response body, and passes onError a
 * message ready to display.
 */
package braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology;

import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata.GetBirthpathBraridorResponse;

public interface GetBirthPathBraridorApiresponseInterface {
    void onSuccess(GetBirthpathBraridorResponse response);

    void onError(String msg);
}
