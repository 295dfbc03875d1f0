/*
 * Sends the weekly request for a prediction date and ruling number through Retrofit and shows the
 * loading dialog while it runs. updateWeeklyBraridor builds and enqueues the call. The callbacks
 * first hide the dialog, then make exactly one listener call, onSuccess or onError, unless the
 * request was cancelled. cancelCall lets the owner silence a pending request.
 */
package braridor.dailyprediction.horoscope.apicall.getweeklynumerology;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getweeklynumerology.getweeklynumerologybeandata.WeeklyBraridorResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches weekly braridor and reports the result to a listener. Only the most recent request is
 * kept in call, so cancelCall stops just that one.
 */
public class GetWeeklyBraridorApicall {
    private MainViewInterface mMainViewInterface;
    private GetWeeklyBraridorApiResponseInterface mWeeklyBraridorApiResponseInterface;
    /**
     * Holds the body of the latest successful HTTP response, which may be null; it is overwritten
     * on every successful response.
     */
    private WeeklyBraridorResponse weeklyResponse;
    private Call<WeeklyBraridorResponse> call;
    Context context;

    public GetWeeklyBraridorApicall(MainViewInterface mMainViewInterface, GetWeeklyBraridorApiResponseInterface mWeeklyBraridorApiResponseInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mWeeklyBraridorApiResponseInterface = mWeeklyBraridorApiResponseInterface;
        this.context = context;
    }

    public void updateWeeklyBraridor(String predictionDate, String rulingNumberId) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).getWeeklyBraridorResponse(RetrofitClient.getAppHeader(context), predictionDate, rulingNumberId);
        // The dialog is shown only after the call is built, and both callbacks hide it, so it
        // closes whether the request succeeds, fails or was cancelled.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<WeeklyBraridorResponse>() {
            @Override
            public void onResponse(Call<WeeklyBraridorResponse> call, Response<WeeklyBraridorResponse> response) {
                mMainViewInterface.hideDialog();
                // Here call is the callback's parameter, shadowing the field, so the check tests
                // the request that actually finished; a cancelled one reports nothing to the
                // listener.
                if (call.isCanceled()) {

                } else {
                    if (response.isSuccessful()) {
                        weeklyResponse = response.body();
                        // A 2xx response can still carry no body, for example a 204; that case is
                        // reported as an error rather than passing null to onSuccess.
                        if (weeklyResponse != null) {
                            mWeeklyBraridorApiResponseInterface.onSuccess(response.body());
                        } else {
                            mWeeklyBraridorApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        // Non-2xx status codes get the same generic message; neither the status
                        // code nor the error body is passed on.
                        mWeeklyBraridorApiResponseInterface.onError("Something went wrong \nplease try after some time.");

                    }
                }
            }

            @Override
            public void onFailure(Call<WeeklyBraridorResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                if (call.isCanceled()) {
                } else {
                    // Timeouts, unresolved hosts and socket errors all map to the same
                    // slow-connection text; any other Throwable, including a body that fails to
                    // convert, falls to the last branch.
                    if (t instanceof SocketTimeoutException) {
                        mWeeklyBraridorApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mWeeklyBraridorApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mWeeklyBraridorApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else {
                        mWeeklyBraridorApiResponseInterface.onError("Please check your internet connection");
                    }
                }
            }
        });
    }

    public void cancelCall() {
        if (null != call) {
            call.cancel();
        }
    }
}
