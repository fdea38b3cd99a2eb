/*
 * Drives the translator's main screen: text that is typed, pasted, shared in or dictated passes
 * through sanitizeInputText and translateText to doTranslation, which sends it to a web
 * translation endpoint and writes the reply into the output box. The language order is held as the
 * text of primaryLanguageView. setLanguageAndLocale reads that text to derive the locales and
 * codes used by translation, speech recognition and text-to-speech, and the order is saved to
 * preferences so the next launch restores it. Remote Config supplies limits and ad flags, which
 * setAdVisibility and showInterstitialAd combine with the app's install age and an operation
 * counter kept in preferences. Most steps are wrapped so that a failure is sent to analytics and
 * shown as a toast through handleException instead of being thrown. onCreate must run first: it
 * binds the views, applies remote values before ad visibility is computed, reads preferences
 * before the default language is set, and wires the click listeners.
 */
package com.belriza.englishtomaithilitranslator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationViewDestinationChangedListener;
import androidx.navigation.ui.NavigationViewItemSelectedListener;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.measurement.AnalyticsClient;
import com.google.android.gms.internal.measurement.LogEventCall;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsCall;
import com.kobakei.ratethisapp.RateThisApp;
import com.loopj.android.http.TranslationHttpClient;
import com.loopj.android.http.TranslationResponseHandler;

import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.util.Args;

import helpers.AdsInitializationListener;
import helpers.FavoriteInsertTask;
import helpers.RemoteConfigFetchListener;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;


/**
 * Implements OnInitListener only so it can be passed to the TextToSpeech constructor; onInit
 * ignores the status it receives.
 */
public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener{
    /**
     * Static, so it is shared by every instance. setAdVisibility sets it true once the app has
     * been installed for more whole days than numberOfDaysToShowAds, and banner, interstitial and
     * reading-text ads all require it.
     */
    public static boolean showAds =false;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    /**
     * Package of the speech engine used for speaking; when it is not installed, speakText offers
     * the install dialog instead of speaking.
     */
    public String ttsPackageName = "com.google.android.tts";
    /**
     * Set true in onCreate just before the engine is constructed, not in onInit, so speakText
     * treats the engine as usable as soon as it exists.
     */
    public boolean ttsInitialized = false;
    public AppBarConfiguration appBarConfiguration;
    public TextView inputTextView;
    public TextView outputTextView;
    public TextToSpeech tts;
    public Locale inputLocale;
    public Locale outputLocale;
    public String inputLangCode;
    public String outputLangCode;
    public ClipboardManager clipboardManager;
    public TextView primaryLanguageView;
    public TextView secondaryLanguageView;
    public ImageView favImage;
    /**
     * True once the current translation has been stored as a favorite; a new translation, a clear,
     * or resetFavImage sets it back so that the heart can insert again.
     */
    public boolean favorited= false;
    /**
     * In-memory copy of the TotalOpsVar preference; showInterstitialAd refreshes it from
     * preferences, adds one and saves it back.
     */
    public int numberOfOps = 0;
    public String primaryLangShortCode;
    public String primaryLangCountryCode;
    public String secondaryLangShortCode;
    public String secondaryLangCountryCode;
    /**
     * Long display name of the language shown first, as saved by saveUserSetFirstLang; it is empty
     * on the first launch.
     */
    public String userSetFirstLang = "";
    /**
     * Defaults used until applyRemoteConfig overwrites them. With -1 days, ads qualify from the
     * first day, because even 0 days is greater than -1.
     */
    public int numberOfDaysToShowAds = -1;
    public int totalOpsToShowAd = 30;
    public int textBoxMaxLength = 1000;
    public boolean showBannerAds = true;
    public boolean showInterstitialAds = false;
    public boolean showReadingTextAd = false;
    public boolean interstitialLoaded = false;
    /**
     * Comma-terminated lists of language codes; setLanguageAndLocale hides the mic or speaker
     * icons when the code followed by a comma occurs in the list.
     */
    public String micNotAvailableLangs = "mai,";
    public String speakerNotAvailableLangs = "mai,";
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Last sanitized input and last translation; the favorite check and the favorite insert read
     * these fields rather than the views.
     */
    public String inputText="";
    public String outputText="";
    public boolean internetConnected;
    public AlertDialog.Builder ttsDialogBuilder;
    public TranslationHistoryDatabase historyDatabase;
    /**
     * Alias of this, used where an inner class needs the activity as a context or an argument.
     */
    public MainActivity selfActivity;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseRemoteConfig remoteConfig;
    public CardView cardAds;
    public AppEventsLogger fbLogger;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one the mic button passes to startActivityForResult, so only
        // speech-recognition results are handled here.
        if (requestCode == 100 && resultCode == RESULT_OK && (null != data))
        {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first recognition result is appended with a leading space and a trailing period.
            // For example, the box text hello and the result world give "hello world."; on an
            // empty box, the trim below removes the leading space.
            inputTextView.append(" " + result.get(0)+".");
            inputTextView.setText(inputTextView.getText().toString().trim());
            // translateText reads the box again through sanitizeInputText, so the appended text is
            // what gets translated.
            translateText();
        }
    }

    /**
     * Runs the setup sections in a fixed order, each inside its own try so that one failure does
     * not stop the rest; several later sections depend on fields set by earlier ones.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        inputTextView = findViewById(R.id.txtInput);
        outputTextView = findViewById(R.id.txtOutput);
        Button btnTranslate = findViewById(R.id.btnTranslate);
        Button btnPasteAndTranslate = findViewById(R.id.btnPasteAndTranslate);
        ImageView imgMic = findViewById(R.id.imgMic);
        ImageView imgSpeakerInput = findViewById(R.id.imgSpeakerInputText);
        ImageView imgCopyInput = findViewById(R.id.imgCopyInputBox);
        ImageView imgClearInput = findViewById(R.id.imgClearText);
        ImageView imgSpeakerOutput = findViewById(R.id.imgSpeakerOutputText);
        ImageView imgShare = findViewById(R.id.imgShare);
        ImageView imgWhatsApp = findViewById(R.id.imgWhatsApp);
        ImageView imgFacebook = findViewById(R.id.imgFacebook);
        ImageView imgCopy = findViewById(R.id.imgCopy);
        favImage = findViewById(R.id.imgFav);
        ImageView imgClearOutput = findViewById(R.id.imgClearTextO);
        ImageView imgSwap = findViewById(R.id.imgSwap);
        primaryLanguageView = findViewById(R.id.txtPrimaryLanguage);
        secondaryLanguageView = findViewById(R.id.txtSecondaryLanguage);
        Button btnCloseReadingText = findViewById(R.id.btnCloseReadingText);
        selfActivity = this;
        // Remote values are applied first so that the ad flags and the text length cap are set
        // before the ad section below reads them.
        logDebug("START: initializeFirebaseAndLoadRemoteConfig");
        try
        {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();
            // Takes the default Remote Config instance from the app's component runtime;
            // checkNotDeleted is called first so that the lookup runs only on a live app.
            remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder());
            // Apply the config settings on the remote config executor
            Tasks.call(remoteConfig.executor, new SetConfigSettingsCall(remoteConfig, configSettings));
            remoteConfig.setDefaults();
            logDebug("START: fetchAndSetRemoteConfig");
            try
            {
                // Applies the currently active values at once, before the fetch is started; values
                // fetched now are not seen by this call, and the completed fetch goes to
                // RemoteConfigFetchListener.
                applyRemoteConfig();
                remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigFetchListener(this));
            }
            catch (Exception e)
            {
                logFirebaseException("fetchAndSetRemoteConfig_Ex", e);
                handleException(e);
            }
            logDebug("FINISH: fetchAndSetRemoteConfig");
        }
        catch (Exception e)
        {
            logFirebaseException("initializeFirebaseAndLoadRemoteConfig_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: initializeFirebaseAndLoadRemoteConfig");

        logDebug("START: initializeFBLogger");
        try
        {
            // Must exist before logFirebaseEvent is used, because every event is also forwarded to
            // this logger through logFBEvent.
            fbLogger = new AppEventsLogger(selfActivity);
        }
        catch (Exception e)
        {
            logFirebaseException("initializeFBLogger_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: initializeFBLogger");

        logDebug("START: initializeAdsAndSetDefaultAdVisibility");
        // The banner request and the interstitial load below are issued right after this call,
        // without waiting on AdsInitializationListener.
        MobileAds.initialize(this, new AdsInitializationListener());
        try
        {
            bannerAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            bannerAdView.loadAd(adRequest);
            // loadInterstitialAd starts a load only when no ad is held; the loaded ad arrives
            // later in its callback.
            loadInterstitialAd();
            // Needs numberOfDaysToShowAds from applyRemoteConfig, which is why this section
            // follows the Remote Config section. The banner is requested regardless; only its
            // visibility depends on the flags.
            setAdVisibility();
        }
        catch(Exception e)
        {
            logFirebaseException("initializeAdsAndSetDefaultAdVisibility_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: initializeAdsAndSetDefaultAdVisibility");

        // Banner visibility is set here and again after the shared-intent step; both calls read
        // the same two flags.
        showBannerAd();

        logDebug("START: initializeRateThisAppAndSetDefaultConfig");
        try
        {
            RateThisApp.onCreate(this);
            RateThisApp.Config rateConfig = new RateThisApp.Config(3, 20);
            rateConfig.mTitleId = R.string.ratetitle;
            rateConfig.mMessageId = R.string.ratemessae;
            rateConfig.mYesButtonId = R.string.rateyesbutton;
            rateConfig.mNoButtonId = R.string.ratenobutton;
            rateConfig.mCancelButton = R.string.ratecancel;
            RateThisApp.sConfig = rateConfig;
            RateThisApp.showRateDialogIfNeeded(this);
        }
        catch (Exception e)
        {
            logFirebaseException("initializeRateThisAppAndSetDefaultConfig_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: initializeRateThisAppAndSetDefaultConfig");

        logDebug("START: initializeSharedPreference");
        try
        {
            // Activity-private preferences must be opened before setDefaultLanguage below, which
            // reads userSetFirstLang and writes it back through saveUserSetFirstLang.
            preferences = getPreferences(MODE_PRIVATE);
            numberOfOps = preferences.getInt("TotalOpsVar", 0);
            userSetFirstLang = preferences.getString("UserSetFirstLangVar","");
        }
        catch(Exception e)
        {
            logFirebaseException("initializeSharedPreference_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: initializeSharedPreference");

        logDebug("START: initializeNavigationBar");
        try
        {
            NavigationView navigationView = findViewById(R.id.nav_view);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // Each of these menu destinations is top-level, so onSupportNavigateUp opens the
            // drawer on them instead of navigating up.
            int[] navigationBarElements = new int[]{R.id.nav_home,R.id.nav_share,R.id.nav_rateus,R.id.nav_demo,R.id.nav_feedback,R.id.nav_history,R.id.nav_privacypolicy};
            Set<Integer> topLevelDestinations = new HashSet<>();
            for(int element : navigationBarElements)
            {
                topLevelDestinations.add(element);
            }
            appBarConfiguration = new AppBarConfiguration(topLevelDestinations, drawer);
            NavController navController = Navigation.findNavController(this);
            // Destination changes update the action bar title and up button according to
            // appBarConfiguration, and the listener below marks the matching drawer item.
            navController.addOnDestinationChangedListener(new ActionBarOnDestinationChangedListener(this, appBarConfiguration));
            navigationView.setNavigationItemSelectedListener(new NavigationViewItemSelectedListener(navController, navigationView));
            navController.addOnDestinationChangedListener(new NavigationViewDestinationChangedListener(new WeakReference<>(navigationView), navController));
            // Drawer taps are dispatched on the item id: most items start a separate activity,
            // share and rate run in place, and home starts a new MainActivity.
            navigationView.setNavigationItemSelectedListener(menuItem -> {
                boolean handled = false;
                switch (menuItem.getItemId())
                {
                    case R.id.nav_history:
                        Intent historyIntent = new Intent(MainActivity.this, TranslationHistoryActivity.class);
                        startActivity(historyIntent);
                        handled = true;
                        break;
                    case R.id.nav_share:
                        shareApp();
                        handled = true;
                        break;
                    case R.id.nav_privacypolicy:
                        Intent privacyPolicyIntent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                        startActivity(privacyPolicyIntent);
                        handled = true;
                        break;
                    case R.id.nav_rateus:
                        rateUs();
                        handled = true;
                        break;
                    case R.id.nav_demo:
                        Intent demoIntent = new Intent(MainActivity.this, DemoActivity.class);
                        startActivity(demoIntent);
                        handled = true;
                        break;
                    case R.id.nav_feedback:
                        Intent feedbackIntent = new Intent(MainActivity.this, FeedbackActivity.class);
                        startActivity(feedbackIntent);
                        handled = true;
                        break;
                    case R.id.nav_home:
                        Intent mainIntent = new Intent(MainActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        handled = true;
                        break;
                    default:
                        break;
                }
                // The drawer closes only for a recognized item; returning false for any other id
                // leaves that item unselected.
                if (handled)
                {
                    DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
                    drawerLayout.closeDrawer(GravityCompat.START);
                }
                return handled;
            });
        }
        catch (Exception e)
        {
            logFirebaseException("initializeNavigationBar_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: initializeNavigationBar");

        logDebug("START: initializeClipboard");
        try
        {
            // The clipboard service is shared by getTextFromClipboard and copyToClipboard, and
            // both use it without a null check.
            clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        catch (Exception e)
        {
            logFirebaseException("initializeClipboard_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: initializeClipboard");

        logDebug("START: initializeTTS");
        try
        {
            // The engine is built only when the speech package is installed. Otherwise tts stays
            // null and ttsInitialized stays false, which makes speakText show the install dialog;
            // a missing package also produces an error toast through isPackageInstalled.
            if(ttsInitialized || isPackageInstalled(ttsPackageName))
            {
                ttsInitialized = true;
                // Binds the engine to ttsPackageName, with this activity as the init listener.
                tts = new TextToSpeech(MainActivity.this, this, ttsPackageName);
                // Sends an empty utterance through speakText; with empty text, the reading-text ad
                // card is not shown.
                speakText("",outputLocale);
            }
        }
        catch (Exception e)
        {
            logFirebaseException("initializeTTS_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: initializeTTS");

        logDebug("START: setDefaultLanguage");
        try
        {
            primaryLangShortCode = getString(R.string.primaryLanguageShortCode);
            primaryLangCountryCode = getString(R.string.primaryLanguageCountryCode);
            secondaryLangShortCode = getString(R.string.secondaryLanguageShortCode);
            secondaryLangCountryCode = getString(R.string.secondaryLanguageCountryCode);
            // An empty saved value (first launch) or the saved primary name selects the
            // primary-first order, and any other saved value selects secondary-first. Either
            // branch saves the choice again.
            if(userSetFirstLang.length()<1 || userSetFirstLang.equals(getString(R.string.primaryLanguageLongName)))
            {
                setPrimaryLanguageFirst();
            }
            else
            {
                setSecondaryLanguageFirst();
            }
        }
        catch (Exception e)
        {
            logFirebaseException("setDefaultLanguage_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: setDefaultLanguage");

        // Derives locales, codes and icon visibility from the order just placed in
        // primaryLanguageView; the shared-text translation below depends on these codes.
        setLanguageAndLocale();

        logDebug("START: onSharedIntent");
        try
        {
            Intent startIntent = getIntent();
            String action = startIntent.getAction();
            String type = startIntent.getType();
            // Only a plain-text ACTION_SEND with a non-null EXTRA_TEXT is translated; any other
            // start intent, including a normal launch, skips this block.
            if (Intent.ACTION_SEND.equals(action) && type != null)
            {
                if ("text/plain".equals(type))
                {
                    String sharedText = startIntent.getStringExtra(Intent.EXTRA_TEXT);
                    if (sharedText != null)
                    {
                        logFirebaseEvent("onSharedIntent");
                        inputTextView.setText(sharedText);
                        translateText();
                    }
                }
            }
        }
        catch (Exception e)
        {
            logFirebaseException("onSharedIntent_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: onSharedIntent");

        showBannerAd();

        historyDatabase = TranslationHistoryDatabase.getInstance(selfActivity);

        cardAds = findViewById(R.id.card_ads);
        // The reading-text ad card starts hidden; speakText shows it and the close button hides it
        // again.
        cardAds.setVisibility(View.GONE);
        btnTranslate.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickTranslate";
            @Override
            public void onClick(View v) {
                logDebug("START: " + TAG + " **********");
                try {
                    logFirebaseEvent("Translate");
                    translateText();
                } catch (Exception e) {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: " + TAG + " **********");
            }
        });

        btnPasteAndTranslate.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickPasteAndTranslate";
            @Override
            public void onClick(View v) {
                logDebug("START: "+TAG + " **********");
                try
                {
                    logFirebaseEvent("PasteAndTranslate");
                    // getTextFromClipboard leaves inputText empty when the clipboard holds no
                    // text. The box is then cleared, and translateText shows the missing-input
                    // toast after the clipboard toast.
                    getTextFromClipboard();
                    inputTextView.setText(inputText);
                    sanitizeInputText();
                    translateText();
                }
                catch (Exception e)
                {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });

        imgMic.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickMic";
            @Override
            public void onClick(View view) {
                logDebug("START: "+TAG + " **********");
                try
                {
                    boolean canContinue = false;
                    logDebug("START: checkPermissionForAudioRecord");
                    try
                    {
                        // When the permission is missing, it is requested and the recognizer is
                        // not started on this tap. The class overrides no permission-result
                        // callback, so the user taps again after granting it.
                        if (!checkPermission(Manifest.permission.RECORD_AUDIO))
                        {
                            requestPermission(Manifest.permission.RECORD_AUDIO);
                        }
                        else
                        {
                            canContinue = true;
                        }
                    }
                    catch (Exception e)
                    {
                        logFirebaseException("_Ex", e);
                        handleException(e);
                    }
                    logDebug("FINISH: checkPermissionForAudioRecord");
                    if(canContinue)
                    {
                        logFirebaseEvent("Mic_"+inputLocale.getLanguage());
                        // Builds a language tag such as en-US from the input locale; the same tag
                        // is passed as the model, language and preference extras.
                        String language = inputLocale.getLanguage().toLowerCase()+"-"+inputLocale.getCountry().toUpperCase();
                        Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, language);
                        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
                        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, language);
                        voiceIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, language);
                        try {
                            // Request code 100 routes the result to onActivityResult; a device
                            // with no recognizer throws ActivityNotFoundException, which is shown
                            // as a toast.
                            startActivityForResult(voiceIntent, 100);
                        } catch (ActivityNotFoundException ex) {
                            handleException(ex);
                        }
                    }
                }
                catch (Exception e)
                {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });
        imgSpeakerInput.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickSpeakerInputText";
            @Override
            public void onClick(View view) {
                // Reads the box text as it is, without sanitizing, so speaking does not depend on
                // an earlier translation.
                String inputText = inputTextView.getText().toString();
                logDebug("START: "+TAG + " **********");
                try {
                    logFirebaseEvent("SpeakerInput");
                    showToast(getString(R.string.readingmessage));
                    // speakText works as a toggle: if the engine is already speaking, this tap
                    // stops it instead of speaking.
                    speakText(inputText, inputLocale);
                } catch (Exception e) {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });
        imgCopyInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Copies the trimmed input box text; "Input" only tags the analytics event names.
                clickCopy(inputTextView.getText().toString().trim(),"Input");
            }
        });

        imgClearInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears both boxes, not just the input; the argument only tags the event name.
                clickClearText("Input");
            }
        });

        imgSpeakerOutput.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickSpeakerOutputText";
            @Override
            public void onClick(View view) {
                String outputText = outputTextView.getText().toString();
                logDebug("START: "+TAG + " **********");
                try {
                    logFirebaseEvent("SpeakerOutput");
                    showToast(getString(R.string.readingmessage));
                    // Speaks the output with outputLocale, which setLanguageAndLocale sets to the
                    // locale of the current target language.
                    speakText(outputText, outputLocale);
                } catch (Exception e) {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickShareContentToOtherApps";
            @Override
            public void onClick(View v) {
                String outputText = outputTextView.getText().toString();
                logDebug("START: " + TAG + " **********");
                try {
                    logFirebaseEvent("ShareContentToOtherApps");
                    // An empty package name leaves the share intent unrestricted, so the chooser
                    // lists every app that accepts plain text.
                    String appPackageName = "";
                    logDebug("START: shareContentToOtherApps");
                    try {
                        shareToApp(outputText, appPackageName);
                    } catch (Exception e) {
                        logFirebaseException("shareContentToOtherApps_Ex", e);
                        handleException(e);
                    }
                    logDebug("FINISH: shareContentToOtherApps");
                } catch (Exception e) {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: clickShareToOtherApps **********");
            }
        });
        imgWhatsApp.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickShareContentToWhatsApp";
            @Override
            public void onClick(View v) {
                String outputText = outputTextView.getText().toString();
                logDebug("START: " + TAG + " **********");
                try {
                    logFirebaseEvent("ShareContentToWhatsApp");
                    // A package name restricts the send intent, so only that package's matching
                    // activities can receive the text.
                    String appPackageName = "com.whatsapp";
                    logDebug("START: shareContentToWhatsApp");
                    try {
                        shareToApp(outputText, appPackageName);
                    } catch (Exception e) {
                        logFirebaseException("shareContentToWhatsApp_Ex", e);
                        handleException(e);
                    }
                    logDebug("FINISH: shareContentToWhatsApp");
                } catch (Exception e) {
                    logFirebaseException("clickWhatsApp_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });
        imgFacebook.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickShareContentToMessenger";
            @Override
            public void onClick(View view) {
                String outputText = outputTextView.getText().toString();
                logDebug("START: " + TAG + " **********");
                try {
                    logFirebaseEvent("ShareContentToMessenger");
                    String appPackageName = "com.facebook.orca";
                    logDebug("START: shareContentToMessenger");
                    try {
                        shareToApp(outputText, appPackageName);
                    } catch (Exception e) {
                        logFirebaseException("shareContentToMessenger_Ex", e);
                        handleException(e);
                    }
                    logDebug("FINISH: shareContentToMessenger");
                } catch (Exception e) {
                    logFirebaseException("clickFacebook_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });

        imgCopy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clickCopy(outputTextView.getText().toString().trim(),"Output");
            }
        });
        favImage.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickFavorite";
            @Override
            public void onClick(View view) {
                logDebug("START: "+TAG + " **********");
                logFirebaseEvent("Favorite");
                try {
                    // Requires both the last sanitized input and the last translation; with either
                    // one blank, the tap does nothing, with no toast and no op count.
                    if(inputText.trim().length()>0 && outputText.trim().length()>0)
                    {
                        // The insert runs on a background thread once per translation; taps after
                        // favorited is set only repeat the success toast and count another op.
                        if(!favorited)
                        {
                            logDebug("START: insertIntoFavorites");
                            try {
                                AsyncTask.execute(new FavoriteInsertTask(selfActivity));
                                favImage.setImageResource(R.drawable.ic_heart);
                                favorited=true;
                            } catch (Exception e) {
                                logFirebaseException("insertIntoFavorites_Ex", e);
                                handleException(e);
                            }
                            logDebug("FINISH: insertIntoFavorites");
                        }
                        showToast(getString(R.string.add_fav_success));
                        showInterstitialAd();
                    }
                } catch (Exception e) {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });
        imgSwap.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickSwapLanguage";
            @Override
            public void onClick(View v) {
                logDebug("START: "+TAG + " **********");
                logFirebaseEvent("SwapLanguage");
                try {
                    swapLanguage();
                } catch (Exception e) {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: "+TAG + " **********");
            }
        });
        imgClearOutput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickClearText("Output");
            }
        });

        btnCloseReadingText.setOnClickListener(new View.OnClickListener() {
            final String TAG = "clickCloseReadingText";
            @Override
            public void onClick(View v) {
                logDebug("START: " + TAG + " **********");
                try {
                    // Only hides the ad card; speech that is playing is not stopped.
                    cardAds.setVisibility(View.GONE);
                } catch (Exception e) {
                    logFirebaseException(TAG + "_Ex", e);
                    handleException(e);
                }
                logDebug("FINISH: " + TAG + " **********");
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this);
        Openable openableLayout = appBarConfiguration.openableLayout;
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = appBarConfiguration.topLevelDestinations;
        // On a top-level destination the drawer is opened instead of navigating up
        if (openableLayout != null && currentDestination != null)
        {
            // Checks the current destination and every enclosing graph, so a destination nested
            // inside a top-level graph also opens the drawer.
            NavDestination destination = currentDestination;
            while (destination != null)
            {
                if (topLevelDestinations.contains(destination.id))
                {
                    openableLayout.open();
                    return true;
                }
                destination = destination.parent;
            }
        }
        boolean navigatedUp;
        if (navController.getDestinationCountOnBackStack() == 1)
        {
            // Only one entry on the back stack: rebuild the task up to the parent destination
            NavDestination destination = navController.getCurrentDestination();
            // childId holds the destination just climbed from. A parent whose start destination is
            // that child is skipped, because going up to it would show the same screen, and the
            // climb continues; for example, if C is the start of graph G, G is skipped and G's
            // parent is checked.
            int childId = destination.id;
            while (true)
            {
                NavGraph parent = destination.parent;
                destination = parent;
                if (destination == null)
                {
                    // Reaching past the root graph without a suitable parent means up is not
                    // handled here, so super.onSupportNavigateUp decides.
                    navigatedUp = false;
                    break;
                }
                if (parent.startDestinationId != childId)
                {
                    Bundle args = new Bundle();
                    Activity hostActivity = navController.activity;
                    // When the activity was launched with a data URI, the launch intent is carried
                    // along, and any deep-link arguments matched from it are merged into the
                    // extras for the rebuilt stack.
                    if (hostActivity != null && hostActivity.getIntent() != null && navController.activity.getIntent().getData() != null)
                    {
                        args.putParcelable("android-support-nav:controller:deepLinkIntent", navController.activity.getIntent());
                        NavDestination.DeepLinkMatch match = navController.graph.matchDeepLink(new NavDeepLinkRequest(navController.activity.getIntent()));
                        if (match != null)
                        {
                            args.putAll(match.destination.addInDefaultArgs(match.matchingArgs));
                        }
                    }
                    Context context = navController.context;
                    Intent intent;
                    // Relaunches the host activity's class, or the package's launch intent when
                    // the context is not an activity; if there is no launch intent, an empty
                    // intent is used.
                    if (context instanceof Activity)
                    {
                        intent = new Intent(context, context.getClass());
                    }
                    else
                    {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null)
                        {
                            intent = new Intent();
                        }
                    }
                    // NEW_TASK together with CLEAR_TASK discards the current task, so the rebuilt
                    // stack replaces it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NavGraph graph = navController.graph;
                    if (graph == null)
                    {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int destinationId = destination.id;
                    // Breadth-first search of the whole graph for the chosen parent's id: the root
                    // graph first, then its children, then theirs, expanding each nested graph. An
                    // id that is not found throws IllegalArgumentException.
                    ArrayDeque<NavDestination> candidates = new ArrayDeque<>();
                    candidates.add(graph);
                    NavDestination found = null;
                    while (!candidates.isEmpty() && found == null)
                    {
                        NavDestination candidate = candidates.poll();
                        if (candidate.id == destinationId)
                        {
                            found = candidate;
                            continue;
                        }
                        if (candidate instanceof NavGraph)
                        {
                            Iterator<NavDestination> children = ((NavGraph) candidate).iterator();
                            while (children.hasNext())
                            {
                                candidates.add(children.next());
                            }
                        }
                    }
                    if (found == null)
                    {
                        String destinationName = NavDestination.getDisplayName(context, destinationId);
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    // The id path from the root to the found destination tells the relaunched
                    // NavController where to land, and args carries the extras for it.
                    intent.putExtra("android-support-nav:controller:deepLinkIds", found.buildDeepLinkIds());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null)
                    {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    // The stack holds the parent activities of the target component followed by
                    // the up intent, and every entry receives the full intent as its deep-link
                    // extra.
                    TaskStackBuilder taskStackBuilder = new TaskStackBuilder(context);
                    Intent upIntent = new Intent(intent);
                    ComponentName component = upIntent.getComponent();
                    if (component == null)
                    {
                        component = upIntent.resolveActivity(taskStackBuilder.mSourceContext.getPackageManager());
                    }
                    if (component != null)
                    {
                        taskStackBuilder.addParentStack(component);
                    }
                    taskStackBuilder.mIntents.add(upIntent);
                    for (int i = 0; i < taskStackBuilder.mIntents.size(); i++)
                    {
                        taskStackBuilder.mIntents.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    // Starting the stack and then finishing this activity completes the up
                    // navigation as a relaunch, which is reported as handled.
                    taskStackBuilder.startActivities();
                    Activity finishingActivity = navController.activity;
                    if (finishingActivity != null)
                    {
                        finishingActivity.finish();
                    }
                    navigatedUp = true;
                    break;
                }
                childId = destination.id;
            }
        }
        else
        {
            // With more than one entry, up pops the back stack, which returns false when nothing
            // was popped.
            navigatedUp = navController.popBackStack();
        }
        return navigatedUp
                || super.onSupportNavigateUp();
    }

    /**
     * Validates, caps and writes back the input, then hands off to doTranslation only when the
     * text is non-empty and a network is connected; otherwise it shows a toast explaining why.
     */
    public final void translateText()
    {
        logDebug("START: translateText");
        logDebug("START: hideKeyBoard");
        try
        {
            // Hides the keyboard of whichever view holds focus; with no focused view, nothing is
            // hidden.
            View view = this.getCurrentFocus();
            if (view != null)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (Exception e)
        {
            logFirebaseException("hideKeyBoard_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: hideKeyBoard");

        // From here on, inputText is the trimmed box text, and every check below uses the field,
        // not the view.
        sanitizeInputText();
        logDebug("START: checkPermissionForInternet");
        try
        {
            // INTERNET is requested when it is not granted, but the code below continues whatever
            // the outcome of that request.
            if (!checkPermission(Manifest.permission.INTERNET))
            {
                requestPermission(Manifest.permission.INTERNET);
            }
        }
        catch (Exception e)
        {
            logFirebaseException("checkPermissionForInternet_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: checkPermissionForInternet");


        try
        {
            if(inputText.length()>0)
            {
                if(inputText.length()>textBoxMaxLength)
                {
                    // Keeps the first textBoxMaxLength characters; for example, with the default
                    // 1000, a 1200-character input keeps characters 0 to 999.
                    inputText = inputText.substring(0,textBoxMaxLength);
                }
                inputTextView.setText(inputText);
                if(isInternetConnected())
                {
                    doTranslation();
                }
                else
                {
                    String error=getString(R.string.nointernet);
                    showToast(error);
                }
            }
            else
            {
                String error=getString(R.string.mandatoryinputtext);
                showToast(error);
            }
        }
        catch(Exception e)
        {
            logFirebaseException("translateText_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: translateText");
    }
    /**
     * Sends inputText for translation with the current language pair and returns before the reply
     * arrives; the response callbacks update the output box, favorite state and op count.
     */
    public final void doTranslation()
    {
        logDebug("START: DoTranslation");
        // Stops any speech in progress before a new translation starts.
        releaseTts();
        try
        {
            showToast(getString(R.string.tranlating));
            // Recomputed here so that the language codes match the order currently shown, even
            // after a swap.
            setLanguageAndLocale();
            String encodedText = null;
            try
            {
                // Percent-encodes the input as UTF-8 for the q parameter; for example, "hi there"
                // becomes hi+there.
                encodedText = URLEncoder.encode(inputText, "UTF-8");
                URLDecoder.decode(encodedText, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                handleException(e);
            }
            // sl carries the source code and tl the target code, both lower-cased, and q carries
            // the encoded text.
            String encodedUrlStr = "https://translate.googleapis.com/translate_a/single?client=gtx&" +
                    "sl=" + inputLangCode.toLowerCase() +
                    "&tl=" + outputLangCode.toLowerCase() +
                    "&dt=t&q=" + encodedText;
            try
            {
                URLEncoder.encode(encodedUrlStr, "utf-8");
            }
            catch (UnsupportedEncodingException e)
            {
                handleException(e);
            }
            TranslationHttpClient httpClient = new TranslationHttpClient();
            // 15000 ms is applied to the connection-manager wait and the connect timeout here, and
            // to the socket read timeout below, through the client's own HttpParams.
            httpClient.connectTimeout = 15000;
            HttpParams connectionParams = httpClient.httpClient.getParams();
            Args.notNull(connectionParams, "HTTP parameters");
            connectionParams.setLongParameter("http.conn-manager.timeout", httpClient.connectTimeout);
            connectionParams.setIntParameter("http.connection.timeout", httpClient.connectTimeout);
            httpClient.responseTimeout = 15000;
            HttpParams socketParams = httpClient.httpClient.getParams();
            Args.notNull(socketParams, "HTTP parameters");
            socketParams.setIntParameter("http.socket.timeout", httpClient.responseTimeout);
            // The request runs asynchronously: this method logs FINISH before either callback
            // runs, and the callbacks then update the views.
            httpClient.get(selfActivity, encodedUrlStr, new TranslationResponseHandler()
            {
                @Override
                public void onSuccessJson(StringBuilder translatedTextBuilder)
                {
                    String translatedText = translatedTextBuilder.toString();
                    // An empty translation leaves the output and favorite state unchanged. A
                    // non-empty one replaces the output, clears the favorite mark so the new pair
                    // can be saved, and counts an op.
                    if(translatedText.length()>0)
                    {
                        outputTextView.setText(translatedText);
                        outputText = translatedText;
                        favorited = false;
                        favImage.setImageResource(R.drawable.ic_heart_outline);
                        showInterstitialAd();
                    }
                }
                @Override
                public void onFailureJson(int statusCode, Throwable throwable, StringBuilder errorResponse)
                {
                    logFirebaseException("doTranslation::onFailureJson_Ex", (Exception) throwable);
                    handleException((Exception)throwable);

                    // The generic error toast follows the detailed exception toast that
                    // handleException shows.
                    String message = getString(R.string.translationerrormessage);

                    showToast(message);
                }
            });
        }
        catch (Exception e)
        {
            logFirebaseException("DoTranslation_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: DoTranslation");
    }

    public final void handleException(Exception ex)
    {
        // Shows the exception text to the user and writes its stack trace to logcat. It sends
        // nothing to analytics, so the logging helpers can call it on their own failures without
        // looping.
        showToast(ex.getMessage() + " :: " + ex.toString());
        logExceptionToLogCat(ex);
    }

    public final boolean isInternetConnected()
    {
        logDebug("START: isInternetConnected");
        try
        {
            // Reset first so that an exception from the connectivity service makes the method
            // return false.
            internetConnected=false;
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A device without a mobile radio or without Wi-Fi has no info for that type.
            NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Connected when either the mobile or the Wi-Fi network reports CONNECTED; other
            // transports are not checked.
            internetConnected = ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
        }
        catch (Exception e)
        {
            logFirebaseException("isInternetConnected_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: isInternetConnected");
        return internetConnected;
    }

    public final void logDebug(String m){
        // A single tag is used for all of this screen's debug output, so logcat can be filtered on
        // it.
        Log.d("MYAPP227",m);
    }

    private void logExceptionToLogCat(Exception ex){
        String msg = "********** EXCEPTION ********** :: " + ex.toString();
        String stackTrace = Log.getStackTraceString(ex);
        String debug = msg+"::"+stackTrace;
        // The same text is written at both debug and error level.
        Log.d("MYAPP227",debug);
        Log.e("MYAPP227",debug);
    }

    /**
     * The init status is not examined; readiness is taken from ttsInitialized instead.
     */
    @Override
    public final void onInit(int status)
    {
    }

    @Override
    public final void onDestroy()
    {
        // The speech engine holds a binding to its service, so it is shut down with the screen.
        if(tts!=null)
        {
            tts.shutdown();
        }
        super.onDestroy();
    }

    public final void rateUs()
    {
        logDebug("START: rateUs");
        try
        {
            // Tries the store app's market scheme first; when no app handles it, the web store URL
            // from getPlayStoreUrl is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        catch (ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPlayStoreUrl())));
        }
        catch (Exception e)
        {
            logFirebaseException("rateUs_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: rateUs");
    }

    public final void releaseTts()
    {
        logDebug("START: releaseTts");
        try
        {
            if(tts!=null)
            {
                // stop only silences the current utterance; the engine stays bound until onDestroy
                // shuts it down. A failure here is logged but not shown to the user.
                tts.stop();
            }
        }
        catch(Exception e)
        {
            logFirebaseException("releaseTts_Ex",e);
        }
        logDebug("FINISH: releaseTts");
    }

    public final void requestPermission(String permissionName)
    {
        logDebug("START: requestPermission");
        try
        {
            // Request code 1 is not read back anywhere in this class.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{permissionName}, 1);
        }
        catch (Exception e)
        {
            logFirebaseException("requestPermission_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: requestPermission");
    }

    public final void resetFavImage()
    {
        logDebug("START: resetFavImg");
        try
        {
            favImage.setImageResource(R.drawable.ic_heart_outline);
            // With favorited false, the next heart tap inserts the current pair again.
            favorited = false;
        }
        catch(Exception e)
        {
            logFirebaseException("resetFavImg_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: resetFavImg");
    }

    /**
     * Reads the box into inputText and writes the trimmed text back, with runs of spaces made
     * single, so the field and the view agree for the callers that follow.
     */
    public final void sanitizeInputText()
    {
        logDebug("START: sanitizeTextToBeTranslated");
        try
        {
            inputText = inputTextView.getText().toString().trim();
            // For example, "  a   b " trims to "a   b" and then becomes "a b"; only spaces are
            // collapsed, while tabs and newlines stay.
            inputText= inputText.replaceAll(" {2,}"," ");
            inputTextView.setText(inputText);
        }
        catch (Exception e)
        {
            logFirebaseException("sanitizeTextToBeTranslated_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: sanitizeTextToBeTranslated");
    }

    /**
     * Decides the static showAds flag from how long ago the app was first installed, compared with
     * the remotely configured day threshold.
     */
    public final void setAdVisibility()
    {
        logDebug("START: setAdVisibilityAsPerNumberOfDaysToShowAds");
        try
        {
            // Reset first so that a failure to read package info leaves ads hidden.
            showAds = false;
            PackageManager packageManager = selfActivity.getPackageManager();
            Date currentTime = new Date();
            // firstInstallTime is in epoch milliseconds.
            long firstInstallMilli = packageManager.getPackageInfo(getPackageName(), 0).firstInstallTime;
            Date firstInstallTime = new Date(firstInstallMilli);

            Calendar start = new GregorianCalendar();
            Calendar end = new GregorianCalendar();

            start.setTime(currentTime);
            end.setTime(firstInstallTime);

            long milliToDay = 1000 * 60 * 60 * 24L;

            long startTime = start.getTime().getTime();
            long endTime = end.getTime().getTime();

            // Integer division truncates to whole days, so 47 hours gives 1. Ads show only when
            // the result exceeds numberOfDaysToShowAds, so a setting of 2 needs at least 3 full
            // days.
            long diffInDays = (startTime - endTime) / milliToDay;
            if (diffInDays > numberOfDaysToShowAds)
            {
                showAds = true;
            }
        }
        catch (Exception e)
        {
            logFirebaseException("setAdVisibilityAsPerNumberOfDaysToShowAds_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: setAdVisibilityAsPerNumberOfDaysToShowAds");
    }

    public final void setLanguageAndLocale()
    {
        logDebug("START: setLanguageAndLocale");
        try
        {
            // The view's text decides the direction: when the primary name is shown first, the
            // primary language is the input.
            if (primaryLanguageView.getText().toString().equals(getString(R.string.primaryLanguageLongName)))
            {
                inputLocale = new Locale(primaryLangShortCode.toLowerCase(), primaryLangCountryCode);
                outputLocale = new Locale(secondaryLangShortCode.toLowerCase(), secondaryLangCountryCode);
                inputLangCode = primaryLangShortCode;
                outputLangCode = secondaryLangShortCode;
            }
            else
            {
                inputLocale = new Locale(secondaryLangShortCode.toLowerCase(), secondaryLangCountryCode);
                outputLocale = new Locale(primaryLangShortCode.toLowerCase(), primaryLangCountryCode);
                inputLangCode = secondaryLangShortCode;
                outputLangCode = primaryLangShortCode;
            }
            // A substring test on the comma-terminated list; for example, code mai gives "mai,",
            // which is found in the default "mai,", so the mic is hidden. An empty list hides
            // nothing. The input speaker is checked against the input code and the output speaker
            // against the output code.
            if(micNotAvailableLangs.contains(inputLangCode.toLowerCase()+","))
            {
                findViewById(R.id.imgMic).setVisibility(View.GONE);
            }
            else
            {
                findViewById(R.id.imgMic).setVisibility(View.VISIBLE);
            }
            if(speakerNotAvailableLangs.contains(inputLangCode.toLowerCase()+","))
            {
                findViewById(R.id.imgSpeakerInputText).setVisibility(View.GONE);
            }
            else
            {
                findViewById(R.id.imgSpeakerInputText).setVisibility(View.VISIBLE);
            }
            if(speakerNotAvailableLangs.contains(outputLangCode.toLowerCase()+","))
            {
                findViewById(R.id.imgSpeakerOutputText).setVisibility(View.GONE);
            }
            else
            {
                findViewById(R.id.imgSpeakerOutputText).setVisibility(View.VISIBLE);
            }
        }
        catch(Exception e)
        {
            logFirebaseException("setLanguageAndLocale_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: setLanguageAndLocale");
    }

    public final void saveOpsCount(int numberOfOps){
        logDebug("START: setNumberOfOpsInSharedPreference");
        try
        {
            // commit writes synchronously on the calling thread; the counter survives restarts, so
            // the ad cadence continues across sessions.
            preferencesEditor = preferences.edit();
            preferencesEditor.putInt("TotalOpsVar",numberOfOps);
            preferencesEditor.commit();
        }
        catch(Exception e)
        {
            logFirebaseException("setNumberOfOpsInSharedPreference_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: setNumberOfOpsInSharedPreference");
    }

    public final void setPrimaryLanguageFirst()
    {
        primaryLanguageView.setText(getString(R.string.primaryLanguageLongName));
        secondaryLanguageView.setText(getString(R.string.secondaryLanguageLongName));
        inputTextView.setHint(getString(R.string.inputtexthintPrimaryLanguage));
        outputTextView.setHint(getString(R.string.outputtexthintPrimaryLangauge));
        // Persists the order so that the next onCreate restores it.
        saveUserSetFirstLang(getString(R.string.primaryLanguageLongName));
    }

    public final void applyRemoteConfig()
    {
        logDebug("START: setRemoteConfigValues");
        // The cap is installed with the current value before the remote values are read, so the
        // box has a limit even if a read below throws.
        inputTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textBoxMaxLength)});
        try
        {
            // Reads the values currently active in Remote Config; a key with no active or default
            // value reads as 0, false or an empty string. A 0 for totalOpsToShowAd makes the
            // modulo in showInterstitialAd throw ArithmeticException, which its catch reports.
            numberOfDaysToShowAds = (int) remoteConfig.getLong("numberOfDaysToShowAds");
            totalOpsToShowAd = (int) remoteConfig.getLong("totalOpsToShowAd");
            textBoxMaxLength = (int) remoteConfig.getLong("textBoxMaxLength");
            showBannerAds = remoteConfig.getBoolean("showBannerAds");
            showInterstitialAds = remoteConfig.getBoolean("showInterstitialAds");
            showReadingTextAd = remoteConfig.getBoolean("showReadingTextAd");
            micNotAvailableLangs = remoteConfig.getString("micNotAvailableLang");
            speakerNotAvailableLangs = remoteConfig.getString("speakerNotAvailableLang");

            // Reapplied with the remote length, so the box filter and translateText's truncation
            // use the same cap.
            inputTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textBoxMaxLength)});
        }
        catch(Exception e)
        {
            logFirebaseException("setRemoteConfigValues_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: setRemoteConfigValues");
    }

    public final void swapLanguage()
    {
        logDebug("START: swapLanguage");
        logDebug("START: rotateSwapButton");
        try
        {
            ImageView swapImage = findViewById(R.id.imgSwap);
            // The animations are visual only; the swap itself is the exchange of view texts done
            // below.
            Animation clockwiseAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.clockwise);
            swapImage.startAnimation(clockwiseAnimation);
            Animation leftToRight = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.left_to_right);
            Animation rightToLeft = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.right_to_left);
            primaryLanguageView.startAnimation(rightToLeft);
            secondaryLanguageView.startAnimation(leftToRight);
            // Toggles the order based on which name is shown first, then recomputes locales and
            // icon visibility; the contents of the text boxes are left as they are.
            if(primaryLanguageView.getText().toString().equals(getString(R.string.primaryLanguageLongName)))
            {
                setSecondaryLanguageFirst();
            }
            else
            {
                setPrimaryLanguageFirst();
            }
            setLanguageAndLocale();
            showInterstitialAd();
        }
        catch(Exception e)
        {
            logFirebaseException("rotateSwapButton_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: rotateSwapButton");
        logDebug("FINISH: swapLanguage");
    }

    public final void setSecondaryLanguageFirst()
    {
        primaryLanguageView.setText(getString(R.string.secondaryLanguageLongName));
        secondaryLanguageView.setText(getString(R.string.primaryLanguageLongName));
        inputTextView.setHint(getString(R.string.inputtexthintSecondaryLanguage));
        outputTextView.setHint(getString(R.string.outputtexthintSecondaryLangauge));
        saveUserSetFirstLang(getString(R.string.secondaryLanguageLongName));
    }

    public final void saveUserSetFirstLang(String name)
    {
        logDebug("START: setUserSetFirstLang");
        try
        {
            preferencesEditor = preferences.edit();
            preferencesEditor.putString("UserSetFirstLangVar",name);
            preferencesEditor.commit();
        }
        catch(Exception e)
        {
            logFirebaseException("setUserSetFirstLang_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: setUserSetFirstLang");
    }

    public final void logFirebaseEvent(String eventName){
        logDebug("START: logFirebaseEvent");
        try
        {
            // Sends the event with no parameters through the analytics client, then forwards the
            // same name to the Facebook logger.
            AnalyticsClient analyticsClient = firebaseAnalytics.client;
            analyticsClient.execute(new LogEventCall(analyticsClient, null, eventName, null, false));
            logFBEvent(eventName);
        }
        catch(Exception e)
        {
            handleException(e);
        }
        logDebug("FINISH: logFirebaseEvent");
    }

    public final void logFirebaseException(String eventName,Exception exception){
        logDebug("START: logFirebaseEvent");
        try
        {
            logDebug(String.valueOf(exception.getMessage()));
            Bundle bundle = new Bundle();
            // The exception's toString is attached under a single parameter key, while the event
            // name identifies where the failure happened.
            bundle.putString("Exception String", exception.toString());
            AnalyticsClient analyticsClient = firebaseAnalytics.client;
            analyticsClient.execute(new LogEventCall(analyticsClient, null, eventName, bundle, false));
        }
        catch(Exception e)
        {
            // A failure here goes to handleException, which does not call back into analytics.
            handleException(e);
        }
        logDebug("FINISH: logFirebaseEvent");
    }

    private void logFBEvent(String eventName){
        logDebug("START: logFBEvent");
        try
        {
            AppEventsLoggerImpl loggerImpl = fbLogger.loggerImpl;
            // Logging is skipped while the crash shield has disabled the logger
            if (!CrashShieldHandler.isObjectCrashing(loggerImpl))
            {
                try
                {
                    loggerImpl.logEvent(eventName, null);
                }
                catch (Throwable t)
                {
                    // Throwables from the logger are handed to the crash shield instead of
                    // propagating to the caller.
                    CrashShieldHandler.handleThrowable(t, loggerImpl);
                }
            }
        }
        catch(Exception e)
        {
            handleException(e);
        }
        logDebug("FINISH: logFBEvent");
    }
    public final void shareToApp(String text,String appPackageName){
        logDebug("START: shareToApp");
        try
        {
            boolean canContinue = false;
            logDebug("START: isContentExistsForSharing");
            try
            {
                // Checks the output box, not text. Every caller passes the output box text, so the
                // two agree.
                if(outputTextView.getText().toString().trim().length()>0)
                {
                    canContinue = true;
                }
                else
                {
                    showToast(getString(R.string.nodatatoshare));
                }
            }
            catch (Exception e)
            {
                logFirebaseException("isContentExistsForSharing_Ex", e);
                handleException(e);
            }
            logDebug("FINISH: isContentExistsForSharing");
            if(canContinue)
            {
                // Counts as an op and may show an interstitial before the share sheet opens.
                showInterstitialAd();
                Intent iSendIntent = new Intent();
                iSendIntent.setAction(Intent.ACTION_SEND);
                iSendIntent.setType("text/plain");
                iSendIntent.putExtra(Intent.EXTRA_TEXT, text);
                // An empty package name leaves the intent open to any app; otherwise only the
                // named package can receive it.
                if(appPackageName.length()>0)
                {
                    iSendIntent.setPackage(appPackageName);
                }
                startActivity(Intent.createChooser(iSendIntent, null));
            }
        }
        catch(Exception e)
        {
            logFirebaseException("shareToApp_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: shareToApp");
    }

    public final void shareApp(){
        logDebug("START: shareApp");
        try
        {
            Intent iSendIntent = new Intent(Intent.ACTION_SEND);
            iSendIntent.setType("text/plain");
            // The share text is the message, a blank line, then the store link with its referral
            // query.
            String shareContent = getString(R.string.sharemessage)+"\n\n"+getPlayStoreUrl();
            iSendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
            startActivity(Intent.createChooser(iSendIntent,""));
        }
        catch(Exception e)
        {
            logFirebaseException("shareApp_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: shareApp");
    }

    public final void loadInterstitialAd()
    {
        logDebug("START: loadInterstitialAd");
        try
        {
            // Only one ad is held at a time; while interstitialAd is non-null, no new load starts.
            if (interstitialAd == null) {
                AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                InterstitialAd.load(this, getString(R.string.interstitial_ad_id),
                        adRequest, new InterstitialAdLoadCallback()
                        {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError)
                            {
                                logDebug("onAdFailedToLoad ::"+loadAdError.getMessage());
                                // A failed load leaves no ad; the next due showing calls
                                // loadInterstitialAd again while interstitialLoaded is false.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdLoaded(Object interstitialObject)
                            {
                                // Stores the ad and marks it loaded; the full-screen callback is
                                // attached before any show.
                                interstitialAd = (InterstitialAd) interstitialObject;
                                interstitialLoaded = true;
                                logDebug("onAdLoaded");
                                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                            }
                        });
            }
        }
        catch(Exception e)
        {
            logFirebaseException("loadInterstitialAd_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: loadInterstitialAd");
    }

    /**
     * Called after most user actions: it always counts one op and persists it, and on every
     * totalOpsToShowAd-th op shows an interstitial when both ad flags allow it.
     */
    public final void showInterstitialAd()
    {
        logDebug("START: showInterstitialAd");
        logDebug("START: incrementNumberOfOps");
        try
        {
            // Every call counts one op, whether or not ads are enabled. The stored value is the
            // base, not the field; for example, a stored 29 becomes 30.
            int num = getNumberOfOps();
            num++;
            numberOfOps = num;
            saveOpsCount(numberOfOps);
        }
        catch(Exception e)
        {
            logFirebaseException("incrementNumberOfOps_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: incrementNumberOfOps");
        try
        {
            if (showInterstitialAds && showAds)
            {
                // Due when the count is a multiple of totalOpsToShowAd, for example 30 with 30.
                // The counter is reset to 0 whether or not an ad was available, so a missing ad
                // waits another full cycle.
                if(numberOfOps%totalOpsToShowAd==0){
                    boolean adShown = false;
                    if (!interstitialLoaded)
                    {
                        // The load is asynchronous, so an ad it fetches is not shown on this call.
                        loadInterstitialAd();
                    }
                    if (interstitialAd != null)
                    {
                        logDebug("showInterstitialAd: Calling AdMob Interstitial");
                        interstitialAd.show(this);
                        adShown = true;
                    }
                    else
                    {
                        logDebug("Not Showing InterstitialAd. The interstitial wasn't loaded yet.");
                    }
                    logDebug("START: resetNumberOfOps");
                    try
                    {
                        numberOfOps = 0;
                        saveOpsCount(numberOfOps);
                    }
                    catch(Exception e)
                    {
                        logFirebaseException("resetNumberOfOps_Ex",e);
                        handleException(e);
                    }
                    logDebug("FINISH: resetNumberOfOps");

                    if(adShown)
                    {
                        logDebug("Showing InterstitialAd");
                    }
                }
            }
        }
        catch(Exception e)
        {
            logFirebaseException("showInterstitialAd_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: showInterstitialAd");
    }

    public final void showBannerAd(){
        logDebug("START: showBannerAd");
        // Visible only when Remote Config allows banners and the install age allows ads.
        if (showBannerAds && showAds)
        {
            bannerAdView.setVisibility(View.VISIBLE);
            logDebug("Showing BannerAd");
        }
        else
        {
            bannerAdView.setVisibility(View.GONE);
            logDebug("Not Showing BannerAd");
        }
        logDebug("FINISH: showBannerAd");
    }


    private int getNumberOfOps(){
        logDebug("START: getNumberOfOps");
        // Returns -1 when preferences cannot be read, which the caller increments to 0; on
        // success, it also refreshes the numberOfOps field.
        int numOfOps = -1;
        try
        {
            numberOfOps = preferences.getInt("TotalOpsVar",0);
            numOfOps = numberOfOps;
        }
        catch(Exception e)
        {
            logFirebaseException("getNumberOfOps_Ex",e);
        }
        logDebug("FINISH: getNumberOfOps::"+numOfOps);
        return numOfOps;
    }

    public final void getTextFromClipboard(){
        logDebug("START: getTextFromClipBoard");
        try
        {
            // Cleared first so that an empty clipboard, a non-text clip or a failure leaves the
            // input empty.
            inputText = "";
            if (!clipboardManager.hasPrimaryClip())
            {
                String message = getString(R.string.nodatainclipboard);
                showToast(message);

            }
            else if (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))
            {
                // Plain-text and HTML clips are accepted; only the first item's text is taken,
                // trimmed.
                inputText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().trim();
            }
            else
            {
                String message = getString(R.string.nodatainclipboard);
                showToast(message);
            }

        }
        catch(Exception e)
        {

            logFirebaseException("getTextFromClipBoard_Ex",e);
            handleException(e);
        }
        logDebug("FINISH: getTextFromClipBoard");
    }

    public final void copyToClipboard(String text,String screen){
        logDebug("START: copyToClipBoard");
        try
        {
            // The confirmation toast is shown before the clip is set, and the copy then counts as
            // an op.
            String message = getString(R.string.copytoclipboardmessage);
            showToast(message);
            ClipData clip = ClipData.newPlainText("text",text);
            clipboardManager.setPrimaryClip(clip);
            showInterstitialAd();
        }
        catch(Exception e)
        {
            // Here the failure is sent as a plain event whose name carries the screen tag.
            logFirebaseEvent("copyToClipBoard_Ex"+screen);
            handleException(e);
        }
        logDebug("FINISH: copyToClipBoard");
    }

    private boolean isPackageInstalled(CharSequence packagename)
    {
        logDebug("START: isPackageInstalled");
        boolean packageFound = false;
        try
        {
            // getPackageInfo throws NameNotFoundException when the package is absent, which skips
            // the next line and leaves the result false; handleException also shows the absence as
            // an error toast.
            selfActivity.getPackageManager().getPackageInfo(packagename.toString(), 0);
            packageFound = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            logFirebaseException("isPackageInstalled_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: isPackageInstalled");
        return  packageFound;
    }

    public final void showTtsInstallDialog(){
        logDebug("START: showTTSInstallationDialog");
        try
        {
            ttsDialogBuilder = new AlertDialog.Builder(selfActivity);
            ttsDialogBuilder.setMessage(R.string.google_tts_install);
            // The dialog is not cancelable, so the user must pick Yes or No. Yes closes this
            // activity and then opens the store page for the speech package; No cancels the dialog
            // through CancelClickListener.
            ttsDialogBuilder.setMessage(R.string.google_tts_install)
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id)
                        {
                            finish();
                            openGoogleTTSAppStoreURL();
                        }
                    })
                    .setNegativeButton("No", new CancelClickListener());
            AlertDialog ttsDialog = ttsDialogBuilder.create();
            ttsDialog.show();
        }
        catch(Exception e)
        {
            logFirebaseException("showTTSInstallationDialog_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: showTTSInstallationDialog");
    }

    private void openGoogleTTSAppStoreURL(){
        logDebug("START: openGoogleTTSAppStoreURL");
        try
        {
            // Tries the market scheme first; the fallback is the web store URL built from the
            // playStoreUrl string plus the speech package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ttsPackageName)));
        }
        catch (ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playStoreUrl) + ttsPackageName)));
        }
        catch (Exception e)
        {
            logFirebaseException("openGoogleTTSAppStoreURL_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: openGoogleTTSAppStoreURL");
    }

    public final void showToast(String message)
    {
        // Uses the application context, so the toast does not depend on this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public final String getPlayStoreUrl(){
        // Combines the store URL prefix, this app's package name and a URL-encoded referrer
        // parameter.
        return getString(R.string.playStoreUrl) + getPackageName()+"&referrer=utm_source%3DInAppShare%26utm_medium%3DInAppShare%26utm_term%3DInAppShare";
    }

    public final void clickCopy(String text,String screen)
    {
        logDebug("START: clickCopy **********");
        // The event is logged before copying, so it is recorded even when the copy fails.
        logFirebaseEvent("Copy"+screen);
        try
        {
            copyToClipboard(text,screen);
        }
        catch (Exception e)
        {
            logFirebaseException("clickCopy_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: clickCopy **********");
    }

    public final void clickClearText(String screen)
    {
        logDebug("START: clickClearText **********");
        try
        {
            // Clears the views and the cached texts together, so the favorite check sees empty
            // text and ignores taps until the next translation.
            logFirebaseEvent("ClearText"+screen);
            releaseTts();
            inputTextView.setText("");
            outputTextView.setText("");
            inputText = "";
            outputText = "";
            resetFavImage();
            showInterstitialAd();
        }
        catch(Exception e)
        {
            logFirebaseException("clickClearText_Ex"+screen,e);
            handleException(e);
        }
        logDebug("FINISH: clickClearText **********");
    }

    public final boolean checkPermission(String permission)
    {
        logDebug("START: checkPermission");
        try
        {
            // Returns true only for PERMISSION_GRANTED; a denied permission or an exception
            // returns false.
            int hasPermission = ContextCompat.checkSelfPermission(this, permission);
            if (hasPermission == PackageManager.PERMISSION_GRANTED)
            {
                return true;
            }
        }
        catch (Exception ex) {
            logFirebaseException("checkPermission_Ex", ex);
            handleException(ex);
        }
        logDebug("FINISH: checkPermission");
        return false;
    }

    public final void speakText(String textToSpeak, Locale locale)
    {
        logDebug("START: speakText");
        try
        {
            if (ttsInitialized)
            {
                // A call made while speaking stops speech instead of queuing. Otherwise,
                // QUEUE_FLUSH drops anything pending and speaks the new text in the given locale.
                if (tts != null && tts.isSpeaking())
                {
                    releaseTts();
                }
                else
                {
                    tts.setLanguage(locale);
                    tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
                    // The reading-text ad card appears only for non-empty text, and only when both
                    // showAds and showReadingTextAd are set.
                    if(!textToSpeak.isEmpty() && showAds && showReadingTextAd)
                    {
                        cardAds.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                // With no engine, the install dialog is shown instead of speaking.
                showTtsInstallDialog();
            }
        }
        catch (Exception e)
        {
            logFirebaseException("speakText_Ex", e);
            handleException(e);
        }
        logDebug("FINISH: speakText");
    }
}
