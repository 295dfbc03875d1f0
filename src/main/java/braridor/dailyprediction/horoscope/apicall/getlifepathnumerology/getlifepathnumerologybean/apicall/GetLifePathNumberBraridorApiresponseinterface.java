/*
 * Callback contract for the life path request: onSuccess receives the non-null parsed body, while
 * onError receives a message ready to show the user.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall;

import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata.GetLifePathBraridorResponse;

public interface GetLifePathNumberBraridorApiresponseinterface {

    void onSuccess(GetLifePathBraridorResponse body);

    void onError(String message);
}
