/*
 * Result callbacks for the trait summary request; GetBraridorTraitSummApicall passes onSuccess
 * only a non-null body and passes onError a message ready to display.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm;

import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata.GetBraridorTraitSummApiResponse;

public interface GetBraridorTraitSummApiResponseInterface {
    void onSuccess(GetBraridorTraitSummApiResponse braridorTraitSummApiResponse);

    void onError(String errorMessage);
}
