package braridor.dailyprediction.horoscope.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;

/**
 * Same as ServiceProcessor, but sends no Authorization header.
 */
public class ServiceProcessor_noheader {

    public static String postService(Context context, JSONObject json, String url) throws IOException {
        return ServiceProcessor.post(json, url, null);
    }
}
