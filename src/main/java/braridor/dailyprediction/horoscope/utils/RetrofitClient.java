package braridor.dailyprediction.horoscope.utils;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the API. The server is ServiceConstants.Base_Url unless the Java
 * system property braridor.base_url names another one. The property is read on every call, and the
 * client is rebuilt whenever the URL differs from the one it was built for.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "braridor.base_url";

    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized Retrofit getClient() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null) {
            url = ServiceConstants.Base_Url;
        }
        // Retrofit rejects a base URL with a path that does not end in "/".
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (retrofit == null || !url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }

    /**
     * The Authorization header value for the stored token, or null while no token is stored.
     * Retrofit leaves a null header out of the request.
     */
    public static String getAppHeader(Context context) {
        String token = StatusPreference.getTokenValuen(context);
        if (token == null || token.isEmpty()) {
            return null;
        }
        return "Bearer " + token;
    }
}
