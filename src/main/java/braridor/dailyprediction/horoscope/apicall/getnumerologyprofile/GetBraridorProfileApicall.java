/*
 * Sends three number ids to the braridor-profile endpoint through Retrofit and hands the result to
 * a listener. updateBraridorProfileApi builds the call with the app header from the stored
 * Context, shows the view's dialog and enqueues the call. The callback hides the dialog and,
 * unless the call was cancelled, reports the body or a message. The call field lets cancelCall
 * stop the latest request.
 */
package braridor.dailyprediction.horoscope.apicall.getnumerologyprofile;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import braridor.dailyprediction.horoscope.apicall.ApicallInterface;
import braridor.dailyprediction.horoscope.apicall.MainViewInterface;
import braridor.dailyprediction.horoscope.apicall.getnumerologyprofile.getnumerologyprofilebeandata.GetBraridorProfileResponse;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one braridor-profile request built from the three stored numbers. While it runs, the
 * view shows a progress dialog.
 */
public class GetBraridorProfileApicall {

   /**
    * Only the newest request is kept, and an older one still in flight is not cancelled when this
    * is replaced.
    */
   private Call<GetBraridorProfileResponse> call;
    private MainViewInterface mMainViewInterface;
    private GetBraridorProfileResponse profileResponse;
    private GetBraridorProfileApiResponseInterface mGetBraridorProfileApiResponseInterface;
    Context context;
    /**
     * The context is used only to build the app header for each request.
     */
    public GetBraridorProfileApicall(MainViewInterface viewInterface, GetBraridorProfileApiResponseInterface ApiResponseInterface, Context context) {
        this.mMainViewInterface = viewInterface;
        this.mGetBraridorProfileApiResponseInterface = ApiResponseInterface;
        this.context = context;
    }

    /**
     * All three ids are Strings passed in this order, so swapping two still compiles but sends a
     * different profile query.
     */
    public void updateBraridorProfileApi(String birthPathNumberId, String rulingNumberId, String psychicNumberId) {
        call = RetrofitClient.getClient().create(ApicallInterface.class).getBraridorProfileResponse(RetrofitClient.getAppHeader(context),birthPathNumberId,rulingNumberId,psychicNumberId);

        // The dialog is shown after the call is built and before enqueue, and every callback path
        // hides it again.
        mMainViewInterface.showDialog();
        call.enqueue(new Callback<GetBraridorProfileResponse>() {
            @Override
            public void onResponse(Call<GetBraridorProfileResponse> call, Response<GetBraridorProfileResponse> response) {
                mMainViewInterface.hideDialog();
                // A cancelled call ends here with the dialog hidden and no listener call.
                if (call.isCanceled()==false) {
                    if (response.isSuccessful()) {
                        // The body is kept in the profileResponse field and overwrites whatever the
                        // previous response stored. A null body is reported as an error.
                        profileResponse = response.body();
                        if (profileResponse != null) {

                            // response.body() is the same object just stored in profileResponse.
                            mGetBraridorProfileApiResponseInterface.onSuccess(response.body());

                        } else {

                            mGetBraridorProfileApiResponseInterface.onError("Something went wrong \nplease try after some time.");

                        }
                    } else {

                        // Any non-2xx status gets this generic text, and the status code and error
                        // body are not passed on.
                        mGetBraridorProfileApiResponseInterface.onError("Something went wrong \nplease try after some time.");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetBraridorProfileResponse> call, Throwable t) {
                // As in onResponse, the dialog is hidden for cancelled calls too.
                mMainViewInterface.hideDialog();
                if (call.isCanceled()==false) {
                    // Timeouts, unknown hosts and socket errors all give the slow-connection text.
                    if (t instanceof SocketTimeoutException) {

                        mGetBraridorProfileApiResponseInterface.onError("Internet connection is slow please try again.");

                    } else if (t instanceof UnknownHostException) {

                        mGetBraridorProfileApiResponseInterface.onError("Internet connection is slow please try again.");

                    } else if (t instanceof SocketException) {
                        mGetBraridorProfileApiResponseInterface.onError("Internet connection is slow please try again.");


                    }
                    else {


                        // Any other Throwable, including a failure to parse the body, lands here.
                        mGetBraridorProfileApiResponseInterface.onError("Please check your internet connection");
                    }

                }
            }


        });

    }



    /**
     * Does nothing before the first request; after a cancel, both callbacks skip the listener.
     */
    public void cancelCall(){
        if(call!=null){
            call.cancel();
        }

    }
}
