/*
 * Receives the ruling-number request outcome: GetRulingNumberApicall passes onSuccess a non-null
 * body and passes onError a message to show the user.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumber;

import braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata.GetRulingNumberResponse;

public interface GetRulingNumberApiResponseInterface {

    void onSuccess(GetRulingNumberResponse getRulingNumberResponse);

    void onError(String error);

}
