/*
 * Sends the app start-up request with a token, app id and installed version code, shows a progress
 * dialog while it runs, and passes the parsed reply or an error message to the response interface.
 * On a usable reply, the refreshed token from the response data is saved in StatusPreference
 * before onSuccess runs, so the listener already sees the new token. The latest Call is kept in a
 * field so cancelCall can stop it. A canceled call still hides the dialog but reports nothing.
 */
package braridor.dailyprediction.horoscope.apicall.apprefreshtoken;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.apprefreshtoken.appstartupbeandata.AppstartUpApiResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppStartUpApicall {

    /**
     * Drives the progress dialog: showDialog runs before enqueue, and hideDialog runs first in
     * either callback.
     */
    private MainViewInterface mMainViewInterface;
    Context context;
    private AppStartUpResponseInterface mAppStartUpResponseInterface;

    private AppstartUpApiResponse startUpResponse;
    private Call<AppstartUpApiResponse> call;

    public AppStartUpApicall(MainViewInterface mainViewInterface, AppStartUpResponseInterface appStartUpResponseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mAppStartUpResponseInterface = appStartUpResponseInterface;
        this.context = context;
    }

    /**
     * Each call replaces the stored call, so cancelCall reaches only the latest request.
     */
    public void updateAppStartUp(String token, String appId, String installedVersionCode) {
        // A new Call is built for each request; enqueue runs it asynchronously and Retrofit
        // delivers the callbacks later, so showDialog below always runs before hideDialog.
        call = RetrofitClient.getClient().create(ApicallInterface.class).appStartUp(RetrofitClient.getAppHeader(context), token, appId, installedVersionCode);

        mMainViewInterface.showDialog();
        call.enqueue(new Callback<AppstartUpApiResponse>() {
            @Override
            public void onResponse(Call<AppstartUpApiResponse> call, Response<AppstartUpApiResponse> response) {
                // Hiding comes before the cancel check so that a canceled request still dismisses
                // the dialog.
                mMainViewInterface.hideDialog();
                if (call.isCanceled()) {
                    return;
                }
                // Only 2xx statuses reach this branch. A 2xx with no body (such as 204) and every
                // non-2xx status give the same generic message.
                if (response.isSuccessful()) {
                    startUpResponse = response.body();
                    if (startUpResponse != null) {
                        // The token is saved only when both data and its RefereshToken object are
                        // present. onSuccess still runs without them and receives the whole body.
                        if (startUpResponse.getData() != null && startUpResponse.getData().getRefereshToken() != null) {
                            StatusPreference.setTokenValuen(context, startUpResponse.getData().getRefereshToken().getRefreshedToken());
                        }
                        mAppStartUpResponseInterface.onSuccess(response.body());
                    } else {
                        mAppStartUpResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                } else {
                    mAppStartUpResponseInterface.onError("Something went wrong \nplease try after some time.");
                }
            }

            @Override
            public void onFailure(Call<AppstartUpApiResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                if (call.isCanceled()) {
                    return;
                }
                // All three socket-level failures share one message, so their order does not
                // change the result. Any other Throwable, including a reply that fails to parse,
                // gets the connection message.
                if (t instanceof SocketTimeoutException) {

                    mAppStartUpResponseInterface.onError("Internet connection is slow \nplease try again.");
                } else if (t instanceof UnknownHostException) {

                    mAppStartUpResponseInterface.onError("Internet connection is slow \nplease try again.");
                } else if (t instanceof SocketException) {

                    mAppStartUpResponseInterface.onError("Internet connection is slow \nplease try again.");
                } else {

                    mAppStartUpResponseInterface.onError("Please check your internet connection");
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
