/*
 * Requests content keyed by a number and a category id over Retrofit and passes the outcome to the
 * life path content listener. The update method creates the call, shows the progress dialog and
 * enqueues the call. Each callback closes the dialog first and then, if the call was not
 * cancelled, reports one success or one error. The call kept in a field is the one cancelCall
 * stops, so only the latest request can be cancelled.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getlifepathandnumeronumbercontentnumerology.getlifepathandnumerocontentbeandata.GetLifePathandNumeroContentBraridorResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same request pattern as the daily braridor call, but it reports through the life path content
 * callbacks.
 */
public class GetLifePathAndNumeroContentApicall {
    /**
     * Used only to get the app header argument for each request.
     */
    Context context;
    private MainViewInterface mMainViewInterface;
    private GetLifePathAndNumeroContentApiresponseinterface mGetLifePathAndNumeroContentApiresponseInterface;

    private GetLifePathandNumeroContentBraridorResponse contentResponse;

    /**
     * Replaced on each update; an earlier call still in flight keeps running and still reaches the
     * listener.
     */
    private Call<GetLifePathandNumeroContentBraridorResponse> call;


    public GetLifePathAndNumeroContentApicall(MainViewInterface mainViewInterface, GetLifePathAndNumeroContentApiresponseinterface mGetLifePathAndNumeroContentApiresponseInterface, Context context) {
        mMainViewInterface = mainViewInterface;
        this.mGetLifePathAndNumeroContentApiresponseInterface = mGetLifePathAndNumeroContentApiresponseInterface;
        this.context = context;
    }

    /**
     * The call is built before showDialog, so if creating it throws, no dialog is left open.
     */
    public void updateGetLifePathAndNumeroContentNumero(Integer number, Integer categoryId) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).getLifePathAndNumeroContentExpo(RetrofitClient.getAppHeader(context),number, categoryId);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetLifePathandNumeroContentBraridorResponse>() {
            @Override
            public void onResponse(Call<GetLifePathandNumeroContentBraridorResponse> call, Response<GetLifePathandNumeroContentBraridorResponse> response) {

                // Closing the dialog first means a cancelled call still removes the dialog it
                // opened.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {

                    if (response.isSuccessful()) {
                        // The body is checked directly, so a 2xx reply with an empty body gives
                        // the same message as a failed status code.
                        if (response.body() != null) {
                            mGetLifePathAndNumeroContentApiresponseInterface.onGetLifePathAndNumeroContentSuccess(response.body());
                        } else {
                            mGetLifePathAndNumeroContentApiresponseInterface.onGetLifePathAndNumeroContentError("Something went wrong \n" + "please try after some time.");
                        }
                    } else {
                        mGetLifePathAndNumeroContentApiresponseInterface.onGetLifePathAndNumeroContentError("Something went wrong \n" + "please try after some time.");
                    }
                }

            }


            @Override
            public void onFailure(Call<GetLifePathandNumeroContentBraridorResponse> call, Throwable throwable) {
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {

                    // Timeouts, unknown hosts and other socket errors share the "slow" message;
                    // anything else, such as a body Gson cannot parse, falls through to the
                    // connection message.
                    if (throwable instanceof SocketTimeoutException) {
                        mGetLifePathAndNumeroContentApiresponseInterface.onGetLifePathAndNumeroContentError("Internet connection is slow please try again.");

                    } else if (throwable instanceof UnknownHostException) {
                        mGetLifePathAndNumeroContentApiresponseInterface.onGetLifePathAndNumeroContentError("Internet connection is slow please try again.");

                    } else if (throwable instanceof SocketException) {
                        mGetLifePathAndNumeroContentApiresponseInterface.onGetLifePathAndNumeroContentError("Internet connection is slow please try again.");
                    } else {
                        mGetLifePathAndNumeroContentApiresponseInterface.onGetLifePathAndNumeroContentError("Please check your internet connection");
                    }
                }
            }
        });
    }


    /**
     * Cancelling makes Retrofit call onFailure, where the isCanceled check blocks the error; with
     * no request started, this does nothing.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

}
