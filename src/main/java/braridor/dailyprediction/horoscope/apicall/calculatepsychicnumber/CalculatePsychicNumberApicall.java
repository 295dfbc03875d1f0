/*
 * Builds a Retrofit call from the birth-date string and the app header, shows a progress dialog,
 * and routes the reply to the response interface as either the parsed body or a fixed error
 * message. The newest Call is stored so cancelCall can stop it. A canceled call hides the dialog
 * and then returns without notifying the listener. Unlike the start-up call, nothing is saved
 * locally; the body goes straight to onSuccess.
 */
package braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.calculatepsychicnumber.calculatepsychicnumberbeandata.CalculatePsychicNumberResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the psychic-number request for a birth date and reports the result through the response
 * interface.
 */
public class CalculatePsychicNumberApicall {

    private MainViewInterface mMainViewInterface;
    Context context;
    private CalculatePsychicNumberResponseInterface mCalculatePsychicNumberResponseInterface;

    private CalculatePsychicNumberResponse psychicNumberResponse;
    /**
     * Each updateCalculatePsychic call replaces this, so cancelCall only reaches the most recent
     * request.
     */
    private Call<CalculatePsychicNumberResponse> call;

    public CalculatePsychicNumberApicall(MainViewInterface mainViewInterface, CalculatePsychicNumberResponseInterface calculatePsychicNumberResponseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mCalculatePsychicNumberResponseInterface = calculatePsychicNumberResponseInterface;
        this.context = context;
    }

    /**
     * The date string is sent exactly as given. No format check happens here, so the server
     * decides what it accepts.
     */
    public void updateCalculatePsychic(final String dateOfBirth) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).getCalculatePsychicNumberResponse(RetrofitClient.getAppHeader(context), dateOfBirth);

        mMainViewInterface.showDialog();

        call.enqueue(new Callback<CalculatePsychicNumberResponse>() {
            @Override
            public void onResponse(Call<CalculatePsychicNumberResponse> call, Response<CalculatePsychicNumberResponse> response) {

                // The dialog is dismissed before the cancel check so it does not stay on screen
                // after cancelCall.
                mMainViewInterface.hideDialog();
                if (call.isCanceled()) {
                    return;
                }

                // Only a 2xx reply with a body reaches onSuccess. A 2xx with no body and any
                // non-2xx status both yield the same generic message.
                if (response.isSuccessful()) {
                    psychicNumberResponse = response.body();
                    if (psychicNumberResponse != null) {
                        mCalculatePsychicNumberResponseInterface.onSuccess(response.body());
                    } else {
                        mCalculatePsychicNumberResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    mCalculatePsychicNumberResponseInterface.onError("Something went wrong \nplease try after some time.");
                }
            }

            @Override
            public void onFailure(Call<CalculatePsychicNumberResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                if (call.isCanceled()) {
                    return;
                }
                // Timeouts, unknown hosts and other socket errors map to the slow-connection text.
                // Everything else, such as a reply that fails to parse, falls to the
                // check-connection text.
                if (t instanceof SocketTimeoutException) {

                    mCalculatePsychicNumberResponseInterface.onError("Internet connection is slow \nplease try again.");
                } else if (t instanceof UnknownHostException) {

                    mCalculatePsychicNumberResponseInterface.onError("Internet connection is slow \nplease try again.");
                } else if (t instanceof SocketException) {

                    mCalculatePsychicNumberResponseInterface.onError("Internet connection is slow \nplease try again.");
                } else {

                    mCalculatePsychicNumberResponseInterface.onError("Please check your internet connection");
                }
            }

        });
    }

    public void cancelCall() {

        // Does nothing when no request has been made yet.
        if (call != null) {
            call.cancel();
        }
    }
}
