/*
 * Checks EnterDetailsScreen's registration and profile flow against the server. Opening the screen
 * registers the device, which stores user id 1 and a token. Proceed then sends the name and date,
 * stores the numerology numbers and moves on to BraridorProfile. Other cases cover the date
 * dialog's refusals, the name filter, the required fields and a refused registration.
 */
package braridor.dailyprediction.horoscope;

import android.provider.Settings;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import braridor.dailyprediction.horoscope.activity.BraridorProfile;
import braridor.dailyprediction.horoscope.activity.EnterDetailsScreen;
import braridor.dailyprediction.horoscope.server.Numerology;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EnterDetailsScreenTest extends ServerTestBase {

    /**
     * The screen starts its registration request on open, so its reply is awaited before any test
     * looks at the stored id or token.
     */
    private EnterDetailsScreen open() {
        EnterDetailsScreen screen = Robolectric.buildActivity(EnterDetailsScreen.class).setup().get();
        awaitReplies();
        return screen;
    }

    @Test
    public void registersThenSendsNameAndDateAndStoresTheNumbers() {
        EnterDetailsScreen screen = open();
        assertEquals("1", StatusPreference.getAppUserId(screen));
        assertNotNull(StatusPreference.getTokenValuen(screen));

        ((EditText) screen.findViewById(R.id.material_edittext_entername)).setText("Asha Rao");
        screen.findViewById(R.id.material_enterdob).performClick();
        pickDate("7", "3", "1990");
        // The screen shows the date day first, while the profile the server receives is month
        // first, 3/7/1990.
        assertEquals("7/3/1990", text(screen, R.id.set_dob));
        screen.findViewById(R.id.proceed).performClick();
        awaitReplies();

        assertEquals("Asha Rao", server.profile(1)[0]);
        assertEquals("3/7/1990", server.profile(1)[1]);
        // The ruling number is the digit sum reduced to one digit: 7+3+1+9+9+0 = 29, 2+9 = 11, 1+1
        // = 2. The personal year depends on the current year, so it is computed rather than
        // written as a constant.
        assertEquals("2", StatusPreference.getRuingName(screen));
        assertEquals("7", StatusPreference.getPsychicNumber(screen));
        assertEquals("1", StatusPreference.getBirthPathNumber(screen));
        assertEquals(String.valueOf(Numerology.personalYear(LocalDate.of(1990, 3, 7), LocalDate.now().getYear())),
                StatusPreference.getPersonalYearNumber(screen));
        assertEquals("1", StatusPreference.getAppUserId(screen));
        // Proceed ends by starting BraridorProfile, the next activity the shadow recorded.
        assertEquals(BraridorProfile.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEarlierRegistrationKeepsItsUserIdThroughTheUpdate() {
        // A stored id and token make this an update: id 1 is kept, and the server's profile 1 gets
        // the new name.
        StatusPreference.setAppUserId(RuntimeEnvironment.getApplication(), "1");
        StatusPreference.setTokenValuen(RuntimeEnvironment.getApplication(), "token");
        EnterDetailsScreen screen = open();

        ((EditText) screen.findViewById(R.id.material_edittext_entername)).setText("Ravi");
        screen.findViewById(R.id.material_enterdob).performClick();
        pickDate("12", "11", "1985");
        screen.findViewById(R.id.proceed).performClick();
        awaitReplies();

        assertEquals("Ravi", server.profile(1)[0]);
        assertEquals("1", StatusPreference.getAppUserId(screen));
    }

    @Test
    public void theDateDialogRefusesAPlaceholderAnInvalidAndAFutureDate() {
        EnterDetailsScreen screen = open();
        screen.findViewById(R.id.material_enterdob).performClick();

        // DD is the unchosen-day placeholder, refused with the select-all-fields toast before the
        // date itself is checked.
        pickDate("DD", "3", "1990");
        assertEquals("Please Select all fields.", ShadowToast.getTextOfLatestToast());
        // The 31st of April does not exist, so the date is refused as not valid.
        pickDate("31", "4", "2001");
        assertEquals("Date is not valid", ShadowToast.getTextOfLatestToast());
        // The year list ends at this year, so the latest date it offers is the 31st of December.
        if (!LocalDate.now().equals(LocalDate.of(LocalDate.now().getYear(), 12, 31))) {
            pickDate("31", "12", String.valueOf(LocalDate.now().getYear()));
            assertEquals("Date is not valid", ShadowToast.getTextOfLatestToast());
        }
        // No refused date reaches set_dob, which stays empty.
        assertEquals("", text(screen, R.id.set_dob));
    }

    @Test
    public void theNameTakesLettersAndSpacesOnlyAndProceedNeedsBothFields() {
        EnterDetailsScreen screen = open();
        EditText name = screen.findViewById(R.id.material_edittext_entername);
        // A name with a digit is dropped whole rather than trimmed, leaving the field empty.
        name.setText("Asha1");
        assertEquals("", name.getText().toString());
        name.setText("Asha Rao");
        assertEquals("Asha Rao", name.getText().toString());

        // With a name but no date, Proceed shows the required-fields toast and sends nothing, so
        // profile 1 stays null.
        screen.findViewById(R.id.proceed).performClick();
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast());
        assertNull(server.profile(1));
    }

    @Test
    public void aRefusedRegistrationShowsTheErrorAndProceedAsksAgainWithoutSendingTheProfile() {
        // The server refuses a device without an id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // With ANDROID_ID null, the registration on open fails, shows the error toast and stores
        // no token.
        EnterDetailsScreen screen = open();
        assertEquals("Something went wrong \nplease try after some time.", ShadowToast.getTextOfLatestToast());
        assertNull(StatusPreference.getTokenValuen(screen));

        ((EditText) screen.findViewById(R.id.material_edittext_entername)).setText("Asha");
        screen.findViewById(R.id.material_enterdob).performClick();
        pickDate("7", "3", "1990");
        screen.findViewById(R.id.proceed).performClick();
        awaitReplies();

        // The second toast comes from Proceed retrying the registration instead of posting the
        // profile, so no user id is stored and no screen opens.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(StatusPreference.getAppUserId(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
