/*
 * Fetches the life path numerology result for a date string and hands it to a
 * GetLifePathNumberBraridorApiresponseinterface listener, with a MainViewInterface loading dialog
 * shown while the request is open. The caller builds the object with the view, the listener and a
 * Context, which supplies the request header, and then calls updateGetLifePathNumero. That method
 * sends the request asynchronously, and either onResponse or onFailure hides the dialog and sends
 * the outcome to the listener. The request is kept in a field so cancelCall can stop it, and a
 * cancelled request never reaches the listener.
 */
package braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getlifepathnumerology.getlifepathnumerologybean.apicall.getlifepathnumerologybeandata.GetLifePathBraridorResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetLifePathBraridorApicall {


    private MainViewInterface mMainViewInterface;

    private GetLifePathBraridorResponse lifePathResponse;
    /**
     * Holds only the most recently started request; a second updateGetLifePathNumero replaces it,
     * so cancelCall can then no longer reach the first one.
     */
    private Call<GetLifePathBraridorResponse> call;
    private GetLifePathNumberBraridorApiresponseinterface mGetLifePathNumberBraridorApiresponseInterface;
    Context context;

    public GetLifePathBraridorApicall(MainViewInterface mainViewInterface,
                                        GetLifePathNumberBraridorApiresponseinterface responseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mGetLifePathNumberBraridorApiresponseInterface = responseInterface;
        this.context = context;
    }


    /**
     * A fresh call is built on every invocation because a Retrofit Call can be executed only once.
     */
    public void updateGetLifePathNumero(String date) {

        call = RetrofitClient.getClient().create(ApicallInterface.class)
                .getLifePathNumeroExpo(RetrofitClient.getAppHeader(context), date);

        // The dialog is shown before enqueue, so the hideDialog in whichever callback runs always
        // has a shown dialog to close.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetLifePathBraridorResponse>() {
            @Override
            public void onResponse(Call<GetLifePathBraridorResponse> call, Response<GetLifePathBraridorResponse> response) {

                // Hiding comes before the cancel check, so a cancelled request still clears the
                // dialog but sends nothing to the listener.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    // A non-2xx status such as 500 and a 2xx reply with an empty body both end in
                    // the same generic message.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            mGetLifePathNumberBraridorApiresponseInterface.onSuccess(response.body());
                        } else {
                            mGetLifePathNumberBraridorApiresponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        mGetLifePathNumberBraridorApiresponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }


            @Override
            public void onFailure(Call<GetLifePathBraridorResponse> call, Throwable t) {

                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    // Timeouts, unknown hosts and socket errors all give the slow-connection text;
                    // any other Throwable gives the check-connection text.
                    if (t instanceof SocketTimeoutException)
                        mGetLifePathNumberBraridorApiresponseInterface.onError("Internet connection is slow please try again.");
                    else if (t instanceof UnknownHostException)
                        mGetLifePathNumberBraridorApiresponseInterface.onError("Internet connection is slow please try again.");
                     else if (t instanceof SocketException)
                        mGetLifePathNumberBraridorApiresponseInterface.onError("Internet connection is slow please try again.");
                     else
                        mGetLifePathNumberBraridorApiresponseInterface.onError("Please check your internet connection");
                }
            }
        });
    }

    /**
     * Does nothing while no request has been started and call is still null.
     */
    public void cancelCall() {
        if(call != null)
            call.cancel();
    }

}
