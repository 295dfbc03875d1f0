/*
 * Reports whether the device has a connected network, reaching the system connectivity service
 * through the context given to the constructor.
 */
package braridor.dailyprediction.horoscope.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null; both that and an active but unconnected network end
        // in false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null)
            if (info.isConnected())
                return true;

        return false;
    }
}
