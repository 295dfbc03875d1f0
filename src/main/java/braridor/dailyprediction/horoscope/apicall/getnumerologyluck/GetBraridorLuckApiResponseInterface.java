package braridor.dailyprediction.horoscope.apicall.getnumerologyluck;

import braridor.dailyprediction.horoscope.apicall.getnumerologyluck.getnumerologyluckbeandata.GetBraridorLuckResponse;

/**
 * Result callback for the luck request. Some failures reach neither method; see
 * GetBraridorLuckApicall.
 */
public interface GetBraridorLuckApiResponseInterface {
    void onSuccess(GetBraridorLuckResponse response);
    void onError(String msg);
}
