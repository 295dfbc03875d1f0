/*
 * Sends the yearly numerology request through Retrofit and turns its outcome into one callback on
 * the response listener. updateNumerologyforyear builds the call, shows the view's dialog and
 * enqueues the call. Whichever of onResponse or onFailure runs hides the dialog first, then
 * reports only if the call was not canceled. cancelCall works on the stored call, so it does
 * nothing until updateNumerologyforyear has run. A canceled call reaches neither onSuccess nor
 * onError.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyforyear;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyforyear.getnumerologyforyearbeandata.NumerelogyForYearResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBraridorForYearApicall {
    /**
     * Only the latest call is kept. Calling updateNumerologyforyear again overwrites it, so
     * cancelCall can no longer reach the earlier call.
     */
    private Call<NumerelogyForYearResponse> call;
    private MainViewInterface mMainViewInterface;
    private GetBraridorForYearApiResponseInterface mGetBraridorForYearApiResponseInterface;
    /**
     * Set on every successful HTTP status to the parsed body, which is null when that body was
     * empty.
     */
    private NumerelogyForYearResponse yearResponse;
    Context context;
    public GetBraridorForYearApicall(MainViewInterface mMainViewInterface, GetBraridorForYearApiResponseInterface mGetBraridorForYearApiResponseInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mGetBraridorForYearApiResponseInterface = mGetBraridorForYearApiResponseInterface;
        this.context=context;
    }

    /**
     * The three strings go to getNumerologyforyearExpo in this order, after a header built from
     * context at call time.
     */
    public void updateNumerologyforyear(String predictionYear,String yearNumberId,String dateOfBirth) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).getNumerologyforyearExpo(RetrofitClient.getAppHeader(context),predictionYear,yearNumberId,dateOfBirth);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<NumerelogyForYearResponse>() {
            @Override
            public void onResponse(Call<NumerelogyForYearResponse> call, Response<NumerelogyForYearResponse> response) {
                mMainViewInterface.hideDialog();
                // After cancelCall the listener hears nothing, even if a response has already
                // arrived.
                if (!call.isCanceled()) {
                    // Any status outside 200 to 299 gets the generic message. Codes are not told
                    // apart here.
                    if (response.isSuccessful()) {
                        yearResponse = response.body();
                        // An empty body, for example from a 204 status, is reported as an error
                        // rather than passed on as null.
                        if (yearResponse != null) {
                            mGetBraridorForYearApiResponseInterface.onSuccess(response.body());
                        }else {
                            mGetBraridorForYearApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        mGetBraridorForYearApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<NumerelogyForYearResponse> call, Throwable throwable) {
                // Hidden before the cancel check, as in onResponse.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    if (!call.isCanceled()) {
                        // Timeouts, unknown hosts and socket errors all give the slow-connection
                        // message. Anything else, such as a failure to convert the body, gives the
                        // check-connection message.
                        if (throwable instanceof SocketTimeoutException) {
                            mGetBraridorForYearApiResponseInterface.onError("Internet connection is slow please try again.");
                        } else if (throwable instanceof UnknownHostException) {
                            mGetBraridorForYearApiResponseInterface.onError("Internet connection is slow please try again.");
                        } else if (throwable instanceof SocketException) {
                            mGetBraridorForYearApiResponseInterface.onError("Internet connection is slow please try again.");
                        } else {
                            mGetBraridorForYearApiResponseInterface.onError("Please check your internet connection");
                        }
                    }
                }
            }
        });
    }

    /**
     * Cancelling an enqueued call makes Retrofit invoke onFailure, which hides the dialog and then
     * stays silent because isCanceled is true.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
