/*
 * Listener for the life path content call: a request that is not cancelled triggers exactly one of
 * these, and the success one receives a non-null body.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology;

import braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.getlifepathandnumerocontentbeandata.GetLifePathandNumeroContentBraridorResponse;

public interface GetLifePathAndNumeroContentApiresponseinterface {
    void onGetLifePathAndNumeroContentSuccess(GetLifePathandNumeroContentBraridorResponse getLifePathandNumeroContentBraridorResponse);
    void onGetLifePathAndNumeroContentError(String errorMsg);
}
