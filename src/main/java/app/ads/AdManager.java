/*
 * Static helpers that show ad-loading dialogs and fill the current activity with ads: Google
 * native ads, Facebook native ads and an adaptive Google banner. The native loaders read their ad
 * unit ids from Splash_Activity static fields when called, find their target views in the activity
 * passed in, and call hideDialog when a load succeeds or fails, so a caller shows the dialog first
 * and the ad result removes it. When a Facebook native ad fails and a Google native id is set,
 * loadUnifiedNativeAd is tried instead. All state is static and shared by every activity that
 * calls in.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pribevex.cricketliveline.Activity.Splash_Activity;
import com.pribevex.cricketliveline.R;

import d5.l90;
import d5.q90;
import d5.u30;
import d5.v30;
import d5.wu1;
import d5.y00;

import e4.e0;
import e4.l_2;
import e4.m3_2;
import e4.n_2;
import e4.w2_2;
import e4.x2_2;

import java.util.ArrayList;

import v4.m_2;

public final class AdManager {

    /**
     * One field per dialog kind; each show method dismisses and replaces its own dialog, so at
     * most one of each kind is held at a time.
     */
    public static Dialog dialog, altDialog;
    /**
     * Holds the last Google native ad loaded by either Google loader; a() is called on the old
     * value before a new ad overwrites it.
     */
    public static com.google.android.gms.ads.nativead.NativeAd interstitialAd;
    
    /**
     * Root of the Facebook native layout inflated by the latest successful Facebook load.
     */
    public static LinearLayout nativeAdContainer;
    /**
     * Set on every loadFacebookNativeAd call, before that call's load has finished.
     */
    public static com.facebook.ads.NativeAd nativeAd;


    /**
     * Builds a fresh non-cancelable dialog from ads_dialog with a transparent window background,
     * so only the layout's own shape shows. The dialog is not shown if the activity is already
     * finishing, because a dialog cannot be attached to a window that is going away.
     */
    public static void showDialog(Activity activity){

        System.out.println("Show");
        // The old dialog is dismissed before its only reference is dropped; otherwise it would
        // stay on screen with nothing left to hide it.
        if (dialog != null) {
            dialog.dismiss();
            dialog=null;
        }
        dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.ads_dialog, null);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so the user cannot close it with back; it goes away only through
        // hideDialog, which each native load callback calls.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Same steps as showDialog but with ads_dialog1 and the separate altDialog field, so the two
     * dialogs are shown and hidden independently.
     */
    public static void showAltDialog(Activity activity){

        System.out.println("Show");
        if (altDialog != null) {
            altDialog.dismiss();
            altDialog=null;
        }
        altDialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.ads_dialog1, null);
        altDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        altDialog.setCancelable(false);
        altDialog.setContentView(view);
        if (!altDialog.isShowing() && !activity.isFinishing()) {
            altDialog.show();
        }
    }

    /**
     * Dismisses only if showing; the field still holds the dialog, and the next showAltDialog
     * dismisses and replaces it.
     */
    public static void hideAltDialog(){

        System.out.println("Hide");
        if(altDialog!=null && altDialog.isShowing()) {
            altDialog.dismiss();
        }
    }

    /**
     * Safe to call with no dialog shown: null and hidden dialogs are skipped, so every load
     * outcome can call it unconditionally.
     */
    public static void hideDialog(){

        System.out.println("Hide");
        if(dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Loads a Google native ad into admob_small_native and puts it in the activity's
     * fl_adplaceholder. The loading dialog is hidden on both success and failure. The ad unit is
     * read from Splash_Activity.secondaryInterstitialId when this is called.
     */
    public static void loadAdmobSmallNative(final Activity activity) {

        // Read at call time, so it holds whatever ConfigSuccessListener last stored from the
        // "google_native" key; this method does not check whether it is empty.
        String adUnitId = Splash_Activity.secondaryInterstitialId;
        m_2.g(activity, "context cannot be null");
        l_2 clientFactory = n_2.f.b;
        y00 adapterCreator = new y00();
        // Creates the loader builder for this activity and ad unit; both listeners have to be
        // attached before a() builds the loader further down.
        e0 loaderBuilder = (e0) new e4.i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

        OnNativeAdLoadedListener loadedListener = new OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                // Calls a() on the earlier ad before the field, its only reference here, is
                // overwritten.
                if (interstitialAd != null) {
                    interstitialAd.a();
                }
                interstitialAd = nativeAd;
                // The activity's layout must contain fl_adplaceholder; the ad view is put there
                // after it is filled.
                FrameLayout frameLayout =
                        activity.findViewById(R.id.fl_adplaceholder);

                NativeAdView adView =
                        (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.admob_small_native, null);
                // Asset views are registered on the NativeAdView before setNativeAd further down,
                // so the ad SDK knows which child views show which assets.
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

                // A missing body or call to action is made INVISIBLE, keeping its space in the
                // layout, while a missing icon below is made GONE and gives its space up.
                if (nativeAd.b() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.b());
                }
                if (nativeAd.c() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView())
                            .setText(nativeAd.c());
                }

                // Cast to u30 to read field c; when c is null the icon view is hidden, otherwise
                // c.b is used as the icon drawable.
                u30 nativeAdImpl = (u30) nativeAd;
                if (nativeAdImpl.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // The ad is bound only after every asset view is filled, and the placeholder is
                // cleared first so a repeat load replaces the old ad view instead of stacking a
                // second one.
                adView.setNativeAd(nativeAd);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

                hideDialog();
            }

        };
        try {
            // A RemoteException here is caught so the load still goes ahead, only without this
            // listener.
            loaderBuilder.t1(new v30(loadedListener));
        } catch (RemoteException e) {
            q90.h("Failed to add google native ad listener", e);
        }

        // The failure listener only hides the dialog; without it a failed load would leave the
        // non-cancelable dialog on screen.
        AdListener failureListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                hideDialog();
            }
        };
        try {
            loaderBuilder.z1(new m3_2(failureListener));
        } catch (RemoteException e) {
            q90.h("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building throws, a loader wrapped around a new x2_2 is used so loadAd below can
            // still be called.
            adLoader = new AdLoader(activity, loaderBuilder.a());
        } catch (RemoteException e) {
            q90.e("Failed to build AdLoader.", e);
            x2_2 emptyLoader = new x2_2();
            adLoader = new AdLoader(activity, new w2_2(emptyLoader));
        }

        // The request uses the default AdRequest.Builder settings with nothing added.
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

    }

    /**
     * Same load, listener and fallback steps as loadAdmobSmallNative, but inflates ad_unified_1
     * and also fills price, store, star rating and advertiser views. loadFacebookNativeAd calls it
     * when a Facebook native ad fails to load.
     */
    public static void loadUnifiedNativeAd(final Activity activity) {

        String adUnitId = Splash_Activity.secondaryInterstitialId;
        m_2.g(activity, "context cannot be null");
        l_2 clientFactory = n_2.f.b;
        y00 adapterCreator = new y00();
        e0 loaderBuilder = (e0) new e4.i_2(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

        OnNativeAdLoadedListener loadedListener = new OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                if (interstitialAd != null) {
                    interstitialAd.a();
                }
                interstitialAd = nativeAd;
                FrameLayout frameLayout =
                        activity.findViewById(R.id.fl_adplaceholder);

                NativeAdView adView =
                        (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ad_unified_1, null);
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                // The extra asset views are registered the same way as the basic ones, before the
                // ad is bound.
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

                if (nativeAd.b() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.b());
                }
                if (nativeAd.c() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView())
                            .setText(nativeAd.c());
                }

                u30 nativeAdImpl = (u30) nativeAd;
                if (nativeAdImpl.c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Price, store and advertiser are read from the ad's remote interface.
                String price;
                // Price, store and advertiser are each read twice through field a: once to decide
                // visibility and once for the text. A RemoteException is treated as a missing
                // value, so the view is hidden instead of the callback failing.
                try {
                    price = nativeAdImpl.a.p();
                } catch (RemoteException e) {
                    q90.e("", e);
                    price = null;
                }
                if (price == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    // If the second read throws while the first one succeeded, the view stays
                    // visible with null text.
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    TextView priceView = (TextView) adView.getPriceView();
                    String priceText;
                    try {
                        priceText = nativeAdImpl.a.p();
                    } catch (RemoteException e) {
                        q90.e("", e);
                        priceText = null;
                    }
                    priceView.setText(priceText);
                }

                String store;
                try {
                    store = nativeAdImpl.a.x();
                } catch (RemoteException e) {
                    q90.e("", e);
                    store = null;
                }
                if (store == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    TextView storeView = (TextView) adView.getStoreView();
                    String storeText;
                    try {
                        storeText = nativeAdImpl.a.x();
                    } catch (RemoteException e) {
                        q90.e("", e);
                        storeText = null;
                    }
                    storeView.setText(storeText);
                }

                // The rating is turned into a float for the RatingBar with floatValue; a null
                // rating hides the bar but keeps its space.
                if (nativeAd.e() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.e().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                String advertiser;
                try {
                    advertiser = nativeAdImpl.a.k();
                } catch (RemoteException e) {
                    q90.e("", e);
                    advertiser = null;
                }
                if (advertiser == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    // Unlike price and store, the text is set before the view is made visible; the
                    // order makes no difference to what is finally shown.
                    TextView advertiserView = (TextView) adView.getAdvertiserView();
                    String advertiserText = null;
                    try {
                        advertiserText = nativeAdImpl.a.k();
                    } catch (RemoteException e) {
                        q90.e("", e);
                    }
                    advertiserView.setText(advertiserText);
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Bound after all optional views are set, then the placeholder is cleared so
                // repeat loads replace the previous ad.
                adView.setNativeAd(nativeAd);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

                hideDialog();
            }
        };
        try {
            loaderBuilder.t1(new v30(loadedListener));
        } catch (RemoteException e) {
            q90.h("Failed to add google native ad listener", e);
        }

        AdListener failureListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                hideDialog();
            }
        };
        try {
            loaderBuilder.z1(new m3_2(failureListener));
        } catch (RemoteException e) {
            q90.h("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(activity, loaderBuilder.a());
        } catch (RemoteException e) {
            q90.e("Failed to build AdLoader.", e);
            x2_2 emptyLoader = new x2_2();
            adLoader = new AdLoader(activity, new w2_2(emptyLoader));
        }

        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

    }

    /**
     * Loads a Facebook native ad into native_ad_container. Each call replaces the static nativeAd;
     * the load's own callback renders the ad it loaded. On error, it falls back to the Google
     * native ad when a Google id is configured.
     */
    public static void loadFacebookNativeAd(Activity activity) {
        // fbBannerId is filled from the "facebook_nativead" config key, so it is the native
        // placement id even though its name says banner.
        nativeAd = new com.facebook.ads.NativeAd(activity, Splash_Activity.fbBannerId);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load, fall back to the Google native ad
                hideDialog();
                // The fallback runs only for a non-null, non-empty id that is not the text "null";
                // otherwise the dialog is hidden and no ad is shown.
                if (Splash_Activity.secondaryInterstitialId != null && !Splash_Activity.secondaryInterstitialId.equals("") && !Splash_Activity.secondaryInterstitialId.equals("null")) {
                    loadUnifiedNativeAd(activity);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed; a later call may have replaced
                // the static field meanwhile, so this renders the ad this load returned.
                com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) ad;
                // Clears any earlier view binding on this ad before registerViewForInteraction
                // below binds it to the new container.
                nativeAd.unregisterView();

                // Inflate the Ad view and add it into the ad container.
                LayoutInflater inflater = LayoutInflater.from(activity);
                // Both native_ad_container and ad_choices_container are looked up in the activity,
                // so its layout must contain them; the new layout is added to native_ad_container.
                NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_ad_container);
                // Inflated with attachToRoot set to false, so it gets layout params from
                // nativeAdLayout but is added explicitly on the next line.
                nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
                nativeAdLayout.addView(nativeAdContainer);

                // Add the AdOptionsView
                LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
                // The options view is bound to this ad and its layout; the choices container is
                // cleared first so only one options view is shown.
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                com.facebook.ads.MediaView nativeAdIcon = nativeAdContainer.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdContainer.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = nativeAdContainer.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdContainer.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdContainer.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
                FrameLayout mediaFrame = nativeAdContainer.findViewById(R.id.frm_media);
                // Attaching a listener makes the frame clickable, so taps on it are consumed and
                // do nothing.
                mediaFrame.setOnClickListener(new NoOpClickListener());

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // A missing call to action makes the button INVISIBLE, keeping its space, while
                // its text is still set from the ad.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // The title and call-to-action are the clickable areas.
                ArrayList<View> clickableViews = new ArrayList<>();
                // Only the title and button are registered as clickable; media and icon views are
                // passed as their own arguments below.
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.registerViewForInteraction(
                        nativeAdContainer,
                        nativeAdMedia,
                        nativeAdIcon,
                        clickableViews);

                // The dialog is hidden only after the ad is fully bound, so it covers the screen
                // until the ad can be seen.
                hideDialog();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Adds a Google AdView to the given layout and gives it an anchored adaptive size worked out
     * from the screen width and height in dp. Example: a screen 392 dp wide and 800 dp tall gets a
     * 392 x 61 dp banner.
     */
    public static void loadBannerAd(Activity activity, RelativeLayout layout) {
        BaseAdView adView = new AdView(activity);
        adView.setAdUnitId(Splash_Activity.adaptiveBannerId);
        layout.addView(adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // Width in dp is truncated by the int cast: 1080 px at density 2.75 gives 392.7, stored as
        // 392.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        AdSize presetSize = AdSize.BANNER;
        wu1 sdkRef = l90.b;
        // Application-context resources are used when available; if the resources, metrics or
        // configuration are missing, screenHeightDp is -1 and the fixed AdSize.q is used instead
        // of a computed size.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        // Anchored adaptive banner size for the current screen width
        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.q;
        } else {
            // The height cap is 15% of the screen height but never above 90 dp: 800 dp gives 120,
            // capped to 90; 500 dp gives 75.
            int maxHeightDp = Math.min(90, Math.round(screenHeightDp * 0.15F));
            float scale;
            float baseHeight;
            int bannerHeightDp;
            // Widths fall into bands: three bands scale a base height in proportion to the width
            // and two fixed heights fill the gaps. Example: 392 dp takes the last branch, 392 /
            // 320 * 50 = 61.25, rounded to 61.
            if (widthDp > 655) {
                scale = widthDp / 728.0F;
                baseHeight = 90.0F;
                bannerHeightDp = Math.round(scale * baseHeight);
            } else if (widthDp > 632) {
                bannerHeightDp = 81;
            } else if (widthDp > 526) {
                scale = widthDp / 468.0F;
                baseHeight = 60.0F;
                bannerHeightDp = Math.round(scale * baseHeight);
            } else if (widthDp > 432) {
                bannerHeightDp = 68;
            } else {
                scale = widthDp / 320.0F;
                baseHeight = 50.0F;
                bannerHeightDp = Math.round(scale * baseHeight);
            }
            // Height is first capped, then raised to at least 50 dp, so the floor wins when the
            // cap is lower: a 300 dp tall screen gives a cap of 45, but the height is still 50.
            int heightDp = Math.max(Math.min(bannerHeightDp, maxHeightDp), 50);
            adSize = new AdSize(widthDp, heightDp);
        }
        adSize.d = true;
        adView.setAdSize(adSize);
        adView.a(adRequest);
    }
}
