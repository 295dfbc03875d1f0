/*
 * Runs one asynchronous trait summary request through Retrofit and turns its outcome into calls on
 * two listeners. The view listener shows a dialog when the request starts and hides it when any
 * result arrives, and the result listener gets either the parsed body or an error message. The
 * most recent Call is kept in a field so cancelCall can abort it; once a call is canceled, the
 * dialog is still hidden but no result is reported. Callers construct the object once, then call
 * updateBraridorTraitSumm for each request.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologytraitsumm.getnumerologytraitsummbeandata.GetBraridorTraitSummApiResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBraridorTraitSummApicall {

    private MainViewInterface mMainViewInterface;
    private GetBraridorTraitSummApiResponseInterface mGetBraridorTraitSummApiResponseInterface;
    Context context;
    /**
     * Every updateBraridorTraitSumm call overwrites this, so cancelCall reaches only the latest
     * request; earlier requests keep running and still report.
     */
    Call<GetBraridorTraitSummApiResponse> call;

    private GetBraridorTraitSummApiResponse traitSummResponse;

    public GetBraridorTraitSummApicall(MainViewInterface pMainViewInterface, GetBraridorTraitSummApiResponseInterface pGetBraridorTraitSummApiResponseInterface, Context mcontext) {
        mMainViewInterface = pMainViewInterface;
        mGetBraridorTraitSummApiResponseInterface = pGetBraridorTraitSummApiResponseInterface;
        context = mcontext;
    }

    public void updateBraridorTraitSumm(String rulingNumberId, String dateOfBirth) {

        // The call is built before showDialog, so an exception thrown while building it leaves no
        // dialog on screen.
        call = RetrofitClient.getClient().create(ApicallInterface.class).getBraridorTraitSummResponse(RetrofitClient.getAppHeader(context), rulingNumberId, dateOfBirth);

        mMainViewInterface.showDialog();

        call.enqueue(new Callback<GetBraridorTraitSummApiResponse>() {

            @Override
            public void onResponse(Call<GetBraridorTraitSummApiResponse> call, Response<GetBraridorTraitSummApiResponse> response) {

                // The dialog is hidden before the cancel check, so a canceled call never leaves it
                // on screen.
                mMainViewInterface.hideDialog();

                if (!call.isCanceled()) {
                    // A non-2xx status and a 2xx response with an empty body both end in the same
                    // generic error message.
                    if (response.isSuccessful()) {
                        traitSummResponse = response.body();
                        if (traitSummResponse != null) {
                            mGetBraridorTraitSummApiResponseInterface.onSuccess(response.body());
                        } else {
                            mGetBraridorTraitSummApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }
                    } else {
                        mGetBraridorTraitSummApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBraridorTraitSummApiResponse> call, Throwable t) {

                // Retrofit also delivers a canceled call here; the isCanceled check below silences
                // it after the dialog is hidden.
                mMainViewInterface.hideDialog();

                if (!call.isCanceled()) {
                    // Timeouts, unknown hosts and other socket errors share the slow-connection
                    // message, and any other Throwable, including a response conversion error,
                    // gets the check-connection message.
                    if (t instanceof SocketTimeoutException) {
                        mGetBraridorTraitSummApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mGetBraridorTraitSummApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mGetBraridorTraitSummApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else {
                        mGetBraridorTraitSummApiResponseInterface.onError("Please check your internet connection");
                    }
                }

            }
        });

    }

    /**
     * Does nothing before the first request, since call is still null then.
     */
    public void cancelCall() {

        if (call != null)
            call.cancel();
    }
}
