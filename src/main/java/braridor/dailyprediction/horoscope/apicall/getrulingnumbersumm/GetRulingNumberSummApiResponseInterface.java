/*
 * Callback pair for the ruling-number summary request: GetRulingNumberSummApicall calls onSuccess
 * only with a non-null body and calls onError with a user-facing message.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm;

import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.GetRulingNumberSummResponse;

public interface GetRulingNumberSummApiResponseInterface {

    void onSuccess(GetRulingNumberSummResponse getRulingNumberSummResponse);

    void onError(String error);

}
