/*
 * Requests birth-path numerology for a number id and a date of birth through Retrofit's
 * getBirthPathNumeroExpo, sending RetrofitClient's app header built from the given Context. The
 * request is queued asynchronously between a showDialog and a hideDialog on the MainViewInterface.
 * Its result goes to a GetBirthPathBraridorApiresponseInterface as either a non-null body or an
 * error text. A cancelled request clears the dialog but reaches neither listener method.
 */
package braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getbirthpathnumerology.getbirthpathnumerologybeandata.GetBirthpathBraridorResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the birth path request from a number id and a date of birth. Only the latest Call is kept,
 * so cancelCall only reaches the most recent request.
 */
public class GetBirthPathBraridorApicall {

    private MainViewInterface mMainViewInterface;
    /**
     * This is null before the first updateGetBirthPathNumero, which is why cancelCall tests it.
     */
    private Call<GetBirthpathBraridorResponse> call;
    /**
     * This is set from the body on each successful reply, and the listener is handed that same
     * object.
     */
    private GetBirthpathBraridorResponse birthPathResponse;
    private GetBirthPathBraridorApiresponseInterface mGetBirthPathBraridorApiresponseInterface;
    /**
     * The field holds the Context for as long as this instance lives, and it is read on every
     * request to build the header.
     */
    Context context;


    public GetBirthPathBraridorApicall(MainViewInterface activity,
                                         GetBirthPathBraridorApiresponseInterface GetBirthPathBraridorApiresponseInterface, Context context) {
        mMainViewInterface = activity;
        mGetBirthPathBraridorApiresponseInterface = GetBirthPathBraridorApiresponseInterface;
        this.context = context;

    }


    public void updateGetBirthPathNumero(String birthPathNumberId, String date_of_birth) {
        ApicallInterface apicallInterface = RetrofitClient.getClient().create(ApicallInterface.class);
        // The id comes before the date, matching getBirthPathNumeroExpo. Both are Strings, so
        // swapping them still compiles. Reassigning call drops the handle to any earlier request.
        call = apicallInterface.getBirthPathNumeroExpo(RetrofitClient.getAppHeader(context), birthPathNumberId, date_of_birth);
        // The dialog is shown after the call is built but before enqueue, so if building the call
        // throws, no dialog is left open.
        mMainViewInterface.showDialog();

        call.enqueue(new Callback<GetBirthpathBraridorResponse>() {
            @Override
            public void onResponse(Call<GetBirthpathBraridorResponse> call, Response<GetBirthpathBraridorResponse> response) {
                // This runs before the cancellation check, so the dialog is cleared on every
                // outcome.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    // Only a 2xx status with a body counts as success. For example, a 404 and a
                    // 2xx with no body both give the same retry message.
                    if (response.isSuccessful()) {
                        birthPathResponse = response.body();
                        if (birthPathResponse != null) {
                            mGetBirthPathBraridorApiresponseInterface.onSuccess(response.body());
                        } else {
                            mGetBirthPathBraridorApiresponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                        }

                    } else {
                        mGetBirthPathBraridorApiresponseInterface.onError("Something went wrong " + "\n" + "please try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBirthpathBraridorResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                // Retrofit reports cancellation through onFailure, and this check stops cancelCall
                // from producing an error text.
                if (!call.isCanceled()) {
                    // Timeouts, DNS failures and socket errors share one message. Any other
                    // Throwable, for example a converter error on a malformed body, gets the
                    // connection message.
                    if (t instanceof SocketTimeoutException) {
                        mGetBirthPathBraridorApiresponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mGetBirthPathBraridorApiresponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mGetBirthPathBraridorApiresponseInterface.onError("Internet connection is slow please try again.");
                    } else {
                        mGetBirthPathBraridorApiresponseInterface.onError("Please check your internet connection");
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
