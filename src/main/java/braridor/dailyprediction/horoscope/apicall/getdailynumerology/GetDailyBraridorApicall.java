/*
 * Fetches the daily prediction for a date and ruling number and hands the outcome to a listener.
 * updateDailyBraridor builds a fresh call, opens the dialog and enqueues the call. Either callback
 * closes the dialog and, unless the call was cancelled, turns the result into exactly one
 * onSuccess or onError. cancelCall acts on the call stored by the latest update, so it has no
 * effect before the first one.
 */
package braridor.dailyprediction.horoscope.apicall.getdailynumerology;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getdailynumerology.getdilynumerologybeandata.GetDailyBraridorResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one Retrofit request for daily braridor. It drives the progress dialog through
 * MainViewInterface and reports the result through the response interface.
 */
public class GetDailyBraridorApicall {
    /**
     * Used only to get the app header argument for each request.
     */
    Context context;
    private MainViewInterface mMainViewInterface;
    private GetDailyBraridorApiresponseInterface mGetDailyBraridorApiresponseInterface;

    private GetDailyBraridorResponse dailyResponse;

    /**
     * Holds only the most recent request; a second update overwrites it, so cancelCall can no
     * longer reach the earlier one, which still reports to the listener.
     */
    private Call<GetDailyBraridorResponse> call;


    public GetDailyBraridorApicall(MainViewInterface mainViewInterface, GetDailyBraridorApiresponseInterface mGetDailyBraridorApiresponseInterface, Context context) {
        mMainViewInterface = mainViewInterface;
        this.mGetDailyBraridorApiresponseInterface = mGetDailyBraridorApiresponseInterface;
        this.context = context;
    }

    /**
     * Both arguments go to the service unchecked; the call is created before showDialog, so if
     * creating it throws, no dialog is left open.
     */
    public void updateDailyBraridor(String predictionDate, String rulingNumberId) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).getGetDailyBraridorResponse(RetrofitClient.getAppHeader(context),predictionDate, rulingNumberId);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetDailyBraridorResponse>() {
            @Override
            public void onResponse(Call<GetDailyBraridorResponse> call, Response<GetDailyBraridorResponse> response) {

                // Hidden before the cancel check, so the dialog closes even when the result is
                // dropped.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {

                    // A non-2xx status and a 2xx reply with an empty body end in the same generic
                    // message, so the listener cannot tell them apart.
                    if (response.isSuccessful()) {
                        dailyResponse = response.body();
                        if (dailyResponse != null) {
                            mGetDailyBraridorApiresponseInterface.onSuccess(response.body());
                        } else {
                            mGetDailyBraridorApiresponseInterface.onError("Something went wrong \n" + "please try after some time.");
                        }
                    } else {
                        mGetDailyBraridorApiresponseInterface.onError("Something went wrong \n" + "please try after some time.");
                    }
                }

            }


            @Override
            public void onFailure(Call<GetDailyBraridorResponse> call, Throwable throwable) {
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {

                    // The three socket-level errors give the "slow" message, and ConnectException
                    // lands here too because it is a SocketException subclass; any other
                    // Throwable, such as a body Gson cannot parse, gets the connection message.
                    if (throwable instanceof SocketTimeoutException) {
                         mGetDailyBraridorApiresponseInterface.onError("Internet connection is slow please try again.");

                    } else if (throwable instanceof UnknownHostException) {
                        mGetDailyBraridorApiresponseInterface.onError("Internet connection is slow please try again.");

                    } else if (throwable instanceof SocketException) {
                        mGetDailyBraridorApiresponseInterface.onError("Internet connection is slow please try again.");
                    } else {
                        mGetDailyBraridorApiresponseInterface.onError("Please check your internet connection");
                    }
                }
            }
        });
    }

    /**
     * After cancel, Retrofit still calls onFailure, which hides the dialog but reports nothing
     * because isCanceled is true.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

}
