/*
 * The caller supplies a prediction date, a ruling number id and a frequency, all as strings, and
 * the Context provides the request header. updateNumerologyfordate starts the request, and either
 * onResponse or onFailure closes the dialog and calls the listener once. The call is kept in a
 * field so that cancelCall can stop it, and a stopped call only closes the dialog.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyfordate;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyfordate.getnumerologyfordatebeandata.BraridorFordateResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a braridor request for a date and shows the loading dialog meanwhile. It then passes the
 * result or a message to the listener.
 */
public class GetBraridorForDateApicall {

    private MainViewInterface mMainViewInterface;
    private String Authantecation;
    /**
     * Holds the body of the last reply with a 2xx status, including null when that body was empty.
     */
    private BraridorFordateResponse forDateResponse;
    /**
     * Replaced by each updateNumerologyfordate, so cancelCall reaches only the most recent
     * request.
     */
    private Call<BraridorFordateResponse> call;
    Context context;
    private GetBraridorForDateApiResponseInterface mGetBraridorApiResponseInterface;

    public GetBraridorForDateApicall(MainViewInterface mainViewInterface,
                                       GetBraridorForDateApiResponseInterface responseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mGetBraridorApiResponseInterface = responseInterface;
        this.context = context;
    }

    /**
     * Each invocation builds a new Call, since a Retrofit Call cannot be enqueued twice.
     */
    public void updateNumerologyfordate(String predictionDate, String rulingNumberId, String frequency) {
        call = RetrofitClient.getClient()
                .create(ApicallInterface.class)
                .getNumerologyfordateExpo(RetrofitClient.getAppHeader(context), predictionDate,rulingNumberId,frequency);

        // Opened before enqueue, so the hideDialog in either callback always closes a dialog that
        // is already shown.
        mMainViewInterface.showDialog();

        call.enqueue(new Callback<BraridorFordateResponse>() {
            @Override
            public void onResponse(Call<BraridorFordateResponse> call, Response<BraridorFordateResponse> response) {
                // The dialog is hidden before the cancel check, so a cancelled request clears it
                // without calling the listener.
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    // Both a non-2xx status such as 404 and an empty 2xx body produce the same
                    // generic message.
                    if (response.isSuccessful()) {
                        forDateResponse = response.body();
                        if (forDateResponse != null) {
                            mGetBraridorApiResponseInterface.onSuccess(response.body());
                        } else {
                            mGetBraridorApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        mGetBraridorApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<BraridorFordateResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();
                if (!call.isCanceled()) {
                    // Timeouts, unknown hosts and socket errors get the slow-connection text
                    // broken onto two lines, and any other Throwable gets the check-connection
                    // text.
                    if (t instanceof SocketTimeoutException)
                        mGetBraridorApiResponseInterface.onError("Internet connection is slow \nplease try again.");
                    else if (t instanceof UnknownHostException)
                        mGetBraridorApiResponseInterface.onError("Internet connection is slow \nplease try again.");
                    else if (t instanceof SocketException)
                        mGetBraridorApiResponseInterface.onError("Internet connection is slow \nplease try again.");
                    else
                        mGetBraridorApiResponseInterface.onError("Please check your internet connection");
                }

            }
        });
    }

    /**
     * Does nothing when no request has started yet, because call is still null.
     */
    public void cancelCall() {
        if (call != null)
            call.cancel();
    }
}
