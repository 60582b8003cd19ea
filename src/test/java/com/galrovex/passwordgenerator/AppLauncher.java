/*
 * Starts the app the way a device launcher would and reports what the first screen shows. launch()
 * turns the package's launcher intent into its activity class and drives that activity through the
 * full Robolectric start-up. start() then reads the action bar title, each menu item title, the
 * generate button label and the result text. The other test classes reuse launch() and actionBar()
 * so that every test begins from the same started screen.
 */
package com.galrovex.passwordgenerator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start. It has no main(): this does its host's part under Robolectric, asking the
 * package manager for the manifest's launcher entry, building that activity through its whole
 * start-up and printing what the screen shows. Run it with: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Uses the intent a launcher would send, so it follows whichever activity the manifest marks
     * as launcher. setup() runs create, start, post-create, resume and visible, so the views and
     * menus exist before the caller reads them.
     */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, and the next line then
        // throws a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.galrovex.passwordgenerator");
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The toolbar that AppCompat puts in the window as the activity's action bar. */
    static Toolbar actionBar(Activity activity) {
        // Gives null if the window has no view with that id, and start() would then fail on
        // getTitle.
        return activity.findViewById(androidx.appcompat.R.id.action_bar);
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Toolbar actionBar = actionBar(activity);
        System.out.println("Action bar: " + actionBar.getTitle());
        Menu menu = actionBar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  item: " + menu.getItem(i).getTitle());
        }
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.generateButton)).getText());
        System.out.println("Result: \"" + ((TextView) activity.findViewById(R.id.resultTextView)).getText() + "\"");
    }
}
