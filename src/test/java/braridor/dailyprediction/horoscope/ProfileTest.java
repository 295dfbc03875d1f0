/*
 * Checks the profile screens against the local server that ServerTestBase starts for each test.
 * Each test seeds StatusPreference with stored numbers or a token and user id, then launches
 * BraridorProfile, MainActivity or EditProfile. It drives clicks and the spinner date dialog, and
 * calls awaitReplies so that every request has been answered before it asserts. The checks cover
 * the shown texts against the server's data file, the stored preferences, and what the server
 * recorded for the user. next() asserts which screen was started and then opens it.
 */
package braridor.dailyprediction.horoscope;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import braridor.dailyprediction.horoscope.activity.BraridorProfile;
import braridor.dailyprediction.horoscope.activity.EditProfile;
import braridor.dailyprediction.horoscope.activity.MainActivity;
import braridor.dailyprediction.horoscope.activity.ProfileView;
import braridor.dailyprediction.horoscope.server.StandInServer;
import braridor.dailyprediction.horoscope.utils.StatusPreference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends ServerTestBase {

    /** The numbers EnterDetailsScreen stores for 7/3/1990: ruling 2, psychic 7, birth path 1. */
    private static void storeNumbers() {
        Context app = RuntimeEnvironment.getApplication();
        // Ruling "2" selects the ruling.2 and luck.*.2 keys in the first test, and psychic "7"
        // selects love.7.
        StatusPreference.setRuingName(app, "2");
        StatusPreference.setPsychicNumber(app, "7");
        StatusPreference.setBirthPathNumber(app, "1");
    }

    /** A user that EnterDetailsScreen registered earlier. */
    private static void register() {
        // User id "5" must match the id that the second test reads back with server.profile(5).
        StatusPreference.setTokenValuen(RuntimeEnvironment.getApplication(), "token");
        StatusPreference.setAppUserId(RuntimeEnvironment.getApplication(), "5");
    }

    private static BraridorProfile openProfile() {
        // setup() only starts the profile requests, so awaitReplies lets their replies fill the
        // views before any assertion reads them.
        BraridorProfile profile = Robolectric.buildActivity(BraridorProfile.class).setup().get();
        awaitReplies();
        return profile;
    }

    @Test
    public void theFirstProfileShowsTheStoredNumbersPredictionsAndLuckAndIsMarkedRead() throws IOException {
        storeNumbers();
        BraridorProfile profile = openProfile();

        // The stored digits appear as words, so "2" is expected as TWO.
        assertEquals("TWO", text(profile, R.id.tv_ruling_number));
        assertEquals("SEVEN", text(profile, R.id.tv_psychic_number));
        assertEquals("ONE", text(profile, R.id.tv_birthpath_number));
        // The ruling and birth path details are keyed by their own numbers, but the psychic detail
        // uses the love.* key, and every luck field uses the ruling number.
        assertEquals(data("ruling.2"), text(profile, R.id.tv_ruling_number_detail));
        assertEquals(data("love.7"), text(profile, R.id.tv_psychic_number_detail));
        assertEquals(data("birthpath.1"), text(profile, R.id.tv_birthpath_number_detail));
        assertEquals(data("luck.number.2"), text(profile, R.id.lucky_number));
        assertEquals(data("luck.colour.2"), text(profile, R.id.lucky_color));
        assertEquals(data("luck.gemstone.2"), text(profile, R.id.lucky_gemstone));
        assertEquals(data("luck.element.2"), text(profile, R.id.lucky_element));
        assertEquals(data("luck.day.2"), text(profile, R.id.lucky_day));
        // SplashTest relies on readprofile being "yes" to skip straight to MainActivity.
        assertEquals("yes", StatusPreference.getreadprofile(profile));

        profile.findViewById(R.id.findoutmore).performClick();
        next(profile, MainActivity.class);
    }

    @Test
    public void editProfileSendsNameAndDateForTheStoredUserAndShowsTheNewProfile() throws IOException {
        register();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitReplies();
        main.findViewById(R.id.edit_profile_btn).performClick();
        EditProfile edit = next(main, EditProfile.class);

        ((EditText) edit.findViewById(R.id.material_edittext_entername)).setText("Ravi Kumar");
        // Tapping the date field opens the spinner dialog. pickDate chooses day 12, month 11, year
        // 1985.
        edit.findViewById(R.id.material_enterdob).performClick();
        pickDate("12", "11", "1985");
        edit.findViewById(R.id.proceed).performClick();
        awaitReplies();

        // The server holds name and date for user 5. The picked day 12 and month 11 are expected
        // as "11/12/1985".
        assertArrayEquals(new String[] {"Ravi Kumar", "11/12/1985"}, server.profile(5));
        // The expected values fit the digit sums used in ReminderTest. Ruling is 1+2+1+1+1+9+8+5 =
        // 28, 2+8 = 10, 1+0 = 1, and psychic is 1+2 = 3.
        assertEquals("1", StatusPreference.getRuingName(edit));
        assertEquals("3", StatusPreference.getPsychicNumber(edit));
        assertEquals("5", StatusPreference.getBirthPathNumber(edit));
        ProfileView view = next(edit, ProfileView.class);
        // ProfileView must show the details for the new ruling number 1, not the old one.
        assertEquals(data("ruling.1"), text(view, R.id.tv_ruling_number_detail));
        assertEquals(data("luck.element.1"), text(view, R.id.lucky_element));
    }

    @Test
    public void withoutTheServerTheProfileShowsTheNoInternetPanelUntilARefreshLoadsIt() throws IOException {
        storeNumbers();
        // The server is stopped before the profile opens, so its first requests fail.
        server.stop();
        BraridorProfile profile = openProfile();
        assertTrue(shown(profile.findViewById(R.id.no_internet_linear)));
        assertFalse(shown(profile.findViewById(R.id.relative_head)));
        // A failed request must leave the data hidden and this toast showing.
        assertEquals("Internet connection is slow please try again.", ShadowToast.getTextOfLatestToast());

        // The restarted server may listen on another port, so the base URL property is set again.
        // The @After stop then applies to this new instance.
        server = StandInServer.start();
        System.setProperty("braridor.base_url", server.url());
        // The refresh button must repeat the request and swap the panel back for the data.
        profile.findViewById(R.id.refresh_content_imageview).performClick();
        awaitReplies();
        assertFalse(shown(profile.findViewById(R.id.no_internet_linear)));
        assertTrue(shown(profile.findViewById(R.id.relative_head)));
        assertEquals(data("ruling.2"), text(profile, R.id.tv_ruling_number_detail));
    }

    @Test
    public void editProfileSendsNothingUntilTheDateFieldIsTappedAndANameIsGiven() {
        register();
        StatusPreference.setNamePerson(RuntimeEnvironment.getApplication(), "Asha Rao");
        StatusPreference.setPersondob(RuntimeEnvironment.getApplication(), "7/3/1990");
        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();

        // A stored date of birth is not enough. Proceed refuses until the date field has been
        // used.
        edit.findViewById(R.id.proceed).performClick();
        assertEquals("Please update the date of birth ", ShadowToast.getTextOfLatestToast());
        // The date dialog closed without a date.
        edit.findViewById(R.id.material_enterdob).performClick();
        // Closing the dialog without a date must still be refused and must leave the stored date
        // untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
        ShadowToast.reset();
        edit.findViewById(R.id.proceed).performClick();
        assertEquals("Please update the date of birth ", ShadowToast.getTextOfLatestToast());
        assertEquals("7/3/1990", StatusPreference.getPersondob(edit));
        ((EditText) edit.findViewById(R.id.material_edittext_entername)).setText("");
        edit.findViewById(R.id.material_enterdob).performClick();
        pickDate("12", "11", "1985");
        // With a date picked but an empty name, proceed is refused with the name toast.
        edit.findViewById(R.id.proceed).performClick();
        assertEquals("Please enter your name ", ShadowToast.getTextOfLatestToast());

        // Waiting first ensures that any request sent by mistake would have reached the server
        // before the null check.
        awaitReplies();
        assertNull(server.profile(5));
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void aRefusedProfileUpdateShowsAnErrorAndStaysOnEditProfile() {
        // A token but no user id: the server refuses the update (400).
        StatusPreference.setTokenValuen(RuntimeEnvironment.getApplication(), "token");
        // With no user id stored, the server answers 400.
        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();
        ((EditText) edit.findViewById(R.id.material_edittext_entername)).setText("Ravi Kumar");
        edit.findViewById(R.id.material_enterdob).performClick();
        pickDate("12", "11", "1985");
        edit.findViewById(R.id.proceed).performClick();
        awaitReplies();

        // The refusal shows the generic error toast and starts no other screen.
        assertEquals("Something went wrong \nplease try after some time.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
