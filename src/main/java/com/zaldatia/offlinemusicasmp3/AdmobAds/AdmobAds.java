/*
 * Static helpers that choose an ad network at run time from a Firebase Realtime Database node
 * named by the host argument. The node's "network" child selects "admob" or "adcolony", and its
 * sibling children supply the ids. LoadAdsformHost is the setup step: it adds a banner and, for
 * AdMob, preloads the shared static interstitialAd, which ShowLoadedAds later shows only if it has
 * loaded. For AdColony, each show request configures the SDK and requests a new interstitial that
 * is shown as soon as it fills. Both entry points do nothing when no network is active.
 */
package com.zaldatia.offlinemusicasmp3.AdmobAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.FrameLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.zaldatia.offlinemusicasmp3.MyConstants;
import com.zaldatia.offlinemusicasmp3.Services.MusicPlayService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AdmobAds {
    /**
     * Preference key under which PutSharedPrefForAdmob stores its limit.
     */
    public static final String KEY_INT = "KEY_ADMOB";
    public static final String KEY_RATE = "KEY_RATE";
    public static final String KEY_RATE_CTRL = "KEY_RATE_CTRL";
    /**
     * The AdColony banner view that most recently filled; it is replaced by each filled request.
     */
    public static AdColonyAdView adView;
    private static AdColonyInterstitial adColonyInterstitialAd;
    private static AdColonyAdOptions adOptions;
    /**
     * Points at the host node of the latest load or show call; each call overwrites it.
     */
    public static DatabaseReference database;
    public static int i;
    /**
     * Shared between AdmobInterstitialRequest, which replaces it with a new ad on every request,
     * and ShowInterstitialAds, which shows it.
     */
    public static InterstitialAd interstitialAd;

    public static boolean isConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A connection that is still being set up counts as connected, so a call can go ahead
        // before traffic actually flows.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void LoadAdsformHost(Context context, Activity activity, AdView mAdView, FrameLayout mainLayout, String host) {
        if (!isConnected(context)) {
            return;
        }
        // The host string is a direct child of the database root, for example "oddlinemusic" as
        // passed by SongAdapter.
        database = FirebaseDatabase.getInstance().getReference().child(host);

        // Read once: the banner is added to the layout only once per call.
        database.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String adColony_appId = "";
                String adColonyZoneIdBanner = "";
                // These three children are read before the network type is checked, so they must
                // exist at the node whatever network is chosen.
                String admobIdBanner = dataSnapshot.child("AdmobBanner").getValue().toString();
                String admobIdInter = dataSnapshot.child("AdmobFull").getValue().toString();
                String networkType = dataSnapshot.child("network").getValue().toString();

                // Any network value other than "admob" or "adcolony" loads no ads at all.
                if (networkType.equals("admob")) {
                    AdmobBanner(mAdView, mainLayout, admobIdBanner);
                    AdmobInterstitialRequest(activity, admobIdInter);
                } else if (networkType.equals("adcolony")) {
                    adColonyZoneIdBanner = dataSnapshot.child("AdColony_banner").getValue().toString();
                    adColony_appId = dataSnapshot.child("AdColony_App_ID").getValue().toString();


                    AdColonyBanner(activity, mainLayout, adColony_appId, adColonyZoneIdBanner);

                }
            }

            // A cancelled read is ignored, so no banner is added and no interstitial is preloaded.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * For AdMob this shows only what LoadAdsformHost has already preloaded. If nothing has loaded,
     * the call does nothing.
     */
    public static void ShowLoadedAds(Context context, Activity activity, String host) {
        if (!isConnected(context)) {
            return;
        }
        database = FirebaseDatabase.getInstance().getReference().child(host);

        // Read once per call, so each call shows at most one ad.
        database.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String adColony_appId = "";
                String adColonyZoneIdInterstitial = "";

                String networkType = dataSnapshot.child("network").getValue().toString();

                if (networkType.equals("admob")) {

                    ShowInterstitialAds(activity);

                } else if (networkType.equals("adcolony")) {
                    adColony_appId = dataSnapshot.child("AdColony_App_ID").getValue().toString();
                    // The database keys are case-sensitive and must match these spellings exactly,
                    // including "Adcolony_InterstitialAd".
                    adColonyZoneIdInterstitial = dataSnapshot.child("Adcolony_InterstitialAd").getValue().toString();


                    AdColonyInterstitial(activity, adColony_appId, adColonyZoneIdInterstitial);

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * The banner is added to mainLayout only when a request fills. Each call configures the SDK
     * again and can add another view.
     */
    public static void AdColonyBanner(final Activity activity, final FrameLayout mainLayout, String app_id, String zone) {
        AdColony.configure(activity, app_id, zone);
        AdColony.requestAdView(zone, new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                mainLayout.addView(ad);
                adView = ad;
            }
        }, AdColonyAdSize.BANNER, adOptions);
    }

    /**
     * Unlike the AdMob path, the ad is not preloaded: it is requested and then shown as soon as it
     * fills.
     */
    public static void AdColonyInterstitial(final Activity activity, String app_id, String zone) {
        AdColony.configure(activity, app_id, zone);
        AdColony.requestInterstitial(zone, new AdColonyInterstitialListener() {


            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                adColonyInterstitialAd = ad;


                ad.show();
            }
        }, adOptions);
    }

    /**
     * The unit id and size are set before loadAd, as AdMob requires. mAdView must not already have
     * a parent, because addView fails for a view that is attached elsewhere.
     */
    public static void AdmobBanner(AdView mAdView, FrameLayout mainLayout, String admobId) {
        if (MyConstants.SHOW_BANNER) {
            mAdView.setAdUnitId(admobId);
            mAdView.setAdSize(AdSize.BANNER);
            mainLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Only load failures are acted on; they are logged as text from AdmobErrorCode. The
            // other overrides just call the base behaviour.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    //Banner yüklenemez ise Hatayı logcatte göster
                    Log.d("BANNER_FAIL_ADMOB", AdmobErrorCode(errorCode));
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {

                    super.onAdLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }

    /**
     * Each call builds a new InterstitialAd, replaces the shared one and starts loading it.
     * Closing or clicking an ad calls this method again, so a fresh ad is loading before the next
     * ShowInterstitialAds.
     */
    public static void AdmobInterstitialRequest(final Activity activity, final String AdmobFull) {
        if (MyConstants.SHOW_INTERSTITIAL) {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(AdmobFull);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    // Reloads after the ad closes, because a shown interstitial cannot be shown
                    // again.
                    AdmobInterstitialRequest(activity, AdmobFull);
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {

                    super.onAdLoaded();
                }

                @Override

                public void onAdFailedToLoad(int errorCode) {
                    //Geçiş reklamı yüklenemez ise Hatayı logcatte göster
                    Log.d("INTERSTITIAL_FAIL_ADMOB", AdmobErrorCode(errorCode));
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClicked() {
                    AdmobInterstitialRequest(activity, AdmobFull);
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
    }

    /**
     * commit writes synchronously, so the value is on disk when this method returns.
     */
    public static void PutSharedPrefForAdmob(Activity activity, int limit) {
        // The file name is the package name followed by "sharedAdmob.xml".
        SharedPreferences shared = activity.getSharedPreferences(activity.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt(KEY_INT, limit);
        editor.commit();
    }

    public static int GetSharedPrefForAdmob(Activity activity) {
        // Returns 0 when no limit has been stored or after ClearSharedPrefForAdmob.
        return activity.getSharedPreferences(activity.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE).getInt(KEY_INT, 0);
    }

    public static void ClearSharedPrefForAdmob(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences(activity.getPackageName() + "sharedAdmob.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // Removes every key in this preferences file, not only KEY_INT.
        editor.clear();
        editor.commit();
    }

    /**
     * If music is playing, the activity handles a back press and the service keeps running. If a
     * player exists but is not playing, the service is stopped and the activity finishes. With no
     * player, the activity just finishes.
     */
    public static void AdsMusicMethod(Activity activity) {
        if (MusicPlayService.player != null) {
            if (MusicPlayService.player.isPlaying()) {
                activity.onBackPressed();
            } else {
                activity.stopService(new Intent(activity, MusicPlayService.class));
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    public static void ShowInterstitialAds(Activity activity) {
        // If the ad is missing or still loading, the call does nothing and nothing is queued for
        // later.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();

        }


    }

    /**
     * Maps AdMob load-error codes 0 to 3 to Turkish log messages. Any other code returns null.
     */
    public static String AdmobErrorCode(int errorCode) {
        String message = null;
        switch (errorCode) {
            case 0:
                message = "Reklam birimleriniz yeni olduğu için reklam gösterilemiyor. \n Hata Kodu: 0 - ERROR_CODE_INTERNAL_ERROR";
                break;
            case 1:
                message = "Reklam birimlerinizi hatalı girdiniz için reklam gösterilemiyor. \n Hata Kodu: 1 - ERROR_CODE_INVALID_REQUEST";
                break;
            case 2:
                message = "Ağ bağlantısı olmadığı için reklam gösterilemiyor. \n Hata Kodu: 2 - ERROR_CODE_NETWORK_ERROR";
                break;
            case 3:
                message = "Admob şuanda size reklam veremiyor. \n Hata Kodu: 3 - ERROR_CODE_NO_FILL";
                break;
        }
        return message;
    }
}
