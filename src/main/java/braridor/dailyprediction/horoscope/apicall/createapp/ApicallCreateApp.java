/*
 * Sends a device id, app id, device type, registration id and time-zone offset to createAppUser
 * through Retrofit, with RetrofitClient's app header built from the stored Context.
 * updateCreateApp stores the new Call, shows the view's dialog and enqueues the call. The callback
 * always hides the dialog; only when the call was not cancelled does it pick onSuccess or one of
 * the fixed error texts. cancelCall reaches just the most recent request.
 */
package braridor.dailyprediction.horoscope.apicall.createapp;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.createapp.beandata.CreateAppresponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApicallCreateApp {
    private MainViewInterface mMainViewInterface;
    /**
     * This is null until updateCreateApp runs, so cancelCall does nothing before then. Each later
     * update overwrites it.
     */
    private Call<CreateAppresponse> call;
    private CreateAppresponse createAppResponse;
    private CreateAppApiResponseInterface mCreateAppApiResponseInterface;
    Context context;

    public ApicallCreateApp(MainViewInterface activity,
                            CreateAppApiResponseInterface CreateAppApiResponseinterface, Context context) {
        mMainViewInterface = activity;
        mCreateAppApiResponseInterface = CreateAppApiResponseinterface;
        this.context = context;
    }


    /**
     * All five values are Strings in the same order as createAppUser's parameters. Swapping two
     * arguments still compiles but sends wrong values.
     */
    public void updateCreateApp(String deviceId,
                                     String appId,
                                     String deviceType,
                                     String gcmRegistrationId,
                                     String timeZoneOffset) {

        // A new service proxy is created from RetrofitClient's client on every request instead of
        // being held in a field.
        ApicallInterface apicallInterface = RetrofitClient.getClient().create(ApicallInterface.class);
        call = apicallInterface.createAppUser(RetrofitClient.getAppHeader(context),
                deviceId,
                appId,
                deviceType,
                gcmRegistrationId,
                timeZoneOffset
        );
        // This is paired with the hideDialog at the start of both callbacks, and Retrofit runs one
        // of those callbacks once per enqueued call.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<CreateAppresponse>() {
            @Override
            public void onResponse(Call<CreateAppresponse> call, Response<CreateAppresponse> response) {
                mMainViewInterface.hideDialog();
                // A cancelled request has its dialog hidden above but sends nothing to the
                // listener.
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        createAppResponse = response.body();
                        // Success needs both a 2xx status and a non-null body. A 2xx with an empty
                        // body, or any 4xx or 5xx status, produces the same retry message.
                        if (createAppResponse != null) {
                            mCreateAppApiResponseInterface.onSuccess(response.body());
                        } else {
                            mCreateAppApiResponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                        }

                    } else {
                        mCreateAppApiResponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateAppresponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                // cancelCall leads Retrofit to report through onFailure, so this check is what
                // keeps a user cancel silent.
                if (!call.isCanceled()) {
                    // The three checks give identical text for timeouts, unknown hosts and socket
                    // errors. Anything else, such as a body that cannot be converted, gets the
                    // connection-check message.
                    if (t instanceof SocketTimeoutException) {
                        mCreateAppApiResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mCreateAppApiResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else if (t instanceof SocketException) {
                        mCreateAppApiResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else {
                        mCreateAppApiResponseInterface.onError("Please check your internet connection");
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
