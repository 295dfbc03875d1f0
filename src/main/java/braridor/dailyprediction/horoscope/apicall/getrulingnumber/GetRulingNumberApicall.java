/*
 * Sends the ruling-number request for a date of birth and hands the outcome to the response
 * interface given at construction. updateRulingNumber builds the Retrofit call with the app header
 * from the stored context, shows the dialog through MainViewInterface and enqueues the call. Each
 * of the two callbacks hides the dialog first, then, unless the call was cancelled, reports either
 * the parsed body via onSuccess or a user-facing message via onError. cancelCall acts on the call
 * most recently started by updateRulingNumber.
 */
package braridor.dailyprediction.horoscope.apicall.getrulingnumber;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getrulingnumber.getrulingnumberbeandata.GetRulingNumberResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRulingNumberApicall {

    private MainViewInterface mMainViewInterface;
    private GetRulingNumberApiResponseInterface mGetRulingNumberApiResponseInterface;
    private GetRulingNumberResponse rulingNumberResponse;
    /**
     * Replaced on every updateRulingNumber, so an earlier request still in flight can no longer be
     * cancelled through cancelCall.
     */
    private Call<GetRulingNumberResponse> call;
Context context;
    /*
     *  Constructor
     * */
    public GetRulingNumberApicall(MainViewInterface mainViewInterface,
                                  GetRulingNumberApiResponseInterface responseInterface, Context context) {
        this.mMainViewInterface = mainViewInterface;
        this.mGetRulingNumberApiResponseInterface = responseInterface;
        this.context=context;
    }

    public void updateRulingNumber(String DateOfBirth) {

        call = RetrofitClient.getClient().create(ApicallInterface.class).gettRulingNumberResponse(RetrofitClient.getAppHeader(context),DateOfBirth);
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetRulingNumberResponse>() {
            @Override
            public void onResponse(Call<GetRulingNumberResponse> call, Response<GetRulingNumberResponse> response) {
                mMainViewInterface.hideDialog();
                // A cancelled call reports nothing further, though the dialog has already been
                // hidden above.
                if (!call.isCanceled()) {
                    if (response.isSuccessful()) {
                        rulingNumberResponse = response.body();
                        if (rulingNumberResponse != null) {

                            mGetRulingNumberApiResponseInterface.onSuccess(response.body());

                        } else {
                            // A 2xx reply with no body, such as 204 No Content, ends here rather
                            // than reaching onSuccess with null.
                            mGetRulingNumberApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                        }

                    } else {
                        mGetRulingNumberApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetRulingNumberResponse> call, Throwable t) {
                mMainViewInterface.hideDialog();

                if (!call.isCanceled()) {
                    // Timeouts, unknown hosts and socket errors share one message; any other
                    // Throwable, including a body Gson cannot parse, gets the generic connection
                    // message.
                    if (t instanceof SocketTimeoutException) {
                        mGetRulingNumberApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof UnknownHostException) {
                        mGetRulingNumberApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else if (t instanceof SocketException) {
                        mGetRulingNumberApiResponseInterface.onError("Internet connection is slow please try again.");
                    } else {
                        mGetRulingNumberApiResponseInterface.onError("Please check your internet connection");
                    }
                }
            }
        });
    }

    /**
     * Has no effect before the first update. After cancelling, Retrofit still calls onFailure,
     * where isCanceled() is true, so only the dialog is hidden.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }
}
