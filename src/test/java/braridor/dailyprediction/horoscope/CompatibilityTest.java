/*
 * Drives MainActivity's first tab from a picked date of birth to the compatibility screen and its
 * share intent. The test uses the visible controls: it clicks dob_click, chooses day, month and
 * year in the dialog and waits for the replies. It then reads the texts of the
 * CompatibilityActivity that MainActivity started.
 */
package braridor.dailyprediction.horoscope;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import braridor.dailyprediction.horoscope.activity.CompatibilityActivity;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompatibilityTest extends ServerTestBase {

    @Test
    public void aDateOfBirthOpensTheLoveCompatibilityOfItsPsychicNumberToShare() throws IOException {
        // Landing page 0 makes MainActivity open on the tab whose dob_click is clicked below.
        StatusPreference.setlandingpage(RuntimeEnvironment.getApplication(), "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page(main, 0).findViewById(R.id.dob_click).performClick();
        pickDate("7", "3", "1990"); // psychic number: the day, 7
        awaitReplies();

        // The opened screen names its number in words, SEVEN for the day 7.
        CompatibilityActivity screen = next(main, CompatibilityActivity.class);
        assertEquals("SEVEN", text(screen, R.id.compatibility_number));
        // The screen splits the sentences over two texts.
        assertTrue((text(screen, R.id.compatibility_discription) + " "
                + text(screen, R.id.compatibility_discriptiontwo)).startsWith(data("love.7")));

        screen.findViewById(R.id.share_compatibility).performClick();
        // Sharing starts a chooser wrapping the ACTION_SEND intent, so the text is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(data("love.7")));
    }
}
