/*
 * Checks the settings screen. openSettings reaches ModifyActivity as a user does, by starting the
 * main screen and clicking its Settings item, then builds the recorded intent into a running
 * activity. Tests read and write the default shared preferences through preferences() and change
 * ModifyActivity's package-visible view fields directly. Saving is expected to store every box and
 * return to a new main screen. Back is expected to store nothing.
 */
package com.galrovex.passwordgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyActivityTest {

    /** Opens the settings screen the way the app does: from the main screen's Settings item. */
    static ModifyActivity openSettings() throws Exception {
        Activity main = AppLauncher.launch();
        shadowOf(main).clickMenuItem(R.id.settingsMenu);
        // getNextStartedActivity only returns the recorded intent; Robolectric starts nothing
        // itself, so the test builds and sets up the activity from that intent.
        return Robolectric.buildActivity(ModifyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheDefaultsThenWhatIsSaved() throws Exception {
        ModifyActivity activity = openSettings();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.saveMenu));
        assertEquals("6", activity.numberEditText.getText().toString());
        ViewGroup boxes = activity.findViewById(R.id.settingsLinearLayout);
        int checked = 0;
        for (int i = 0; i < boxes.getChildCount(); i++) {
            View child = boxes.getChildAt(i);
            if (child instanceof CheckBox && ((CheckBox) child).isChecked()) checked++;
        }
        // With nothing saved yet, all 55 boxes start checked and the length starts at 6.
        assertEquals(55, checked);

        // Only two keys are written, so symbol16 has no saved value and keeps its default checked
        // state.
        preferences().edit().putString("numberEditText", "10").putBoolean("symbol17Checkbox", false).commit();
        activity = openSettings();
        assertEquals("10", activity.numberEditText.getText().toString());
        assertFalse(activity.symbol17Checkbox.isChecked());
        assertTrue(activity.symbol16Checkbox.isChecked());
    }

    @Test
    public void saveStoresTheSettingsForTheNextGenerate() throws Exception {
        ModifyActivity activity = openSettings();
        activity.numberEditText.setText("9");
        activity.zeroCheckbox.setChecked(false);
        activity.uppercaseCheckbox.setChecked(false);
        shadowOf(activity).clickMenuItem(R.id.saveMenu);
        assertEquals("9", preferences().getString("numberEditText", null));
        assertFalse(preferences().getBoolean("zeroCheckbox", true));
        assertFalse(preferences().getBoolean("uppercaseCheckbox", true));
        // Lowercase was never touched but still reads true, so save writes every box and not only
        // the changed ones.
        assertTrue(preferences().getBoolean("lowercaseCheckbox", false));
        assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String password = MainActivityTest.generate(main);
        // Nine characters, with no zero and no uppercase letter, show that the new main screen
        // generates from what was just saved.
        assertTrue(password, password.matches("[^0A-Z]{9}"));

        activity = openSettings();
        // An empty length is saved as "12", not as an empty string and not as the 6 shown by
        // default.
        activity.numberEditText.setText("");
        shadowOf(activity).clickMenuItem(R.id.saveMenu);
        assertEquals("12", preferences().getString("numberEditText", null));
    }

    @Test
    public void backDropsTheChanges() throws Exception {
        ModifyActivity activity = openSettings();
        activity.numberEditText.setText("9");
        activity.aCheckbox.setChecked(false);
        activity.onBackPressed();
        // Neither key exists afterwards, so back writes nothing at all, not even unchanged values.
        assertFalse(preferences().contains("numberEditText"));
        assertFalse(preferences().contains("aCheckbox"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerMarginKeepsTheSettingsClearOfTheBanner() throws Exception {
        // At the default screen configuration the settings screen gets the same 55 px margin as
        // the main screen.
        assertEquals(55, MainActivityTest.bottomMargin(openSettings()));
    }
}
