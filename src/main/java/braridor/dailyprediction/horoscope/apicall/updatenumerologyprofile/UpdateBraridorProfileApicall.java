/*
 * Sends a profile update (user id, name, date of birth) through the Retrofit client and turns the
 * asynchronous result into one callback. updateBraridorProfile shows a progress dialog and
 * enqueues the request. Each completion path hides the dialog before choosing between onSuccess
 * and onError on the response interface, and a cancelled call reports neither. The call is kept in
 * a field so cancelCall can stop the latest request.
 */
package braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.updatenumerologyprofile.updatenumerologyprofilebeandata.UpdateBraridorProfileResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;

public class UpdateBraridorProfileApicall {

    private Call<UpdateBraridorProfileResponse> call;
    private UpdateBraridorProfileResponseInterface mUpdateBraridorProfileResponseInterface;
    private MainViewInterface mMainViewInterface;
    private UpdateBraridorProfileResponse profileResponse;
    Context context;


    /**
     * Both interfaces are used from the Retrofit callbacks, so they must be non-null before
     * updateBraridorProfile runs; the context only builds the request header.
     */
    public UpdateBraridorProfileApicall(MainViewInterface mainViewInterface, UpdateBraridorProfileResponseInterface UpdateBraridorProfileResponseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mUpdateBraridorProfileResponseInterface = UpdateBraridorProfileResponseInterface;
        this.context = context;
    }

    /**
     * Each invocation replaces the stored call, so a later cancelCall affects only the most recent
     * request.
     */
    public void updateBraridorProfile(String appUserId, String name, String dateOfBirth) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).updateBraridorProfile(RetrofitClient.getAppHeader(context), appUserId, name, dateOfBirth);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<UpdateBraridorProfileResponse>() {
            @Override
            public void onResponse(Call<UpdateBraridorProfileResponse> call, retrofit2.Response<UpdateBraridorProfileResponse> response) {
                // Hiding first closes the dialog on every outcome, including a cancelled call that
                // otherwise reports nothing.
                mMainViewInterface.hideDialog();
                if (call.isCanceled()) {
                    // canceled manually
                } else if (response.isSuccessful()) {
                    // A 2xx status with an empty body gives a null body, which goes to onError
                    // with the generic message instead of passing null to onSuccess.
                    profileResponse = response.body();
                    if (profileResponse != null) {
                        mUpdateBraridorProfileResponseInterface.onSuccess(response.body());
                    } else {
                        mUpdateBraridorProfileResponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                    }
                } else {
                    // Only 500 and 404 map to the short "Fail" message; a 401 or 503, for example,
                    // falls through to the generic retry text.
                    if (response.code() == 500 || response.code() == 404) {
                        mUpdateBraridorProfileResponseInterface.onError("Fail");
                    } else {
                        mUpdateBraridorProfileResponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateBraridorProfileResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                // there is more than just a failing request (like: no internet connection)
                if (call.isCanceled()) {
                    // canceled manually
                } else {
                    // Timeouts, unresolved hosts and socket errors share the slow-connection
                    // message; any other throwable gets the check-connection message.
                    if (t instanceof SocketTimeoutException) {
                        mUpdateBraridorProfileResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mUpdateBraridorProfileResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else if (t instanceof SocketException) {
                        mUpdateBraridorProfileResponseInterface.onError("Internet connection is slow " + "\n" + "please try again.");
                    } else {
                        mUpdateBraridorProfileResponseInterface.onError("Please check your internet connection");
                    }
                }
            }
        });
    }

    /**
     * Does nothing before the first request; after a cancel, the callback sees isCanceled and
     * delivers no result.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }


}
