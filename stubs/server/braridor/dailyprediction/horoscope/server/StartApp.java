/*
 * The start command (not app code, not part of the test run): starts the app under Robolectric,
 * its host here, from the launcher activity Splash, with StandInServer running and the app
 * pointed at it; waits out the splash, then prints which screen opened and the text it shows.
 * Run from the project root: mvn test -Dtest=StartApp
 */
package braridor.dailyprediction.horoscope.server;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import braridor.dailyprediction.horoscope.activity.Splash;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        StandInServer server = StandInServer.start();
        System.setProperty("braridor.base_url", server.url());
        try {
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
