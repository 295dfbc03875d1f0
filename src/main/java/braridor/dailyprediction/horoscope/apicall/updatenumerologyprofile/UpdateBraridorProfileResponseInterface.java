/*
 * Callback contract for the profile update: onSuccess receives the non-null parsed response,
 * onError a user-facing message.
 */
package braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile;

import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.updatenumerologyprofilebeandata.UpdateBraridorProfileResponse;

public interface UpdateBraridorProfileResponseInterface {

    public void onSuccess(UpdateBraridorProfileResponse mUpdateBraridorProfileResponse);

    public void onError(String Msg);
}
