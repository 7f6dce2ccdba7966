package com.cylemex.girlsnumber.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.adapter.ContactAdapter;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.constants.ItemClickInterface;
import com.cylemex.girlsnumber.models.ContactModel;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.NativeAdAdapter;
import unnamed.AppPreferences;

public class ContactListActivity extends AppCompatActivity implements ItemClickInterface {

    public final ArrayList<ContactModel> contactModelArrayList = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView imgBack;
    public LinearLayout adContainer;

    public AdView adViewAdmob;
    public com.facebook.ads.AdView adViewFb;

    public TextView textViewTitle;
    public ReviewManager reviewManager;
    public BottomSheetDialog bottomSheetDialogOption;
    public RatingBar ratingBar;
    public Button btnSubmit;
    public View sheetView;

    public final void openProfileActivity() {
        Intent intent = new Intent(ContactListActivity.this, ProfileActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactlist);

        // RATE_TEXT from preferences is used both as the sheet title and as the toast shown for
        // low ratings. The sheet view is inflated once here and reused by every showRatingSheet
        // call.
        try {
            reviewManager = ReviewManagerFactory.create(this);
            bottomSheetDialogOption = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
            sheetView = getLayoutInflater().inflate(R.layout.item_rating, null);
            btnSubmit = sheetView.findViewById(R.id.btnSubmit);
            textViewTitle = sheetView.findViewById(R.id.textViewTitle);
            textViewTitle.setText(AppPreferences.getInstance().getString(ConstantValues.RATE_TEXT));
            ratingBar = sheetView.findViewById(R.id.rating);
            imgBack = findViewById(R.id.imgBack);

            recyclerView = findViewById(R.id.recyclerViewCelebrity);

            imgBack.setOnClickListener(this::onBackClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the try block because it needs recyclerView; the item lookups above must
        // succeed first.
        String selectedCity = AppPreferences.getInstance().getString(ConstantValues.selectedCity);
        loadContactsForCity(selectedCity);

        // adContainer must be found before loadFacebookBanner, which adds the Facebook banner to
        // it. The AdMob fallback later adds its banner to this same container.
        adContainer = findViewById(R.id.bannerView);
        loadFacebookBanner();
    }

    public final void loadNativeAdAdapter() {
        try {

                // The list is shuffled in place each time it is loaded, so the order differs
                // between visits. Positions saved from an earlier load no longer match after a
                // reload.
                Collections.shuffle(contactModelArrayList);
                ContactAdapter contactAdapter = new ContactAdapter(contactModelArrayList, this, this);

                // Wrap the contact adapter so that a small native ad is inserted every 4 items
                NativeAdAdapter.Builder builder = NativeAdAdapter.Builder.with(AppPreferences.getInstance().getStringOrDefault(ConstantValues.NATIVE_ID, getString(R.string.AD_NATIVE)), contactAdapter, "small");

                builder.setAdInterval(4);
                NativeAdAdapter nativeAdapter = builder.build();

                recyclerView.setAdapter(nativeAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadContactsForCity(String city) {
        // The list is cleared first so a second call replaces the contacts instead of appending to
        // them.
        contactModelArrayList.clear();
        // A switch on a String throws NullPointerException for null, so city must not be null. An
        // unrecognised city falls through to default and leaves the list empty; an empty adapter
        // is still installed below.
        switch (city) {
            case "Jaipur":

                contactModelArrayList.add(new ContactModel("Kelira", "5550100001", R.drawable.img1));
                contactModelArrayList.add(new ContactModel("Lunara", "5550100002", R.drawable.img2));
                contactModelArrayList.add(new ContactModel("Maviel ", "5550100003", R.drawable.img3));
                contactModelArrayList.add(new ContactModel("Nerisa", "5550100004", R.drawable.img4));
                contactModelArrayList.add(new ContactModel("Olvena", "5550100005", R.drawable.img5));
                contactModelArrayList.add(new ContactModel("Pelina", "5550100006", R.drawable.img6));
                contactModelArrayList.add(new ContactModel("Quorin", "5550100007", R.drawable.img7));
                contactModelArrayList.add(new ContactModel("Rovena", "5550100008", R.drawable.img8));
                contactModelArrayList.add(new ContactModel("Selira", "5550100009", R.drawable.img9));
                contactModelArrayList.add(new ContactModel("Tavina", "5550100010", R.drawable.img10));
                break;
            case "Lucknow":

                contactModelArrayList.add(new ContactModel("Aleni", "5550100011", R.drawable.img11));
                contactModelArrayList.add(new ContactModel("Belora", "5550100012", R.drawable.img12));
                contactModelArrayList.add(new ContactModel("Carise", "5550100013", R.drawable.img13));
                contactModelArrayList.add(new ContactModel("Dorena", "5550100014", R.drawable.img14));
                contactModelArrayList.add(new ContactModel("Elvani", "5550100015", R.drawable.img15));
                contactModelArrayList.add(new ContactModel("Farina", "5550100016", R.drawable.img16));
                contactModelArrayList.add(new ContactModel("Galeni", "5550100017", R.drawable.img17));
                contactModelArrayList.add(new ContactModel("Harela", "5550100018", R.drawable.img18));
                contactModelArrayList.add(new ContactModel("Ilvani", "5550100019", R.drawable.img19));
                contactModelArrayList.add(new ContactModel("Jorena", "5550100020", R.drawable.img20));
                break;
            case "Kanpur":

                contactModelArrayList.add(new ContactModel("Ulessa", "5550100021", R.drawable.img21));
                contactModelArrayList.add(new ContactModel("Vorina  ", "5550100022", R.drawable.img22));
                contactModelArrayList.add(new ContactModel("Wenira  ", "5550100023", R.drawable.img23));
                contactModelArrayList.add(new ContactModel("Xalena", "5550100024", R.drawable.img24));
                contactModelArrayList.add(new ContactModel("Yorela", "5550100025", R.drawable.img25));
                contactModelArrayList.add(new ContactModel("Zavina", "5550100026", R.drawable.img26));
                contactModelArrayList.add(new ContactModel("Amelis", "5550100027", R.drawable.img27));
                contactModelArrayList.add(new ContactModel("Bravea", "5550100028", R.drawable.img28));
                contactModelArrayList.add(new ContactModel("Cirela", "5550100029", R.drawable.img29));
                contactModelArrayList.add(new ContactModel("Delvi", "5550100030", R.drawable.img30));
                break;
            case "Nashik":

                contactModelArrayList.add(new ContactModel("Evira", "5550100031", R.drawable.e_11));
                contactModelArrayList.add(new ContactModel("Fenora", "5550100032", R.drawable.e_12));
                contactModelArrayList.add(new ContactModel("Galira", "5550100033", R.drawable.e_13));
                contactModelArrayList.add(new ContactModel("Helvi", "5550100034", R.drawable.e_14));
                contactModelArrayList.add(new ContactModel("Ivora", "5550100035", R.drawable.e_15));
                contactModelArrayList.add(new ContactModel("Jelina", "5550100036", R.drawable.e_16));
                contactModelArrayList.add(new ContactModel("Kavora", "5550100037", R.drawable.e_17));
                contactModelArrayList.add(new ContactModel("Lirena", "5550100011", R.drawable.e_18));
                contactModelArrayList.add(new ContactModel("Morvia", "5550100038", R.drawable.e_19));
                contactModelArrayList.add(new ContactModel("Nalvi", "5550100039", R.drawable.e_20));
                break;
            case "Bhopal":

                contactModelArrayList.add(new ContactModel("Tovira", "5550100040", R.drawable.m1));
                contactModelArrayList.add(new ContactModel("Uvena", "5550100041", R.drawable.m11));
                contactModelArrayList.add(new ContactModel("Velora", "5550100042", R.drawable.e_14));
                contactModelArrayList.add(new ContactModel("Wavira", "5550100043", R.drawable.e_11));
                contactModelArrayList.add(new ContactModel("Belora", "5550100031", R.drawable.e_12));
                contactModelArrayList.add(new ContactModel("Xelora", "5550100032", R.drawable.e_13));
                contactModelArrayList.add(new ContactModel("Wenira", "5550100044", R.drawable.e_15));
                contactModelArrayList.add(new ContactModel("Yelvina", "5550100045", R.drawable.e_18));
                contactModelArrayList.add(new ContactModel("Zelvia", "5550100046", R.drawable.e_20));
                contactModelArrayList.add(new ContactModel("Jorena", "5550100047", R.drawable.e_11));
                break;
            case "Ranchi":

                contactModelArrayList.add(new ContactModel("Orlena Ardent", "5550100048", R.drawable.ind_20));
                contactModelArrayList.add(new ContactModel("Pavira Brook", "5550100049", R.drawable.img30));
                contactModelArrayList.add(new ContactModel("Quenra Calder", "5550100050", R.drawable.img3));
                contactModelArrayList.add(new ContactModel("Relvia Denholm", "5550100051", R.drawable.m11));
                contactModelArrayList.add(new ContactModel("Savora Ellery", "5550100052", R.drawable.img23));
                contactModelArrayList.add(new ContactModel("Tirela Fenwick", "5550100053", R.drawable.m1));
                contactModelArrayList.add(new ContactModel("Aleni Garrow", "5550100054", R.drawable.img26));
                contactModelArrayList.add(new ContactModel("Ulvira Halden", "5550100055", R.drawable.e_17));
                contactModelArrayList.add(new ContactModel("Aleni Ingram", "5550100056", R.drawable.e_14));
                contactModelArrayList.add(new ContactModel("Relvia Jessop", "5550100057", R.drawable.m1));
                break;
            case "Noida":

                contactModelArrayList.add(new ContactModel("Hevora", "5550100058", R.drawable.ind_11));
                contactModelArrayList.add(new ContactModel("Ilmera", "5550100059", R.drawable.ind_12));
                contactModelArrayList.add(new ContactModel("Javira", "5550100060", R.drawable.ind_13));
                contactModelArrayList.add(new ContactModel("Kelvora", "5550100061", R.drawable.ind_14));
                contactModelArrayList.add(new ContactModel("Lavira", "5550100062", R.drawable.ind_15));
                contactModelArrayList.add(new ContactModel("Merina", "5550100063", R.drawable.ind_16));
                contactModelArrayList.add(new ContactModel("Norvia", "5550100064", R.drawable.ind_17));
                contactModelArrayList.add(new ContactModel("Olira", "5550100065", R.drawable.ind_18));
                contactModelArrayList.add(new ContactModel("Pelvora", "5550100066", R.drawable.ind_19));
                contactModelArrayList.add(new ContactModel("Qirana", "5550100067", R.drawable.ind_20));
                break;
            case "Vadodara":

                contactModelArrayList.add(new ContactModel("Venora", "5550100068", R.drawable.m11));
                contactModelArrayList.add(new ContactModel("Wirela", "5550100069", R.drawable.m1));
                contactModelArrayList.add(new ContactModel("Galira", "5550100070", R.drawable.k1));
                contactModelArrayList.add(new ContactModel("Helvi", "5550100071", R.drawable.k2));
                contactModelArrayList.add(new ContactModel("Lunara", "5550100072", R.drawable.k3));
                contactModelArrayList.add(new ContactModel("Jelina", "5550100073", R.drawable.k4));
                contactModelArrayList.add(new ContactModel("Yavela", "5550100074", R.drawable.ind_07));
                contactModelArrayList.add(new ContactModel("Lirena", "5550100075", R.drawable.k6));
                contactModelArrayList.add(new ContactModel("Morvia", "5550100076", R.drawable.ind_09));
                contactModelArrayList.add(new ContactModel("Jorena", "5550100077", R.drawable.k7));
                break;
            case "Kota":

                contactModelArrayList.add(new ContactModel("Elmira Renwick", "5550100078", R.drawable.ind_09));
                contactModelArrayList.add(new ContactModel("Elmira", "5550100079", R.drawable.img10));
                contactModelArrayList.add(new ContactModel("Forela Selby", "5550100080", R.drawable.img1));
                contactModelArrayList.add(new ContactModel("Calvia Thorne", "5550100081", R.drawable.img4));
                contactModelArrayList.add(new ContactModel("Quenra Upton", "5550100082", R.drawable.img6));
                contactModelArrayList.add(new ContactModel("Dorvi Vale", "5550100083", R.drawable.k6));
                contactModelArrayList.add(new ContactModel("Elmira Wexley", "5550100084", R.drawable.img26));
                contactModelArrayList.add(new ContactModel("Dorvi Yardley", "5550100085", R.drawable.k1));
                contactModelArrayList.add(new ContactModel("Garvia Garrow", "5550100086", R.drawable.ind_09));
                contactModelArrayList.add(new ContactModel("Garvia Garrow", "5550100087", R.drawable.m11));
                break;
            case "Pune":

                contactModelArrayList.add(new ContactModel("Venora", "5550100088", R.drawable.ind_07));
                contactModelArrayList.add(new ContactModel("Wirela", "5550100089", R.drawable.ind_09));
                contactModelArrayList.add(new ContactModel("Galira", "5550100090", R.drawable.k6));
                contactModelArrayList.add(new ContactModel("Helvi", "5550100091", R.drawable.m11));
                contactModelArrayList.add(new ContactModel("Lunara", "5550100092", R.drawable.img8));
                contactModelArrayList.add(new ContactModel("Jelina", "5550100093", R.drawable.img7));
                contactModelArrayList.add(new ContactModel("Yavela", "5550100094", R.drawable.ind_07));
                contactModelArrayList.add(new ContactModel("Lirena", "5550100095", R.drawable.img1));
                contactModelArrayList.add(new ContactModel("Morvia", "5550100096", R.drawable.ind_09));
                contactModelArrayList.add(new ContactModel("Jorena", "5550100097", R.drawable.img10));
                break;
            case "Varanasi":

                contactModelArrayList.add(new ContactModel("Zorela Brook", "5550100098", R.drawable.k1));
                contactModelArrayList.add(new ContactModel("Tirela Kirkby", "5550100099", R.drawable.k2));
                contactModelArrayList.add(new ContactModel("Quenra Lowell", "5550100100", R.drawable.k3));
                contactModelArrayList.add(new ContactModel("Quenra Marden", "5550100101", R.drawable.k4));
                contactModelArrayList.add(new ContactModel("Alvora Norbury", "5550100102", R.drawable.k5));
                contactModelArrayList.add(new ContactModel("Jelina", "5550100103", R.drawable.k6));
                contactModelArrayList.add(new ContactModel("Berina Oakes", "5550100104", R.drawable.k7));
                contactModelArrayList.add(new ContactModel("Calvia Prior", "5550100031", R.drawable.m1));
                contactModelArrayList.add(new ContactModel("Zorela Ingram", "5550100105", R.drawable.ind_09));
                contactModelArrayList.add(new ContactModel("Dorvi Quill", "5550100106", R.drawable.m11));
                break;
            case "Jodhpur":

                contactModelArrayList.add(new ContactModel("Aleni Prior", "5550100107", R.drawable.ind_15));
                contactModelArrayList.add(new ContactModel("Ravora Wexley", "5550100108", R.drawable.k6));
                contactModelArrayList.add(new ContactModel("Alvora Bexley", "5550100109", R.drawable.img6));
                contactModelArrayList.add(new ContactModel("Forela Ashby", "5550100110", R.drawable.img4));
                contactModelArrayList.add(new ContactModel("Selvina Norbury", "5550100111", R.drawable.img2));
                contactModelArrayList.add(new ContactModel("Alvora Cobham", "5550100112", R.drawable.img30));
                contactModelArrayList.add(new ContactModel("Tirela Dunmore", "5550100113", R.drawable.img29));
                contactModelArrayList.add(new ContactModel("Tirela Elston", "5550100114", R.drawable.img7));
                contactModelArrayList.add(new ContactModel("Zorela Farleigh", "5550100115", R.drawable.img1));
                contactModelArrayList.add(new ContactModel("Berina Gilmore", "5550100116", R.drawable.img3));
                break;
            default:
                break;

        }

        // A fresh LinearLayoutManager is set on every call, just before the adapter is rebuilt
        // from the newly filled list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadNativeAdAdapter();
    }



    /**
     * This is reached only through fallbackToAdmobBanner, after the Facebook banner reports an
     * error.
     */
    public final void loadAdmobBanner() {
        adViewAdmob = new AdView(this);
        AdSize bannerSize = getAdSize();
        adViewAdmob.setAdSize(bannerSize);
        // The banner unit id comes from preferences, falling back to the AD_BANNER string
        // resource.
        adViewAdmob.setAdUnitId(AppPreferences.getInstance().getStringOrDefault(ConstantValues.BANNER_ID, getString(R.string.AD_BANNER)));

        // Add the AdView to the view hierarchy. The view will have no size
        // until the ad is loaded.
        adContainer.addView(adViewAdmob);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adViewAdmob.loadAd(adRequest);
        adViewAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // INVISIBLE hides the container but keeps its space in the layout, unlike GONE.
                adContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * This static wrapper lets the anonymous Facebook listener trigger the AdMob load on this
     * activity.
     */
    public static void fallbackToAdmobBanner(ContactListActivity contactListActivity) {
        contactListActivity.loadAdmobBanner();
    }

    public final AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The ad width is in density-independent pixels, not raw pixels. For example, 1080 px at
        // density 2.75 gives 392.7, which the int cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public final void loadFacebookBanner() {
        // The placement id comes from preferences and falls back to the FB_BANNER string resource.
        // The banner has a fixed height of 50 and does not adapt like the AdMob banner.
        adViewFb = new com.facebook.ads.AdView(this, AppPreferences.getInstance().getStringOrDefault(ConstantValues.FB_BANNER, getString(R.string.FB_BANNER)), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adViewFb);
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob banner when the Facebook banner fails
                fallbackToAdmobBanner(ContactListActivity.this);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        adViewFb.loadAd(adViewFb.buildLoadAdConfig().withAdListener(adListener).build());
    }

    @Override
    public void onItemClick(int position) {
        // Clicks do nothing when getNetworkType reports 0. No selection is saved and no navigation
        // happens.
        if (ConstantValues.getNetworkType(this) != 0) {
            // The selected avatar, name and number are written to preferences before any
            // navigation, so whatever opens next finds them already stored. The position is used
            // directly against contactModelArrayList, so it must refer to that list in its
            // current, shuffled order.
            AppPreferences.getInstance().putInt(ConstantValues.selected_image,
                    contactModelArrayList.get(position).getAvatar());
            AppPreferences.getInstance().putString(ConstantValues.selected_name,
                    contactModelArrayList.get(position).getName());
            AppPreferences.getInstance().putString(ConstantValues.selected_mono,
                    contactModelArrayList.get(position).getMono());
            // FLAG is set to "Call" on every successful click, overwriting any earlier value.
            AppPreferences.getInstance().putString(ConstantValues.FLAG, "Call");
            if (AppPreferences.getInstance().getBoolean(ConstantValues.FORCE_REVIEW)) {
                // The sheet appears only while FORCE_REVIEW is on and IS_RATE is still false.
                // Every path through the review flow sets IS_RATE to true, so after one rating
                // above 4.5 later clicks go straight to the profile.
                if (!AppPreferences.getInstance().getBoolean(ConstantValues.IS_RATE, false)) {
                    showRatingSheet();
                } else {
                    openProfileActivity();
                }

            } else {
                openProfileActivity();
            }

        }

    }

    public final void showRatingSheet() {
        try {

            // The listener is replaced on every call, so repeated clicks never stack handlers on
            // the shared button.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only a rating strictly above 4.5 starts the Play review flow; 4.5 itself
                    // does not pass. Lower ratings show RATE_TEXT as a toast and leave the sheet
                    // open, so the user stays on this screen until they rate higher or dismiss the
                    // sheet.
                    if (ratingBar.getRating() > 4.5) {
                        bottomSheetDialogOption.cancel();
                        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                            @Override
                            public void onComplete(Task<ReviewInfo> task) {
                                if (task.isSuccessful()) {
                                    // We got the ReviewInfo object
                                    ReviewInfo reviewInfo = task.getResult();

                                    Task<Void> flow = reviewManager.launchReviewFlow(ContactListActivity.this, reviewInfo);
                                    // This runs whether or not the user actually left a review.
                                    // The Play flow reports completion rather than the outcome, so
                                    // IS_RATE is set and navigation happens either way.
                                    flow.addOnCompleteListener(task1 -> {
                                        try {
                                            AppPreferences.getInstance().putBoolean(ConstantValues.IS_RATE, true);
                                            navigateToProfile(ContactListActivity.this);
                                        } catch (Exception e) {
                                            AppPreferences.getInstance().putBoolean(ConstantValues.IS_RATE, true);
                                            navigateToProfile(ContactListActivity.this);
                                        }
                                    });
                                } else {
                                    // There was some problem, continue regardless of the result.
                                    navigateToProfile(ContactListActivity.this);
                                    AppPreferences.getInstance().putBoolean(ConstantValues.IS_RATE, true);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(ContactListActivity.this, AppPreferences.getInstance().getString(ConstantValues.RATE_TEXT), Toast.LENGTH_LONG).show();
                    }

                }
            });

            bottomSheetDialogOption.setContentView(sheetView);
            // Because the sheet can be dismissed, closing it leaves the user on the list without
            // opening the profile. The next item click brings the sheet back, since IS_RATE is
            // still false.
            bottomSheetDialogOption.setCancelable(true);
            bottomSheetDialogOption.show();
        } catch (Exception e) {
            openProfileActivity();
            e.printStackTrace();
        }
    }

    /**
     * This static wrapper is used by the review callbacks to open the profile screen on this
     * activity.
     */
    public static void navigateToProfile(ContactListActivity contactListActivity) {
        contactListActivity.openProfileActivity();
    }
}
