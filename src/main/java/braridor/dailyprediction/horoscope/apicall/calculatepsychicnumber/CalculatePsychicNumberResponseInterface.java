/*
 * Callback pair for the psychic-number request: onSuccess receives the non-null parsed body, and
 * onError receives a message ready to show.
 */
package braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber;

import braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber.calculatepsychicnumberbeandata.CalculatePsychicNumberResponse;

public interface CalculatePsychicNumberResponseInterface {

        void onSuccess(CalculatePsychicNumberResponse response);

        void onError(String error);
    }
