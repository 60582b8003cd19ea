/*
 * Sets up the screen where the user edits password generation settings: a length field plus
 * checkboxes for upper and lower case and for single characters and symbols. onCreate inflates the
 * layout, then init binds every view, applies one custom font and fills each control from the
 * default SharedPreferences. It also sizes the scroll view's bottom margin from screen height,
 * then loads a banner ad. The save menu item runs save, which writes each control back under the
 * same key init read, then returns to MainActivity; the back button returns without saving. The
 * keys in init and save must stay identical, or saved choices silently fall back to their
 * defaults.
 */
package com.galrovex.passwordgenerator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * A single activity holds all state in fields that onCreate and init fill, and that save later
 * reads; save assumes init has already assigned every view field.
 */
public class ModifyActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate before anything else uses it, because the preference
     * lookup, the font asset load and the display density all go through it.
     */
    Context context;
    /**
     * The app's default shared preferences store, read in init and written in save, so values
     * reach other screens that open the same store.
     */
    SharedPreferences myPreferences;
    /**
     * Loaded once in init and applied to the titles, the length field and every checkbox.
     */
    Typeface font;

    TextView numberTitle, alphabetTextView, symbolTextView, settingsTitle;

    /**
     * Holds the length as raw text. It is stored as a string and not parsed here, so any non-empty
     * text is saved exactly as typed.
     */
    EditText numberEditText;
    LinearLayout settingsLinearLayout;

    /**
     * Each checkbox has a preference key spelled exactly like its field name. A key that has never
     * been saved reads as true, so a fresh install opens with every box ticked.
     */
    CheckBox  uppercaseCheckbox, lowercaseCheckbox,oneCheckbox,sixCheckbox,twoCheckbox,sevenCheckbox,threeCheckbox,eightCheckbox,fourCheckbox,
    nineCheckbox,fiveCheckbox,zeroCheckbox,aCheckbox,jCheckbox,sCheckbox,bCheckbox,kCheckbox,tCheckbox,cCheckbox,lCheckbox,uCheckbox,dCheckbox,
    mCheckbox,vCheckbox,eCheckbox,nCheckbox,wCheckbox,fCheckbox,oCheckbox,xCheckbox,gCheckbox,yCheckbox, pCheckbox,hCheckbox,qCheckbox,zCheckbox,
    iCheckbox, rCheckbox, symbol1Checkbox, symbol2Checkbox,symbol3Checkbox,symbol4Checkbox,symbol5Checkbox,symbol6Checkbox,symbol7Checkbox,
    symbol8Checkbox,symbol9Checkbox,symbol10Checkbox,symbol11Checkbox,symbol12Checkbox,symbol13Checkbox,symbol14Checkbox,symbol15Checkbox,
    symbol16Checkbox,symbol17Checkbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, since findViewById only finds views in the
        // current content view; calling init first would leave every field null.
        setContentView(R.layout.activity_modify);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // The context must be assigned before the next line and before init, both of which
        // dereference it.
        context = this;
        myPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Keeps the soft keyboard closed on entry even though the screen contains an editable
        // field that could take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // init runs before the margin and ad setup, so the settings controls are filled even if
        // the later steps throw.
        init();
        setBannerMarginBottom();

        // All ad setup sits in one try block. An exception from initialize, the view lookup or
        // loadAd is caught and dropped, and the settings screen stays usable without a banner.
        try{
            MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");

            // Assigns the field declared near the end of the class. The view is looked up here
            // rather than in init.
            mAdView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.loadAd(adRequest);
        }
        catch (Exception e){

        }

    }

    @Override
    public void onBackPressed() {
        // Going back does not call save, so unsaved edits are discarded. FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing MainActivity forward and removes activities above it, and finish
        // removes this screen too.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Returning true makes the inflated save menu appear in the toolbar set up in onCreate.
        menuInflater.inflate(R.menu.headersavemenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.saveMenu) {
            save();
            Toast.makeText(context, "Saved." , Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        // Any other item, such as toolbar navigation, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads every control once and writes it through one editor, so all values are persisted
     * together by the final commit. It must run after init, because it dereferences every view
     * field.
     */
    public void save(){
        SharedPreferences.Editor editor = myPreferences.edit();
        String numberEditTextString = numberEditText.getText().toString();
        // Only an empty field is replaced. If the user clears it, "12" is stored, whereas init
        // shows "6" when the key has never been saved. So the first-open value and the
        // cleared-field value differ.
        if(numberEditTextString.equals(""))
            numberEditTextString = "12";
        // The key names match the field names and the lookups in init; renaming one side alone
        // breaks the round trip.
        editor.putString("numberEditText", numberEditTextString);

        editor.putBoolean("uppercaseCheckbox", uppercaseCheckbox.isChecked());
        editor.putBoolean("lowercaseCheckbox", lowercaseCheckbox.isChecked());
        editor.putBoolean("oneCheckbox", oneCheckbox.isChecked());
        editor.putBoolean("sixCheckbox", sixCheckbox.isChecked());
        editor.putBoolean("twoCheckbox", twoCheckbox.isChecked());
        editor.putBoolean("sevenCheckbox", sevenCheckbox.isChecked());
        editor.putBoolean("threeCheckbox", threeCheckbox.isChecked());
        editor.putBoolean("eightCheckbox", eightCheckbox.isChecked());
        editor.putBoolean("fourCheckbox", fourCheckbox.isChecked());
        editor.putBoolean("nineCheckbox", nineCheckbox.isChecked());
        editor.putBoolean("fiveCheckbox", fiveCheckbox.isChecked());
        editor.putBoolean("zeroCheckbox", zeroCheckbox.isChecked());
        editor.putBoolean("aCheckbox", aCheckbox.isChecked());
        editor.putBoolean("jCheckbox", jCheckbox.isChecked());
        editor.putBoolean("sCheckbox", sCheckbox.isChecked());
        editor.putBoolean("bCheckbox", bCheckbox.isChecked());
        editor.putBoolean("kCheckbox", kCheckbox.isChecked());
        editor.putBoolean("tCheckbox", tCheckbox.isChecked());
        editor.putBoolean("cCheckbox", cCheckbox.isChecked());
        editor.putBoolean("lCheckbox", lCheckbox.isChecked());
        editor.putBoolean("uCheckbox", uCheckbox.isChecked());
        editor.putBoolean("dCheckbox", dCheckbox.isChecked());
        editor.putBoolean("mCheckbox", mCheckbox.isChecked());
        editor.putBoolean("vCheckbox", vCheckbox.isChecked());
        editor.putBoolean("eCheckbox", eCheckbox.isChecked());
        editor.putBoolean("nCheckbox", nCheckbox.isChecked());
        editor.putBoolean("wCheckbox", wCheckbox.isChecked());
        editor.putBoolean("fCheckbox", fCheckbox.isChecked());
        editor.putBoolean("oCheckbox", oCheckbox.isChecked());
        editor.putBoolean("xCheckbox", xCheckbox.isChecked());
        editor.putBoolean("gCheckbox", gCheckbox.isChecked());
        editor.putBoolean("yCheckbox", yCheckbox.isChecked());
        editor.putBoolean("pCheckbox", pCheckbox.isChecked());
        editor.putBoolean("hCheckbox", hCheckbox.isChecked());
        editor.putBoolean("qCheckbox", qCheckbox.isChecked());
        editor.putBoolean("zCheckbox", zCheckbox.isChecked());
        editor.putBoolean("iCheckbox", iCheckbox.isChecked());
        editor.putBoolean("rCheckbox", rCheckbox.isChecked());
        editor.putBoolean("symbol1Checkbox", symbol1Checkbox.isChecked());
        editor.putBoolean("symbol2Checkbox", symbol2Checkbox.isChecked());
        editor.putBoolean("symbol3Checkbox", symbol3Checkbox.isChecked());
        editor.putBoolean("symbol4Checkbox", symbol4Checkbox.isChecked());
        editor.putBoolean("symbol5Checkbox", symbol5Checkbox.isChecked());
        editor.putBoolean("symbol6Checkbox", symbol6Checkbox.isChecked());
        editor.putBoolean("symbol7Checkbox", symbol7Checkbox.isChecked());
        editor.putBoolean("symbol8Checkbox", symbol8Checkbox.isChecked());
        editor.putBoolean("symbol9Checkbox", symbol9Checkbox.isChecked());
        editor.putBoolean("symbol10Checkbox", symbol10Checkbox.isChecked());
        editor.putBoolean("symbol11Checkbox", symbol11Checkbox.isChecked());
        editor.putBoolean("symbol12Checkbox", symbol12Checkbox.isChecked());
        editor.putBoolean("symbol13Checkbox", symbol13Checkbox.isChecked());
        editor.putBoolean("symbol14Checkbox", symbol14Checkbox.isChecked());
        editor.putBoolean("symbol15Checkbox", symbol15Checkbox.isChecked());
        editor.putBoolean("symbol16Checkbox", symbol16Checkbox.isChecked());
        editor.putBoolean("symbol17Checkbox", symbol17Checkbox.isChecked());
        // commit writes to disk before returning, unlike apply. The caller starts MainActivity
        // immediately afterward, and by then the values are already persisted.
        editor.commit();
    }

    public void init() {
        // The asset path must exist under the app's assets; the font is loaded before any view
        // receives it below.
        font = Typeface.createFromAsset(context.getAssets(), "fonts/righteous_regular.ttf");

        numberTitle = findViewById(R.id.numberTitle);
        alphabetTextView = findViewById(R.id.alphabetTextView);
        symbolTextView = findViewById(R.id.symbolTextView);
        settingsLinearLayout = findViewById(R.id.settingsLinearLayout);
        settingsTitle = findViewById(R.id.settingsTitle);
        numberEditText = findViewById(R.id.numberEditText);



        // Every id must exist in activity_modify. A missing one leaves its field null, and the
        // setTypeface calls below would then throw.
        uppercaseCheckbox = findViewById(R.id.uppercaseCheckbox);
        lowercaseCheckbox = findViewById(R.id.lowercaseCheckbox);
        oneCheckbox = findViewById(R.id.oneCheckbox);
        sixCheckbox = findViewById(R.id.sixCheckbox);
        twoCheckbox = findViewById(R.id.twoCheckbox);
        sevenCheckbox = findViewById(R.id.sevenCheckbox);
        threeCheckbox = findViewById(R.id.threeCheckbox);
        eightCheckbox = findViewById(R.id.eightCheckbox);
        fourCheckbox = findViewById(R.id.fourCheckbox);
        nineCheckbox = findViewById(R.id.nineCheckbox);
        fiveCheckbox = findViewById(R.id.fiveCheckbox);
        zeroCheckbox = findViewById(R.id.zeroCheckbox);
        aCheckbox = findViewById(R.id.aCheckbox);
        jCheckbox = findViewById(R.id.jCheckbox);
        sCheckbox = findViewById(R.id.sCheckbox);
        bCheckbox = findViewById(R.id.bCheckbox);
        kCheckbox = findViewById(R.id.kCheckbox);
        tCheckbox = findViewById(R.id.tCheckbox);
        cCheckbox = findViewById(R.id.cCheckbox);
        lCheckbox = findViewById(R.id.lCheckbox);
        uCheckbox = findViewById(R.id.uCheckbox);
        dCheckbox = findViewById(R.id.dCheckbox);
        mCheckbox = findViewById(R.id.mCheckbox);
        vCheckbox = findViewById(R.id.vCheckbox);
        eCheckbox = findViewById(R.id.eCheckbox);
        nCheckbox = findViewById(R.id.nCheckbox);
        wCheckbox = findViewById(R.id.wCheckbox);
        fCheckbox = findViewById(R.id.fCheckbox);
        oCheckbox = findViewById(R.id.oCheckbox);
        xCheckbox = findViewById(R.id.xCheckbox);
        gCheckbox = findViewById(R.id.gCheckbox);
        yCheckbox = findViewById(R.id.yCheckbox);
        pCheckbox = findViewById(R.id.pCheckbox);
        hCheckbox = findViewById(R.id.hCheckbox);
        qCheckbox = findViewById(R.id.qCheckbox);
        zCheckbox = findViewById(R.id.zCheckbox);
        iCheckbox = findViewById(R.id.iCheckbox);
        rCheckbox = findViewById(R.id.rCheckbox);



        // The seventeen symbol boxes are bound by number; the order here does not matter, but each
        // number must match its id and its preference key.
        symbol1Checkbox = findViewById(R.id.symbol1Checkbox);

        symbol2Checkbox = findViewById(R.id.symbol2Checkbox);

        symbol3Checkbox= findViewById(R.id.symbol3Checkbox);

        symbol4Checkbox = findViewById(R.id.symbol4Checkbox);

        symbol5Checkbox= findViewById(R.id.symbol5Checkbox);

        symbol6Checkbox = findViewById(R.id.symbol6Checkbox);

        symbol7Checkbox = findViewById(R.id.symbol7Checkbox);

        symbol8Checkbox = findViewById(R.id.symbol8Checkbox);

        symbol9Checkbox = findViewById(R.id.symbol9Checkbox);
        symbol10Checkbox = findViewById(R.id.symbol10Checkbox);

        symbol11Checkbox = findViewById(R.id.symbol11Checkbox);

        symbol12Checkbox = findViewById(R.id.symbol12Checkbox);

        symbol13Checkbox = findViewById(R.id.symbol13Checkbox);

        symbol14Checkbox = findViewById(R.id.symbol14Checkbox);

        symbol15Checkbox = findViewById(R.id.symbol15Checkbox);

        symbol16Checkbox = findViewById(R.id.symbol16Checkbox);

        symbol17Checkbox = findViewById(R.id.symbol17Checkbox);


        // The style argument is NORMAL for every view, so the loaded font is applied as is to all
        // of them.
        numberTitle.setTypeface(font, Typeface.NORMAL);
        alphabetTextView.setTypeface(font, Typeface.NORMAL);
        symbolTextView.setTypeface(font, Typeface.NORMAL);
        settingsTitle.setTypeface(font, Typeface.NORMAL);
        numberEditText.setTypeface(font, Typeface.NORMAL);

        uppercaseCheckbox.setTypeface(font, Typeface.NORMAL);
        lowercaseCheckbox.setTypeface(font, Typeface.NORMAL);
        oneCheckbox.setTypeface(font, Typeface.NORMAL);
        sixCheckbox.setTypeface(font, Typeface.NORMAL);
        twoCheckbox.setTypeface(font, Typeface.NORMAL);
        sevenCheckbox .setTypeface(font, Typeface.NORMAL);
        threeCheckbox.setTypeface(font, Typeface.NORMAL);
        eightCheckbox.setTypeface(font, Typeface.NORMAL);
        fourCheckbox.setTypeface(font, Typeface.NORMAL);
        nineCheckbox.setTypeface(font, Typeface.NORMAL);
        fiveCheckbox.setTypeface(font, Typeface.NORMAL);
        zeroCheckbox.setTypeface(font, Typeface.NORMAL);
        aCheckbox.setTypeface(font, Typeface.NORMAL);
        jCheckbox .setTypeface(font, Typeface.NORMAL);
        sCheckbox.setTypeface(font, Typeface.NORMAL);
        bCheckbox.setTypeface(font, Typeface.NORMAL);
        kCheckbox.setTypeface(font, Typeface.NORMAL);
        tCheckbox.setTypeface(font, Typeface.NORMAL);
        cCheckbox.setTypeface(font, Typeface.NORMAL);
        lCheckbox.setTypeface(font, Typeface.NORMAL);
        uCheckbox.setTypeface(font, Typeface.NORMAL);
        dCheckbox.setTypeface(font, Typeface.NORMAL);
        mCheckbox.setTypeface(font, Typeface.NORMAL);
        vCheckbox.setTypeface(font, Typeface.NORMAL);
        eCheckbox.setTypeface(font, Typeface.NORMAL);
        nCheckbox .setTypeface(font, Typeface.NORMAL);
        wCheckbox.setTypeface(font, Typeface.NORMAL);
        fCheckbox.setTypeface(font, Typeface.NORMAL);
        oCheckbox.setTypeface(font, Typeface.NORMAL);
        xCheckbox.setTypeface(font, Typeface.NORMAL);
        gCheckbox.setTypeface(font, Typeface.NORMAL);
        yCheckbox.setTypeface(font, Typeface.NORMAL);
        pCheckbox.setTypeface(font, Typeface.NORMAL);
        hCheckbox.setTypeface(font, Typeface.NORMAL);
        qCheckbox.setTypeface(font, Typeface.NORMAL);
        zCheckbox.setTypeface(font, Typeface.NORMAL);
        iCheckbox.setTypeface(font, Typeface.NORMAL);
        rCheckbox.setTypeface(font, Typeface.NORMAL);

        // Symbol checkboxes get the same font as the letter and digit boxes so the whole screen
        // looks consistent.
        symbol1Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol2Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol3Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol4Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol5Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol6Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol7Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol8Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol9Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol10Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol11Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol12Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol13Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol14Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol15Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol16Checkbox.setTypeface(font, Typeface.NORMAL);
        symbol17Checkbox.setTypeface(font, Typeface.NORMAL);


        // Filling the controls happens last, after every view is bound and styled. The defaults
        // here, length "6" and every box true, apply only until save has written a key.
        numberEditText.setText(myPreferences.getString("numberEditText", "6"));
        uppercaseCheckbox.setChecked(myPreferences.getBoolean("uppercaseCheckbox", true));
        lowercaseCheckbox.setChecked(myPreferences.getBoolean("lowercaseCheckbox", true));
        oneCheckbox.setChecked(myPreferences.getBoolean("oneCheckbox", true));
        sixCheckbox.setChecked(myPreferences.getBoolean("sixCheckbox", true));
        twoCheckbox.setChecked(myPreferences.getBoolean("twoCheckbox", true));
        sevenCheckbox.setChecked(myPreferences.getBoolean("sevenCheckbox", true));
        threeCheckbox.setChecked(myPreferences.getBoolean("threeCheckbox", true));
        eightCheckbox.setChecked(myPreferences.getBoolean("eightCheckbox", true));
        fourCheckbox.setChecked(myPreferences.getBoolean("fourCheckbox", true));
        nineCheckbox.setChecked(myPreferences.getBoolean("nineCheckbox", true));
        fiveCheckbox.setChecked(myPreferences.getBoolean("fiveCheckbox", true));
        zeroCheckbox.setChecked(myPreferences.getBoolean("zeroCheckbox", true));
        aCheckbox.setChecked(myPreferences.getBoolean("aCheckbox", true));
        jCheckbox .setChecked(myPreferences.getBoolean("jCheckbox", true));
        sCheckbox.setChecked(myPreferences.getBoolean("sCheckbox", true));
        bCheckbox.setChecked(myPreferences.getBoolean("bCheckbox", true));
        kCheckbox.setChecked(myPreferences.getBoolean("kCheckbox", true));
        tCheckbox.setChecked(myPreferences.getBoolean("tCheckbox", true));
        cCheckbox.setChecked(myPreferences.getBoolean("cCheckbox", true));
        lCheckbox.setChecked(myPreferences.getBoolean("lCheckbox", true));
        uCheckbox.setChecked(myPreferences.getBoolean("uCheckbox", true));
        dCheckbox.setChecked(myPreferences.getBoolean("dCheckbox", true));
        mCheckbox.setChecked(myPreferences.getBoolean("mCheckbox", true));
        vCheckbox.setChecked(myPreferences.getBoolean("vCheckbox", true));
        eCheckbox.setChecked(myPreferences.getBoolean("eCheckbox", true));
        nCheckbox .setChecked(myPreferences.getBoolean("nCheckbox", true));
        wCheckbox.setChecked(myPreferences.getBoolean("wCheckbox", true));
        fCheckbox.setChecked(myPreferences.getBoolean("fCheckbox", true));
        oCheckbox.setChecked(myPreferences.getBoolean("oCheckbox", true));
        xCheckbox.setChecked(myPreferences.getBoolean("xCheckbox", true));
        gCheckbox.setChecked(myPreferences.getBoolean("gCheckbox", true));
        yCheckbox.setChecked(myPreferences.getBoolean("yCheckbox", true));
        pCheckbox.setChecked(myPreferences.getBoolean("pCheckbox", true));
        hCheckbox.setChecked(myPreferences.getBoolean("hCheckbox", true));
        qCheckbox.setChecked(myPreferences.getBoolean("qCheckbox", true));
        zCheckbox.setChecked(myPreferences.getBoolean("zCheckbox", true));
        iCheckbox.setChecked(myPreferences.getBoolean("iCheckbox", true));
        rCheckbox.setChecked(myPreferences.getBoolean("rCheckbox", true));


        // The symbol boxes use the same true default, so a fresh install starts with all seventeen
        // symbols selected.
        symbol1Checkbox.setChecked(myPreferences.getBoolean("symbol1Checkbox", true));
        symbol2Checkbox.setChecked(myPreferences.getBoolean("symbol2Checkbox", true));
        symbol3Checkbox.setChecked(myPreferences.getBoolean("symbol3Checkbox", true));
        symbol4Checkbox.setChecked(myPreferences.getBoolean("symbol4Checkbox", true));
        symbol5Checkbox.setChecked(myPreferences.getBoolean("symbol5Checkbox", true));
        symbol6Checkbox.setChecked(myPreferences.getBoolean("symbol6Checkbox", true));
        symbol7Checkbox.setChecked(myPreferences.getBoolean("symbol7Checkbox", true));
        symbol8Checkbox.setChecked(myPreferences.getBoolean("symbol8Checkbox", true));
        symbol9Checkbox.setChecked(myPreferences.getBoolean("symbol9Checkbox", true));
        symbol10Checkbox.setChecked(myPreferences.getBoolean("symbol10Checkbox", true));
        symbol11Checkbox.setChecked(myPreferences.getBoolean("symbol11Checkbox", true));
        symbol12Checkbox.setChecked(myPreferences.getBoolean("symbol12Checkbox", true));
        symbol13Checkbox.setChecked(myPreferences.getBoolean("symbol13Checkbox", true));
        symbol14Checkbox.setChecked(myPreferences.getBoolean("symbol14Checkbox", true));
        symbol15Checkbox.setChecked(myPreferences.getBoolean("symbol15Checkbox", true));
        symbol16Checkbox.setChecked(myPreferences.getBoolean("symbol16Checkbox", true));
        symbol17Checkbox.setChecked(myPreferences.getBoolean("symbol17Checkbox", true));
    }

    /**
     * Assigned in onCreate's ad block; declared here next to the only other method that deals with
     * the banner's layout.
     */
    private AdView mAdView;
    /**
     * Reserves room below the scroll view for the banner. It converts screen height to dp, picks a
     * margin bucket, adds 5 dp, converts back to pixels, truncates, and sets that as the bottom
     * margin.
     */
    public void setBannerMarginBottom(){
        try{
            ScrollView topScrollView = findViewById(R.id.topScrollView);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // heightPixels is the display height in pixels as reported by the default display's
            // metrics.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            float density = context.getResources().getDisplayMetrics().density;
            // Dividing by density gives height in dp. For example, 1920 px at density 3.0 gives
            // 640 dp.
            float dpHeight = height/density;
            int bottomMargin = 0;
            // The buckets are: up to 400 dp gets 32, above 400 up to 720 gets 50, and above 720
            // gets 90. So the 640 dp example lands on 50.
            if (dpHeight <= 400){
                bottomMargin = 32;
            }
            else if(dpHeight > 400 && dpHeight <= 720){
                bottomMargin = 50;
            }
            else {
                bottomMargin = 90;
            }

            // The bucket plus 5 dp of spacing is converted back to pixels. The example gives (50 +
            // 5) × 3.0 = 165.0 px, and at density 2.625 it gives 144.375 px.
            float pixelOfBottomMargin = (bottomMargin+5)*context.getResources().getDisplayMetrics().density;
            // String.valueOf of the float yields text such as "165.0" or "144.375"; the regex
            // below strips everything from the dot onward.
            String pixelOfBottomMarginString = String.valueOf(pixelOfBottomMargin);
            // drop the fractional part of the pixel value
            pixelOfBottomMarginString = pixelOfBottomMarginString.replaceAll("\\.[0-9]*","");
            // The result is truncated, not rounded: 144.375 becomes 144 and 165.0 becomes 165.
            int marginBot = Integer.parseInt(pixelOfBottomMarginString);
            // The cast requires the scroll view's parent to be a ConstraintLayout. Otherwise the
            // exception is caught below and the layout margin stays as inflated.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) topScrollView.getLayoutParams();
            // These are raw pixels, not dp. The sides get a fixed 10 px regardless of density, the
            // top gets none, and the bottom gets the computed value.
            layoutParams.setMargins(10,0,10,marginBot);
            // The params are set back on the view so the new margins take effect in the next
            // layout pass.
            topScrollView.setLayoutParams(layoutParams);
        }
        catch(Exception ex){}
    }
}
