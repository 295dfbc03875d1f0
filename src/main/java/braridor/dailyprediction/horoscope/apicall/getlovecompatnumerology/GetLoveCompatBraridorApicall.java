/*
 * Fetches the love compatibility numerology result for a psychic number id and a date of birth,
 * both sent as strings, and reports it to a GetLoveCompatBraridorResponseInterface listener. A
 * MainViewInterface loading dialog is open for the life of the request. The Context passed in
 * supplies the request header. updateLoveCompatBraridor starts the request, and one Retrofit
 * callback hides the dialog and chooses between onSuccess and onError. cancelCall stops the latest
 * request so that its result is dropped.
 */
package braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getlovecompatnumerology.getlovecompatnumerologybeandata.GetLoveCompatNumerologyresponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetLoveCompatBraridorApicall {

    private MainViewInterface mMainViewInterface;
    /**
     * Set to the body of the last reply with a 2xx status, and may be null if that body was empty.
     */
    private GetLoveCompatNumerologyresponse loveCompatResponse;
    /**
     * Only the latest request is held; starting another replaces it, and cancelCall then affects
     * only the new one.
     */
    private Call<GetLoveCompatNumerologyresponse> call;
    private GetLoveCompatBraridorResponseInterface mGetLoveCompatBraridorResponseInterface;
    Context context;

    public GetLoveCompatBraridorApicall(MainViewInterface mainViewInterface,
                                          GetLoveCompatBraridorResponseInterface responseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mGetLoveCompatBraridorResponseInterface = responseInterface;
        this.context = context;
    }

    public void updateLoveCompatBraridor(String psychicNumberId, String dateOfBirth) {

        // The arguments go to the endpoint in the order header, psychicNumberId, dateOfBirth.
        call = RetrofitClient.getClient().create(ApicallInterface.class)
                .getLoveCompatNumerologyresponse(RetrofitClient.getAppHeader(context),psychicNumberId,dateOfBirth);

        // Shown before enqueue so that the hideDialog in either callback always pairs with it.
        mMainViewInterface.showDialog();

        call.enqueue(new Callback<GetLoveCompatNumerologyresponse>() {
            @Override
            public void onResponse(Call<GetLoveCompatNumerologyresponse> call, Response<GetLoveCompatNumerologyresponse> response) {
                // The dialog closes even when the call was cancelled; the check below only keeps
                // the listener from being called.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        // Saved before the null check, so a 2xx reply with an empty body still
                        // overwrites the field with null.
                        loveCompatResponse = response.body();
                        if (loveCompatResponse != null) {
                            mGetLoveCompatBraridorResponseInterface.onSuccess(response.body());
                        } else {
                            mGetLoveCompatBraridorResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else {

                        mGetLoveCompatBraridorResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLoveCompatNumerologyresponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    // Socket timeouts, unknown hosts and other socket errors share the
                    // slow-connection message, and every other Throwable gets the check-connection
                    // message.
                    if (t instanceof SocketTimeoutException)
                        mGetLoveCompatBraridorResponseInterface.onError("Internet connection is slow please try again.");
                    else if (t instanceof UnknownHostException)
                        mGetLoveCompatBraridorResponseInterface.onError("Internet connection is slow please try again.");
                    else if (t instanceof SocketException)
                        mGetLoveCompatBraridorResponseInterface.onError("Internet connection is slow please try again.");
                    else
                        mGetLoveCompatBraridorResponseInterface.onError("Please check your internet connection");
                }
            }
        });
    }

    /**
     * A no-op before the first request; cancelling makes both callbacks skip the listener.
     */
    public void cancelCall() {
        if(call != null)
            call.cancel();
    }

}
