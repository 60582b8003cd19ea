/*
 * Builds random passwords from the characters the user has switched on in shared preferences, and
 * shows each result in a text view with a custom font. Each tap of the generate button runs
 * getData, then generate. getData rebuilds four lists of one-character strings, one each for
 * digits, symbols, uppercase and lowercase letters, and reads the wanted length. generate pools
 * those lists, draws characters without replacement, shuffles them and displays the result. The
 * lists and the length are fields shared by the two methods, so getData must run first on every
 * tap. The screen also loads a banner ad, sets a bottom margin sized to the screen, asks for a
 * second back press before exiting and opens a settings screen from its menu.
 */
package com.galrovex.passwordgenerator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity {
    /**
     * Set to the activity itself in onCreate and used for preference lookup, asset loading, toasts
     * and the settings intent.
     */
    Context context;
    Button generateButton;
    SharedPreferences myPreferences;
    /**
     * True only during the two seconds after a first back press; onBackPressed reads it to choose
     * between warning and exiting.
     */
    boolean doubleBackToExitPressedOnce;
    /**
     * Filled by getData from preferences; generate produces exactly this many characters, and a
     * length of zero gives an empty result with a toast reporting length 0.
     */
    int passwordLength;
    TextView resultTextView;
    /**
     * Each of these four lists holds one-character strings for one character class. generate
     * removes the character it forces from its class list, so the contents are valid only until
     * the next getData refills them.
     */
    ArrayList<String> numbersAryLst;
    ArrayList<String> uppercaseAlphabetAryLst;
    ArrayList<String> lowercaseAlphabetAryLst;
    ArrayList<String> symbolsAryLst;
    /**
     * Loaded once in onCreate and applied only to the result view.
     */
    Typeface font;
    private AdView mAdView;

    //--------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null when no
        // content view exists.
        setContentView(R.layout.activity_main);

        context = this;

        // getData reads every option from this default preference store, so whatever is saved
        // under those keys decides the output.
        myPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        doubleBackToExitPressedOnce = false;
        generateButton = findViewById(R.id.generateButton);
        resultTextView = findViewById(R.id.resultTextView);
        numbersAryLst = new ArrayList<>();
        uppercaseAlphabetAryLst = new ArrayList<>();
        lowercaseAlphabetAryLst = new ArrayList<>();
        symbolsAryLst = new ArrayList<>();

        font = Typeface.createFromAsset(context.getAssets(), "fonts/righteous_regular.ttf");
        resultTextView.setTypeface(font, Typeface.NORMAL);

        // The order matters: getData refills the lists and length that generate consumes. Calling
        // generate alone would draw from lists already reduced by the previous click.
        generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
                generate();
            }
        });

        // Runs before the ad setup and only changes the scroll view's bottom margin, based on
        // screen height.
        setBannerMarginBottom();

        // Any failure while initializing the ads library, finding the ad view or loading the
        // request is caught and ignored. onCreate still completes, and the generator works without
        // an ad.
        try {
            MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest); } catch (Exception e) {}
    }


    //--------------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Exits only on a second press within the window; the first press just warns.
        try {
            if (doubleBackToExitPressedOnce) {
                // Second press inside the window: the superclass handles back, then the process
                // ends.
                super.onBackPressed();
                System.exit(0);
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();
            // Handler() with no arguments binds to the current thread's looper, here the main
            // thread. After 2000 ms it clears the flag, so a press later than that starts over
            // with another toast.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000); }

        catch (Exception e) {
            // If anything above throws, back exits at once rather than doing nothing.
            super.onBackPressed();
            System.exit(0);
        }

        return;

    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear in the app bar.
        getMenuInflater().inflate(R.menu.headersettingsmenu, menu);
        return true;
    }

    //--------------------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.settingsMenu:

                // The settings item starts ModifyActivity with NEW_TASK and CLEAR_TOP and then
                // finishes this activity, so this screen does not stay underneath it on the back
                // stack.
                Intent intent = new Intent(context, ModifyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MainActivity.this.startActivity(intent);
                MainActivity.this.finish();
                return true;
            default:
                // Other items, such as the home button, go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    //--------------------------------------------------------------------------------------------------------
    private static int getRandomNumberInRange(int min, int max) {
        // Returns an int in [min, max], with both ends included. When min >= max it returns min
        // without creating a SecureRandom, which covers a one-entry list where both bounds are 0.
        // For example, (0, 4) calls nextInt(5), which yields 0 to 4, and then adds 0.
        int result = min;

        if (min >= max) {
            return result;
        }

        // A fresh SecureRandom is made per call. nextInt(n) throws for n <= 0, and the min >= max
        // guard above rules that out.
        SecureRandom r = new SecureRandom();
        result = r.nextInt(max-min + 1) + min;
        return result;

    }

    //--------------------------------------------------------------------------------------------------------
    public void generate() {

        // The password is built as a list of one-character strings. completeAryLst pools every
        // enabled character from all four classes, and each pick is removed from it, so each pool
        // entry is used at most once.
        ArrayList<String> newlyCreatedPasswordAryList = new ArrayList<>();
        ArrayList<String> completeAryLst = new ArrayList<>();

        for (String i : numbersAryLst) { completeAryLst.add(i); }
        for (String i : symbolsAryLst) { completeAryLst.add(i); }
        for (String i : uppercaseAlphabetAryLst) { completeAryLst.add(i); }
        for (String i : lowercaseAlphabetAryLst) { completeAryLst.add(i); }

        // An empty pool means nothing is enabled in any class; the else branch then clears the
        // result and warns.
        int arySize = completeAryLst.size();

        if (arySize > 0) {
            int dif;
            // A negative dif means the pool is shorter than the wanted length.
            dif = completeAryLst.size() - passwordLength;

            // Repeat characters until there are enough for the requested length
            if (dif < 0) {
                dif = dif * -1;
                System.out.println("DIFF : " + dif);

                // Each step appends the entry at j and advances j. Because the list also grows by
                // one per step, j keeps its distance from the end, and copies come from the start
                // in order. For example, pool a,b,c with length 5 gives dif 2 and pool a,b,c,a,b.
                // A one-entry pool resets j to 0 on every step, so that entry is copied
                // repeatedly. After this the pool holds at least passwordLength entries.
                for (int i = 0, j = 0; i < dif; i++) {
                    if (completeAryLst.size() - 1 == j) { j = 0; }
                    completeAryLst.add(completeAryLst.get(j));
                    j++;
                }
            }

            // The first four positions take one number, symbol, uppercase and lowercase letter if available
            for (int i = 0; i < passwordLength; i++) {
                // Marks that this position was filled from a class list, so the fallback draw from
                // the pool is skipped.
                boolean forceCharacter = false;

                // Position 0 forces a digit. A random index into numbersAryLst picks it, it is
                // removed from that list, and one equal entry is removed from the pool via
                // remove(Object), if one is still there. With no digits enabled, nothing is forced
                // and the fallback below draws from the pool instead.
                if (i == 0) { if (numbersAryLst.size() > 0) { int random = getRandomNumberInRange(0, numbersAryLst.size() - 1); String temp = numbersAryLst.get(random); newlyCreatedPasswordAryList.add(temp); numbersAryLst.remove(random); completeAryLst.remove(temp); forceCharacter = true; } }

                // Position 1 forces a symbol in the same way; with no symbols enabled, the
                // fallback takes over.
                if (i == 1) { if (symbolsAryLst.size() > 0) { int random = getRandomNumberInRange(0, symbolsAryLst.size() - 1); String temp = symbolsAryLst.get(random); newlyCreatedPasswordAryList.add(temp); symbolsAryLst.remove(random); completeAryLst.remove(temp); forceCharacter = true; } }

                // Positions 2 and 3 force an uppercase and a lowercase letter. When both case
                // flags are off, getData puts letters only in the lowercase list, so position 2
                // falls back to the pool. Lengths under 4 never reach some of these forced
                // positions.
                if (i == 2) { if (uppercaseAlphabetAryLst.size() > 0) { int random = getRandomNumberInRange(0, uppercaseAlphabetAryLst.size() - 1); String temp = uppercaseAlphabetAryLst.get(random); newlyCreatedPasswordAryList.add(temp); uppercaseAlphabetAryLst.remove(random); completeAryLst.remove(temp); forceCharacter = true; } }

                if (i == 3) { if (lowercaseAlphabetAryLst.size() > 0) { int random = getRandomNumberInRange(0, lowercaseAlphabetAryLst.size() - 1); String temp = lowercaseAlphabetAryLst.get(random); newlyCreatedPasswordAryList.add(temp); lowercaseAlphabetAryLst.remove(random); completeAryLst.remove(temp); forceCharacter = true; } }

                // Fallback: a random pool index, and remove(int) takes that exact entry. Each
                // position removes at most one entry, and the pool started with at least
                // passwordLength entries, so it is not empty here.
                if (forceCharacter == false) { int random = getRandomNumberInRange(0, completeAryLst.size() - 1); newlyCreatedPasswordAryList.add(completeAryLst.get(random)); completeAryLst.remove(random); }

            }

            // Shuffling with SecureRandom moves the forced digit, symbol and letters away from the
            // first four places.
            Collections.shuffle(newlyCreatedPasswordAryList, new SecureRandom());

            StringBuilder builder = new StringBuilder();

            // Joins the single-character entries into the final password text.
            for (String s : newlyCreatedPasswordAryList) {
                builder.append(s);
            }

            resultTextView.setText(builder.toString());
            // Each entry is one character, so the length shown equals passwordLength.
            Toast.makeText(context,"Password Length " + builder.length(), Toast.LENGTH_SHORT).show();

        } else {
            // Nothing is enabled, so any earlier password is cleared from the screen.
            resultTextView.setText("");
            Toast.makeText(context,"No character selected in settings.", Toast.LENGTH_SHORT).show();
        }

    }

    //--------------------------------------------------------------------------------------------------------
    public void getData() {

        // The length is stored as a string under numberEditText and defaults to "6" when absent.
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number,
        // and that exception propagates out of the click handler.
        passwordLength = Integer.parseInt( myPreferences.getString("numberEditText", "6"));

        // Both case flags default to true; they decide which case lists each enabled letter goes
        // into.
        boolean uppercase_enabled = myPreferences.getBoolean("uppercaseCheckbox", true);
        boolean lowercase_enabled = myPreferences.getBoolean("lowercaseCheckbox", true);

        // Digits, letters and symbols go into the field lists that generate() reads and removes
        // from. This must run before generate() on each click, and empties them first so that each
        // click draws from the current settings alone.
        numbersAryLst.clear(); symbolsAryLst.clear(); uppercaseAlphabetAryLst.clear(); lowercaseAlphabetAryLst.clear();
        // Every per-character preference defaults to true, so an option that was never saved
        // counts as enabled; with all ten on, the digit list has ten entries. The digits are added
        // in pairs, and the order does not matter because generate picks by random index.
        if (myPreferences.getBoolean("oneCheckbox",true)) { numbersAryLst.add("1"); }
        if (myPreferences.getBoolean("sixCheckbox",true)) { numbersAryLst.add("6"); }

        if (myPreferences.getBoolean("twoCheckbox",true)) { numbersAryLst.add("2"); }
        if (myPreferences.getBoolean("sevenCheckbox",true)) { numbersAryLst.add("7"); }

        if (myPreferences.getBoolean("threeCheckbox",true)) { numbersAryLst.add("3"); }
        if (myPreferences.getBoolean("eightCheckbox",true)) { numbersAryLst.add("8"); }

        if (myPreferences.getBoolean("fourCheckbox",true)) { numbersAryLst.add("4"); }
        if (myPreferences.getBoolean("nineCheckbox",true)) { numbersAryLst.add("9"); }

        if (myPreferences.getBoolean("fiveCheckbox",true)) { numbersAryLst.add("5"); }
        if (myPreferences.getBoolean("zeroCheckbox",true)) { numbersAryLst.add("0"); }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("aCheckbox",true)) {
            // An enabled letter goes into the uppercase list, the lowercase list or both, per the
            // case flags. With both flags off, the lowercase form is added anyway so the letter
            // still appears. For example, 'a' enabled with uppercase off and lowercase on gives
            // only "a". The same three-way rule repeats for every letter below.
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("A"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("a"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("a"); }
        }

        if (myPreferences.getBoolean("jCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("J"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("j"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("j"); }
        }

        if (myPreferences.getBoolean("sCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("S"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("s"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("s"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("bCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("B"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("b"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("b"); }
        }

        if (myPreferences.getBoolean("kCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("K"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("k"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("k"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("tCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("T"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("t"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("t"); }
        }

        if (myPreferences.getBoolean("cCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("C"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("c"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("c"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("lCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("L"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("l"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("l"); }
        }

        if (myPreferences.getBoolean("uCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("U"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("u"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("u"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("dCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("D"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("d"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("d"); }
        }

        if (myPreferences.getBoolean("mCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("M"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("m"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("m"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("vCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("V"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("v"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("v"); }
        }

        if (myPreferences.getBoolean("eCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("E"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("e"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("e"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("nCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("N"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("n"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("n"); }
        }

        if (myPreferences.getBoolean("wCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("W"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("w"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("w"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("fCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("F"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("f"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("f"); }
        }

        if (myPreferences.getBoolean("oCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("O"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("o"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("o"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("xCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("X"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("x"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("x"); }
        }

        if (myPreferences.getBoolean("gCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("G"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("g"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("g"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("yCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("Y"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("y"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("y"); }
        }

        if (myPreferences.getBoolean("pCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("P"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("p"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("p"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("hCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("H"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("h"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("h"); }
        }

        if (myPreferences.getBoolean("qCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("Q"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("q"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("q"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("zCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("Z"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("z"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("z"); }
        }

        if (myPreferences.getBoolean("iCheckbox",true)) {
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("I"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("i"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("i"); }
        }

        ////--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("rCheckbox",true)) {
            // This is the last letter. With every letter and both cases on, each case list ends
            // with 26 entries, and generate's position 2 and 3 picks come from them.
            if (uppercase_enabled) { uppercaseAlphabetAryLst.add("R"); }
            if (lowercase_enabled) { lowercaseAlphabetAryLst.add("r"); }
            if (uppercase_enabled == false && lowercase_enabled == false) { lowercaseAlphabetAryLst.add("r"); }
        }


        //--------------------------------------------------------------------------------------------------------

        if (myPreferences.getBoolean("symbol1Checkbox",true)) { symbolsAryLst.add("~"); }
        // Together with the tilde line above, seventeen keys, symbol1Checkbox to symbol17Checkbox,
        // each map to one fixed character; with all on, the symbol list has 17 entries.
        if (myPreferences.getBoolean("symbol2Checkbox",true)) { symbolsAryLst.add("!"); }
        if (myPreferences.getBoolean("symbol3Checkbox",true)) { symbolsAryLst.add("@"); }
        if (myPreferences.getBoolean("symbol4Checkbox",true)) { symbolsAryLst.add("#"); }
        if (myPreferences.getBoolean("symbol5Checkbox",true)) { symbolsAryLst.add("$"); }
        if (myPreferences.getBoolean("symbol6Checkbox",true)) { symbolsAryLst.add("%"); }
        if (myPreferences.getBoolean("symbol7Checkbox",true)) { symbolsAryLst.add("^"); }
        if (myPreferences.getBoolean("symbol8Checkbox",true)) { symbolsAryLst.add("<"); }
        if (myPreferences.getBoolean("symbol9Checkbox",true)) { symbolsAryLst.add(">"); }
        if (myPreferences.getBoolean("symbol10Checkbox",true)) { symbolsAryLst.add("*"); }
        if (myPreferences.getBoolean("symbol11Checkbox",true)) { symbolsAryLst.add("("); }
        if (myPreferences.getBoolean("symbol12Checkbox",true)) { symbolsAryLst.add(")"); }
        if (myPreferences.getBoolean("symbol13Checkbox",true)) { symbolsAryLst.add("_"); }
        if (myPreferences.getBoolean("symbol14Checkbox",true)) { symbolsAryLst.add("="); }
        if (myPreferences.getBoolean("symbol15Checkbox",true)) { symbolsAryLst.add("+"); }
        if (myPreferences.getBoolean("symbol16Checkbox",true)) { symbolsAryLst.add("}"); }
        // After this last symbol the four lists are complete, and generate may run.
        if (myPreferences.getBoolean("symbol17Checkbox",true)) { symbolsAryLst.add("{"); }


    }

    //--------------------------------------------------------------------------------------------------------
    public void setBannerMarginBottom() {
        // Computes a bottom margin for topScrollView from the screen height in dp. Any failure,
        // such as a missing view or layout params that are not ConstraintLayout params, is caught,
        // and the margin stays as it was.
        try {

            ScrollView topScrollView = findViewById(R.id.topScrollView);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getMetrics fills displayMetrics with the default display's size in pixels.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels;

            // Height in dp is pixels divided by density; for example, 1920 px at density 3.0 gives
            // 640 dp.
            float dpHeight = height / context.getResources().getDisplayMetrics().density;

            int valueInDP = 0;

            // Three bands apply: up to 400 dp gives 37, above 400 and up to 720 gives 55, and
            // above 720 gives 95. A height of 640 dp falls in the middle band.
            if (dpHeight <= 400) {
                valueInDP = 32 + 5;
            } else if (dpHeight > 400 && dpHeight <= 720) {
                valueInDP = 50 + 5;
            } else {
                valueInDP = 90 + 5;
            }

            // Converts back to pixels: 55 dp at density 3.0 gives 165.0.
            float value = valueInDP * context.getResources().getDisplayMetrics().density;
            // Drops the fraction by deleting the decimal point and the digits after it in the
            // string form. So 165.0 becomes 165 and 151.25 becomes 151, which for these positive
            // values is truncation.
            valueInDP = Integer.parseInt(String.valueOf(value).replaceAll("\\.[0-9]*", ""));

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topScrollView.getLayoutParams();
            // setMargins takes pixels: 10 on the left and right, 0 on top and the computed value
            // at the bottom.
            layoutParams.setMargins(10, 0, 10, valueInDP);
            // The modified params are set back on the view so the new margin takes effect.
            topScrollView.setLayoutParams(layoutParams);

        } catch (Exception e) {}
    }


}
