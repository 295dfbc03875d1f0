package braridor.dailyprediction.horoscope;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import braridor.dailyprediction.horoscope.server.StandInServer;
import braridor.dailyprediction.horoscope.utils.RetrofitClient;
import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test with the stand-in server on 127.0.0.1 and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws IOException {
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        server = StandInServer.start();
        System.setProperty("braridor.base_url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("braridor.base_url");
    }

    /** The stand-in server's text for a key of its data file. */
    protected static String data(String key) throws IOException {
        Properties texts = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(StandInServer.DATA_FILE), StandardCharsets.UTF_8)) {
            texts.load(in);
        }
        return texts.getProperty(key);
    }

    /** Runs the main looper until no request is in flight and every reply has been handled. */
    protected static void awaitReplies() {
        OkHttpClient http = (OkHttpClient) RetrofitClient.getClient().callFactory();
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (http.dispatcher().runningCallsCount() == 0 && shadowOf(getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no reply from the server");
    }

    /** Starts the activity of the intent that `from` started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        awaitReplies();
        return activity;
    }

    /** Picks day, month and year ("DD", "MM", "YYYY" leave a placeholder) in the open date dialog and presses OK. */
    protected static void pickDate(String day, String month, String year) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose((Spinner) dialog.findViewById(R.id.spinner), day);
        choose((Spinner) dialog.findViewById(R.id.spinnermonth), month);
        choose((Spinner) dialog.findViewById(R.id.spinneryear), year);
        dialog.findViewById(R.id.button_ok_new).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
                listener.onItemSelected(spinner, spinner.getSelectedView(), i, i);
                return;
            }
        }
        fail("no " + item + " in the list");
    }

    /** The view of the page at position in the activity's R.id.pager, as its FragmentPagerAdapter tags it. */
    protected static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
