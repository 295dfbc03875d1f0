/*
 * Sends a date of birth to the braridor-number endpoint through Retrofit and hands the outcome to
 * a listener. updateBraridorNumber builds the call with the app header from the stored Context,
 * shows the view's dialog and enqueues the call. The callback hides the dialog and, unless the
 * call was cancelled, reports either success or a message. The call field links the request to
 * cancelCall.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologynumber;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata.GetLifePathBraridorResponse;
import braridor.dailyprediction.horoscope.apicall.getnumerologynumber.getnumerologynumberbeandata.GetBraridorNumberResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one braridor-number request and reports the outcome through the response interface.
 * While the call is in flight, a progress dialog is shown on the view.
 */
public class GetBraridorNumberApiCall {


    /**
     * Holds only the latest request. A new updateBraridorNumber replaces it without cancelling the
     * earlier one, so cancelCall reaches just the newest.
     */
    private Call<GetBraridorNumberResponse> call;
    private MainViewInterface mMainViewInterface;
    private GetLifePathBraridorResponse lifePathResponse;
    private GetBraridorNumberApiResponseInterface mGetBraridorNumberApiResponseInterface;
    Context context;

    public GetBraridorNumberApiCall(MainViewInterface viewInterface, GetBraridorNumberApiResponseInterface ApiResponseInterface, Context context) {
        this.mMainViewInterface = viewInterface;
        this.mGetBraridorNumberApiResponseInterface = ApiResponseInterface;
        this.context = context;
    }


    /**
     * The result arrives later on the listener, not as a return value, and dob goes to the API
     * unchecked.
     */
    public void updateBraridorNumber(String dob) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).getBraridorNumber(RetrofitClient.getAppHeader(context), dob);

        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetBraridorNumberResponse>() {
            @Override
            public void onResponse(Call<GetBraridorNumberResponse> call, Response<GetBraridorNumberResponse> response) {
                // The dialog is hidden before the cancel check, so a cancelled call still clears
                // it but the listener hears nothing.
                mMainViewInterface.hideDialog();
                if (call.isCanceled() == false) {
                    // A non-2xx status and a 2xx with no body give the same message, so the
                    // listener cannot tell them apart.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            mGetBraridorNumberApiResponseInterface.onSuccess(response.body());

                        } else {

                            mGetBraridorNumberApiResponseInterface.onError("Something went wrong \nplease try after some time.");

                        }

                    } else {

                        mGetBraridorNumberApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBraridorNumberResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                if (call.isCanceled() == false) {
                    // Timeouts, unknown hosts and socket errors share the slow-connection text,
                    // and any other Throwable falls to the last branch.
                    if (t instanceof SocketTimeoutException) {

                        mGetBraridorNumberApiResponseInterface.onError("Internet connection is slow please try again.");

                    } else if (t instanceof UnknownHostException) {
                        mGetBraridorNumberApiResponseInterface.onError("Internet connection is slow please try again.");

                    } else if (t instanceof SocketException) {
                        mGetBraridorNumberApiResponseInterface.onError("Internet connection is slow please try again.");


                    }
                    else {


                        mGetBraridorNumberApiResponseInterface.onError("Please check your internet connection");
                    }

                }
            }


        });

    }


    /**
     * Does nothing before the first request; after a cancel, the callbacks only hide the dialog.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }

    }
}
