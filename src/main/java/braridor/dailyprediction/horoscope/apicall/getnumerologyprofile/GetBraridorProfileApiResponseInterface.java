/*
 * Listener for a braridor-profile request: onSuccess gets the parsed response, and onError gets a
 * message meant for display to the user.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile;

import braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata.GetBraridorProfileResponse;

public interface GetBraridorProfileApiResponseInterface {

    public void onSuccess(GetBraridorProfileResponse getNumerologyprofileResponse);

    public void onError(String error);
}
