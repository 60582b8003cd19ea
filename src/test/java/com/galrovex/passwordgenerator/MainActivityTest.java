/*
 * Checks the main screen under Robolectric. Each test writes settings straight into the default
 * shared preferences with saveSettings, starts the app with AppLauncher.launch, clicks generate
 * through generate, and reads the result text and the latest toast. Several tests change settings
 * between clicks on one activity, so they rely on each click reading the saved settings again. The
 * back-press and banner tests reach package-visible state and layout params directly.
 */
package com.galrovex.passwordgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Saves settings as the settings screen does: the length and every character key, only the given ones on. */
    static void saveSettings(String length, String... enabledKeys) {
        // Every key is first written false and then only the listed ones true, so an unlisted key
        // never falls back to the app's own default. The 12 named keys, 26 letters and 17 symbols
        // make 55 keys, the same count of boxes the settings screen shows.
        List<String> keys = new ArrayList<>(List.of("uppercaseCheckbox", "lowercaseCheckbox", "oneCheckbox", "twoCheckbox",
                "threeCheckbox", "fourCheckbox", "fiveCheckbox", "sixCheckbox", "sevenCheckbox", "eightCheckbox",
                "nineCheckbox", "zeroCheckbox"));
        for (char c = 'a'; c <= 'z'; c++) keys.add(c + "Checkbox");
        for (int i = 1; i <= 17; i++) keys.add("symbol" + i + "Checkbox");
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String key : keys) editor.putBoolean(key, false);
        // An editor keeps the last value put for a key, so listed keys override the false written
        // above.
        for (String key : enabledKeys) editor.putBoolean(key, true);
        // commit() writes synchronously, so the values are in place before the next launch or
        // click. The length is stored as a string, as the settings screen's text field gives it.
        editor.putString("numberEditText", length).commit();
    }

    /**
     * performClick runs the click listener at once, so the text read next already holds the new
     * password.
     */
    static String generate(Activity activity) {
        ((Button) activity.findViewById(R.id.generateButton)).performClick();
        return ((TextView) activity.findViewById(R.id.resultTextView)).getText().toString();
    }

    @Test
    public void startShowsTheMainScreen() throws Exception {
        Activity activity = AppLauncher.launch();
        assertTrue(activity instanceof MainActivity);
        assertEquals("Generate", ((Button) activity.findViewById(R.id.generateButton)).getText().toString());
        assertNotNull(AppLauncher.actionBar(activity).getMenu().findItem(R.id.settingsMenu));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void generateUsesTheSavedSettings() throws Exception {
        saveSettings("8", "uppercaseCheckbox", "lowercaseCheckbox", "oneCheckbox", "twoCheckbox", "aCheckbox",
                "bCheckbox", "symbol1Checkbox", "symbol3Checkbox");
        String password = generate(AppLauncher.launch());
        assertEquals(8, password.length());
        assertTrue(password, password.matches("[12abAB~@]+"));
        // Each group is required at least once, so generation is expected to include one digit,
        // one symbol, one uppercase and one lowercase letter, not just draw freely from the pool.
        assertTrue(password, password.matches(".*[12].*") && password.matches(".*[~@].*")
                && password.matches(".*[AB].*") && password.matches(".*[ab].*"));
        assertEquals("Password Length 8", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generateWithNothingCheckedClearsTheResult() throws Exception {
        saveSettings("8", "oneCheckbox");
        Activity activity = AppLauncher.launch();
        generate(activity);
        // Turns everything off on the same activity; the empty result shows that the earlier
        // password is cleared rather than left on screen.
        saveSettings("8");
        assertEquals("", generate(activity));
        assertEquals("No character selected in settings.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void generateRulesOnThePool() throws Exception {
        // a length above the number of enabled characters repeats the pool
        saveSettings("7", "oneCheckbox", "twoCheckbox", "symbol2Checkbox");
        Activity activity = AppLauncher.launch();
        String password = generate(activity);
        assertTrue(password, password.matches("[12!]{7}"));
        // with both cases off, letters come in lowercase
        saveSettings("3", "aCheckbox", "bCheckbox", "cCheckbox");
        assertTrue(generate(activity).matches("[abc]{3}"));
    }

    @Test
    public void repeatedClicksDrawFromTheCurrentSettingsOnly() throws Exception {
        saveSettings("2", "oneCheckbox", "twoCheckbox");
        Activity activity = AppLauncher.launch();
        // With length 2 and only 1 and 2 enabled, "11" and "22" are rejected. The pool is
        // therefore expected to be used without repeats while the length does not exceed it, and
        // on every one of twenty clicks.
        for (int i = 0; i < 20; i++) {
            String password = generate(activity);
            assertTrue(password, password.equals("12") || password.equals("21"));
        }
    }

    @Test
    public void settingsItemOpensTheSettingsScreen() throws Exception {
        Activity activity = AppLauncher.launch();
        shadowOf(activity).clickMenuItem(R.id.settingsMenu);
        assertEquals(ModifyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening settings also closes the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstBackOnlyAsksAgainForTwoSeconds() throws Exception {
        MainActivity activity = (MainActivity) AppLauncher.launch();
        activity.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.doubleBackToExitPressedOnce);
        assertFalse(activity.isFinishing());
        // Advances the main looper's clock by two seconds, which runs the posted reset of the
        // flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(activity.doubleBackToExitPressedOnce);
    }

    @Test
    public void bannerMarginFollowsTheScreenHeight() throws Exception {
        // the default screen is 470 dp high at density 1: 50 + 5 dp
        assertEquals(55, bottomMargin(AppLauncher.launch()));
        // Margins are in pixels. xhdpi has density 2, so 190 px is 95 dp.
        RuntimeEnvironment.setQualifiers("h800dp-xhdpi");
        assertEquals(190, bottomMargin(AppLauncher.launch()));
        // With no leading "+", the previous qualifiers are replaced, so density returns to 1 and
        // 37 px is 37 dp.
        RuntimeEnvironment.setQualifiers("h360dp");
        assertEquals(37, bottomMargin(AppLauncher.launch()));
    }

    static int bottomMargin(Activity activity) {
        return ((ViewGroup.MarginLayoutParams) activity.findViewById(R.id.topScrollView).getLayoutParams()).bottomMargin;
    }
}
