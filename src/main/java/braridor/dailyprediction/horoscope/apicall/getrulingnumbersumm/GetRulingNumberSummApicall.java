/*
 * Fetches the ruling-number summary for a day of birth, ruling number id and date of birth, and
 * passes the result to the response interface given at construction. updateRulingNumberSumm builds
 * the Retrofit call with the header from the stored context, shows the dialog and enqueues the
 * call. Both callbacks hide the dialog first, then, unless the call was cancelled, report the body
 * via onSuccess or a message via onError. cancelCall cancels only the latest call.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumbersumm.getrulingnumbersummbeandata.GetRulingNumberSummResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRulingNumberSummApicall {

    private MainViewInterface mMainViewInterface;
    private GetRulingNumberSummApiResponseInterface mGetRulingNumberSummApiResponseInterface;
    private GetRulingNumberSummResponse rulingNumberSummResponse;
    /**
     * Overwritten by each updateRulingNumberSumm, so cancelCall reaches only the newest request.
     */
    private Call<GetRulingNumberSummResponse> call;
/**
 * Needed by RetrofitClient.getAppHeader each time a request is built, and held for the lifetime of
 * this object.
 */
Context context;
    /*
     *  Constructor
     * */
    public GetRulingNumberSummApicall(MainViewInterface mainViewInterface,
                                      GetRulingNumberSummApiResponseInterface responseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mGetRulingNumberSummApiResponseInterface = responseInterface;
        this.context=context;
    }

    /**
     * Arguments go to the request in this order: day of birth, ruling number id, date of birth. All
     * are strings, so an Integer ruling number id from Data needs converting first.
     */
    public void updateRulingNumberSumm(String dayOfBirth, String rulingNumberId, String dateOfBirth) {

        call = RetrofitClient.getClient().create(ApicallInterface.class).getRulingNumberSummResponse(RetrofitClient.getAppHeader(context),dayOfBirth, rulingNumberId, dateOfBirth);
        // The dialog is shown after the call is built but before it is enqueued, so each path
        // through the callbacks below has a matching hideDialog.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetRulingNumberSummResponse>() {
            @Override
            public void onResponse(Call<GetRulingNumberSummResponse> call, Response<GetRulingNumberSummResponse> response) {
                // Hiding comes before the cancellation check, so a cancelled call does not leave
                // the dialog showing.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        rulingNumberSummResponse = response.body();
                        // A 2xx reply whose body is null, for example 204 No Content, is reported
                        // as an error instead of reaching onSuccess with null.
                        if (rulingNumberSummResponse != null) {

                            mGetRulingNumberSummApiResponseInterface.onSuccess(response.body());

                        } else {
                            mGetRulingNumberSummApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }

                    } else {
                        // Any non-2xx status, such as 404 or 500, gets the same message as a null
                        // body; the error body is not read.
                        mGetRulingNumberSummApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetRulingNumberSummResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();

                if (!call.isCanceled()) {
                    // The three network exceptions are checked in this order, but all of them give
                    // the same slow-connection message.
                    if (t instanceof SocketTimeoutException) {
                        mGetRulingNumberSummApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mGetRulingNumberSummApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mGetRulingNumberSummApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else {
                        // Other failures, including a body Gson cannot parse, land here.
                        mGetRulingNumberSummApiResponseInterface.onError("Please check your internet connection");
                    }
                }
            }
        });
    }

    /**
     * Has no effect before updateRulingNumberSumm has run. Once a call is cancelled, onFailure
     * sees isCanceled() as true and only hides the dialog.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
