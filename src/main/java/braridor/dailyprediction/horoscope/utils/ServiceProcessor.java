/*
 * Sends one JSON POST over HttpURLConnection and returns the reply body as UTF-8 text. postService
 * gets the Authorization value from RetrofitClient.getAppHeader, so a device with no stored token
 * posts without the header. ServiceProcessor_noheader calls post with null directly. Each call
 * opens its own connection and disconnects it in the finally block, whatever the outcome.
 */
package braridor.dailyprediction.horoscope.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON body with the Authorization header of the stored token and returns the reply's
 * body as a String.
 */
public class ServiceProcessor {

    /**
     * The token is looked up on every call, so a token saved between two calls is used by the
     * second.
     */
    public static String postService(Context context, JSONObject json, String url) throws IOException {
        return post(json, url, RetrofitClient.getAppHeader(context));
    }

    /**
     * A null authorization sends no Authorization header. The body of an error status is returned
     * like any other.
     */
    static String post(JSONObject json, String url, String authorization) throws IOException {
        // A malformed url throws MalformedURLException, an IOException, here before the try, so
        // disconnect is not reached for it.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json");
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            // A status of 400 or more is read from the error stream, so a 401 or 500 reply returns
            // its body instead of the IOException that getInputStream throws.
            InputStream in = connection.getResponseCode() >= 400
                    ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream can give null when an error reply has no body, and the caller then
            // gets an empty string.
            if (in == null) {
                return "";
            }
            try (InputStream body = in) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies 4096-byte chunks until read returns -1, and decodes only once at the end,
                // so a multi-byte character split across two chunks stays whole.
                while ((n = body.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
