/*
 * Sends the push-notification setting for a device, app and time through Retrofit and shows the
 * loading dialog while the request runs. updatePushNotification builds and enqueues the call; each
 * callback hides the dialog, then reports once to the listener unless the request was cancelled.
 * cancelCall cancels only the request stored most recently, since each update overwrites the
 * field.
 */
package braridor.dailyprediction.horoscope.apicall.togglepushnotifications;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.togglepushnotifications.togglepushnotificationbeandata.TogglePushNotificationResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TogglePushNotificationApicall {
    private MainViewInterface mMainViewInterface;
    private TogglePushNotificationResponseInterface mTogglePushNotificationResponseInterface;
    private TogglePushNotificationResponse toggleResponse;
    private Call<TogglePushNotificationResponse> call;
    /**
     * Package-private, and in this class used only to build the app header for each request.
     */
    Context context;

    public TogglePushNotificationApicall(MainViewInterface mMainViewInterface, TogglePushNotificationResponseInterface mTogglePushNotificationResponseInterface, Context context) {
        this.mMainViewInterface = mMainViewInterface;
        this.mTogglePushNotificationResponseInterface = mTogglePushNotificationResponseInterface;
        this.context = context;
    }

    public void updatePushNotification(String deviceId, String appId,String time) {
        // The three strings are passed through unchanged in the order deviceId, appId, time; no
        // null or format checks happen here.
        call = RetrofitClient.getClient().create(ApicallInterface.class).pushnotificationtoogle(RetrofitClient.getAppHeader(context), deviceId, appId, time);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<TogglePushNotificationResponse>() {
            @Override
            public void onResponse(Call<TogglePushNotificationResponse> call, Response<TogglePushNotificationResponse> response) {
                mMainViewInterface.hideDialog();
                // Checks the finished request itself, not the field; once it is cancelled, nothing
                // goes to the listener, though the dialog was already hidden above.
                if (call.isCanceled()) {

                } else {
                    if (response.isSuccessful()) {
                        toggleResponse = response.body();
                        // A successful status with an empty body is turned into the generic error,
                        // so onSuccess never receives null.
                        if (toggleResponse != null) {
                            mTogglePushNotificationResponseInterface.onSuccess(response.body());
                        } else {
                            mTogglePushNotificationResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        mTogglePushNotificationResponseInterface.onError("Something went wrong \nplease try after some time.");

                    }
                }
            }

            @Override
            public void onFailure(Call<TogglePushNotificationResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                if (call.isCanceled()) {
                } else {
                    // These messages carry a line break before "please try again", unlike the
                    // weekly call's single-line text; other failures get the connection message.
                    if (t instanceof SocketTimeoutException) {
                        mTogglePushNotificationResponseInterface.onError("Internet connection is slow \nplease try again.");
                    } else if (t instanceof UnknownHostException) {
                        mTogglePushNotificationResponseInterface.onError("Internet connection is slow \nplease try again.");
                    } else if (t instanceof SocketException) {
                        mTogglePushNotificationResponseInterface.onError("Internet connection is slow \nplease try again.");
                    } else {
                        mTogglePushNotificationResponseInterface.onError("Please check your internet connection");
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
