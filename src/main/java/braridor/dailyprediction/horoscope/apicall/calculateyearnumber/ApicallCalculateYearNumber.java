/*
 * Sends the year-number request for a date of birth through Retrofit and reports the outcome to a
 * listener. updateCalculateYearNumber builds the call, shows the view's dialog and enqueues the
 * call. The callback hides the dialog and then hands the listener either the body or one of a few
 * fixed error texts. The latest Call is kept so cancelCall can stop it, and a cancelled call
 * reports nothing.
 */
package braridor.dailyprediction.horoscope.apicall.calculateyearnumber;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.calculateyearnumber.calculateyearnumberbeandata.CalculateYearNumberResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApicallCalculateYearNumber {

    private MainViewInterface mMainViewInterface;
    /**
     * Each updateCalculateYearNumber replaces this. It is null until the first request, which is
     * why cancelCall checks it.
     */
    private Call<CalculateYearNumberResponse> call;
    private CalculateYearNumberResponse yearNumberResponse;
    private ApicallCalculateYearNumberResponseInterface mApicallCalculateYearNumberResponseInterface;
    Context context;

    public ApicallCalculateYearNumber(MainViewInterface activity,
                                      ApicallCalculateYearNumberResponseInterface ApicallCalculateYearNumberResponseInterface, Context context) {
        mMainViewInterface = activity;
        mApicallCalculateYearNumberResponseInterface = ApicallCalculateYearNumberResponseInterface;
        this.context = context;

    }


    public void updateCalculateYearNumber(String date_of_birth) {
        ApicallInterface apicallInterface = RetrofitClient.getClient().create(ApicallInterface.class);
        call = apicallInterface.CalculateYearNumberExpo(RetrofitClient.getAppHeader(context), date_of_birth);

        // Retrofit runs exactly one of onResponse or onFailure for each enqueued call, and both
        // hide the dialog, so each show is matched by one hide.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<CalculateYearNumberResponse>() {
            @Override
            public void onResponse(Call<CalculateYearNumberResponse> call, Response<CalculateYearNumberResponse> response) {
                // The dialog is hidden before the cancel check, so a cancelled request still
                // clears it while sending nothing to the listener.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        yearNumberResponse = response.body();
                        // A 2xx reply can still have a null body, such as an empty 204. That case
                        // is reported as an error rather than passing null to onSuccess.
                        if (yearNumberResponse != null) {
                            mApicallCalculateYearNumberResponseInterface.onSuccess(response.body());
                        } else {
                            mApicallCalculateYearNumberResponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                        }

                    } else {
                        // Any status outside 200 to 299, for example a 500, gets the same generic
                        // text as a null body.
                        mApicallCalculateYearNumberResponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<CalculateYearNumberResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                // Cancelling through cancelCall makes Retrofit call onFailure, and this check
                // keeps that from showing a network error.
                if (!call.isCanceled()) {
                    // Timeouts, unknown hosts and socket errors all give the same slow-connection
                    // text. Any other Throwable, including a body that fails to convert, falls to
                    // the last branch.
                    if (t instanceof SocketTimeoutException) {
                        mApicallCalculateYearNumberResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mApicallCalculateYearNumberResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else if (t instanceof SocketException) {
                        mApicallCalculateYearNumberResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else {
                        mApicallCalculateYearNumberResponseInterface.onError("Please check your internet connection");
                    }
                }
            }
        });
    }

    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
