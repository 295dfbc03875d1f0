/*
 * Sends the luck request through Retrofit and reports its outcome to the luck listener.
 * updateBraridorLuck shows the view's dialog and then enqueues the call. onResponse or onFailure
 * hides that dialog before anything else and reports only when the call was not canceled. Unlike
 * the yearly request, error statuses 404 and 500 get the short message "Fail", so the listener can
 * tell them apart from other failures.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyluck;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyluck.getnumerologyluckbeandata.GetBraridorLuckResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBraridorLuckApicall {
    private Call<GetBraridorLuckResponse> call;
    private MainViewInterface mMainViewInterface;
    private GetBraridorLuckApiResponseInterface mGetBraridorLuckApiResponseInterface;
    /**
     * Holds the body from the latest successful status, or null if that body was empty.
     */
    private GetBraridorLuckResponse luckResponse;
    /**
     * Package-private and read only when the request is built, to produce the app header.
     */
    Context context;
    public GetBraridorLuckApicall(MainViewInterface mMainViewInterface, GetBraridorLuckApiResponseInterface mGetBraridorLuckApiResponseInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mGetBraridorLuckApiResponseInterface = mGetBraridorLuckApiResponseInterface;
        this.context=context;
    }

    /**
     * Takes no prediction year, unlike the year request. It replaces any earlier stored call.
     */
    public void updateBraridorLuck(String rulingNumberId, String birthdate) {
        // After the header, the arguments go in the order rulingNumberId, then birthdate.
        call = RetrofitClient.getClient().create(ApicallInterface.class).getBraridorLuckResponse(RetrofitClient.getAppHeader(context),rulingNumberId,birthdate);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetBraridorLuckResponse>() {
            @Override
            public void onResponse(Call<GetBraridorLuckResponse> call, Response<GetBraridorLuckResponse> response) {
                mMainViewInterface.hideDialog();
                // A call canceled through cancelCall produces no listener callback, although the
                // dialog has already been hidden.
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        luckResponse = response.body();
                        // A status from 200 to 299 with no body, such as 204, counts as an error.
                        if (luckResponse != null) {
                            mGetBraridorLuckApiResponseInterface.onSuccess(response.body());
                        }else {
                            mGetBraridorLuckApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else if(response.code() == 500 ||response.code() == 404 ){
                        mGetBraridorLuckApiResponseInterface.onError("Fail");
                    } else {
                        mGetBraridorLuckApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBraridorLuckResponse> call, Throwable throwable) {
                // hideDialog runs on every failure, canceled or not, which matches the single
                // showDialog made before enqueue.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    // These three network exceptions share the slow-connection message. Any other
                    // throwable gets the check-connection message.
                    if (throwable instanceof SocketTimeoutException) {
                        mGetBraridorLuckApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (throwable instanceof UnknownHostException) {
                        mGetBraridorLuckApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (throwable instanceof SocketException) {
                        mGetBraridorLuckApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else {
                        mGetBraridorLuckApiResponseInterface.onError("Please check your internet connection");
                    }
                }
            }
        });
    }

    /**
     * Has an effect only after updateBraridorLuck has stored a call. Cancelling makes Retrofit
     * call onFailure, where the isCanceled check keeps the listener silent.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
