/*
 * Shows the app's three-page main screen, with number, chat and settings fragments in a ViewPager
 * tied to a tab strip and an adaptive banner ad below. onCreate looks up the views, requests an
 * interstitial through AdsUtils, then builds the banner, the pager and the tabs in that order.
 * setupTabs needs setupViewPager to have run first, because setupWithViewPager creates the tabs
 * that setupTabs then customizes by index. The title array, the icon array in setupTabs and the
 * fragments added to the adapter line up by index. Back presses return the user to the first page
 * before the activity closes.
 */
package com.cylemex.girlsnumber.activity;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.cylemex.girlsnumber.R;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.fragment.ChatFragment;
import com.cylemex.girlsnumber.fragment.NumberFragment;
import com.cylemex.girlsnumber.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppPreferences;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the three page fragments. It is created in setupViewPager and handed to the pager
     * there.
     */
    public ViewPagerAdapter adapter;
    /**
     * Tab labels, indexed like the fragments added in setupViewPager: 0 is numbers, 1 is chat, 2
     * is settings.
     */
    public String title[] = {"Girls Number","Girls Chat","Settings"};
    public ViewPager viewpagerMain;
    public boolean doubleBackToExitPressedOnce = false;
    public TabLayout tabsMain;


    /**
     * Holds the banner. It is hidden when loading fails and shown once an ad arrives.
     */
    public LinearLayout adContainer;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A failure here is only printed, so the later setup steps run with any field that was not
        // assigned.
        try {

            tabsMain = findViewById(R.id.tabLayoutMain);
            adContainer = findViewById(R.id.bannerView);
            viewpagerMain = findViewById(R.id.viewpagerMain);
            findViewById(R.id.layoutTab);

        }catch (Exception e){
            e.printStackTrace();
        }

        // The close callback is empty, so the rest of setup goes on whatever the interstitial
        // does.
        AdsUtils.getInstance().showFbInterstitial(this, 10000, false, false, new AdsUtils.AdCloseListenerFB() {
            @Override
            public void onAdClosed(int code) {
            }
        });

        setupBannerAd();

        // The pager must be set up before the tabs, because setupWithViewPager creates the tabs
        // that setupTabs looks up by index.
        setupViewPager(viewpagerMain);
        setupTabs();
    }




    /**
     * Recolors the icon inside a custom tab view. SRC_IN keeps the icon's shape and replaces its
     * color.
     */
    public final void tintTabIcon(@ColorInt int color, @NonNull View tab) {

        ((ImageView) tab.findViewById(R.id.imageTabIcon)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Builds the banner in code and sizes it to the screen width. It uses the ad unit id saved in
     * AppPreferences and falls back to the AD_BANNER string resource.
     */
    public final void setupBannerAd(){
        adView = new AdView(this);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.setAdUnitId(AppPreferences.getInstance().getStringOrDefault(ConstantValues.BANNER_ID, getString(R.string.AD_BANNER)));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd. From then on, adContainer is set to GONE on
        // failure and VISIBLE on load.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });
    }

    /**
     * With no fragment back stack, any page other than the first goes back to page 0, and the
     * first page takes the default back action. With a back stack, the tag of a fragment from the
     * manager's list is compared with the current page index, and when they differ the pager jumps
     * to the page that tag names. Any exception falls back to the default back action.
     */
    @Override
    public void onBackPressed() {

        try {

            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (viewpagerMain.getCurrentItem() == 0) {
                    if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    // For example, on the chat page (index 1) the first back press returns to page
                    // 0 instead of leaving.
                    viewpagerMain.setCurrentItem(0);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The tag is compared as a string, so the page index is turned into text (page 2
                // becomes "2"). The tag is then parsed back to an int for setCurrentItem.
                if (!Objects.equals(getSupportFragmentManager().getFragments().get((getSupportFragmentManager().getBackStackEntryCount()) + 4).getTag(), viewpagerMain.getCurrentItem() + "")) {
                    viewpagerMain.setCurrentItem(Integer.parseInt(getSupportFragmentManager().getFragments().get((getSupportFragmentManager().getBackStackEntryCount()) + 4).getTag()));

                } else {
                    if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                    } else {
                        super.onBackPressed();
                    }
                }


            }



        } catch (Exception e) {


            // Any exception in the lookups above, such as a null or non-numeric tag reaching
            // parseInt, ends in the default back action.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Width in dp is pixels divided by density. For example, 1080 px at density 3.0 gives 360,
     * which is passed on to get the portrait adaptive banner size.
     */
    public final AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Replaces each tab with an inflated icon-and-label view, then tints icons blue when selected
     * and grey when not.
     */
    public final void setupTabs() {


        int[] mTabIcons = {
                R.drawable.ic_call_black,
                R.drawable.ic_baseline_chat_24,
                R.drawable.ic_person_black_24dp
        };

        try {


            // The bound of 3 matches the sizes of mTabIcons, title and the adapter. A missing tab
            // makes requireNonNull throw; the catch prints it, and the remaining tabs keep their
            // default look.
            for (int i = 0; i < 3; i++) {
                LinearLayout tabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_tabs, tabsMain, false);
                ((ImageView) tabView.findViewById(R.id.imageTabIcon)).setImageResource(mTabIcons[i]);
                ((TextView) tabView.findViewById(R.id.textName)).setText(title[i]);
                TabLayout.Tab tab = tabsMain.getTabAt(i);
                Objects.requireNonNull(tab).setCustomView(tabView);

            }

            int tabIconColorSelected = ContextCompat.getColor(this, R.color.colorBlue);
            int tabIconColorDeselected = ContextCompat.getColor(this, R.color.colorGrY);

            // Extending ViewPagerOnTabSelectedListener lets the super calls keep switching the
            // pager on a tab tap. The tinting is added on top of that.
            tabsMain.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpagerMain) {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    super.onTabReselected(tab);
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    if (tab.getCustomView() != null) {
                        tintTabIcon(tabIconColorSelected, tab.getCustomView());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    if (tab.getCustomView() != null) {
                        tintTabIcon(tabIconColorDeselected, tab.getCustomView());
                    }
                }
            });


            // setupWithViewPager selects the first tab before this listener exists, so its
            // selected tint has to be applied here by hand.
            TabLayout.Tab firstTab = tabsMain.getTabAt(0);

            if (firstTab != null && firstTab.getCustomView() != null) {
                tintTabIcon(tabIconColorSelected, firstTab.getCustomView());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViewPager(ViewPager viewPager) {

        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the fragments get setUserVisibleHint calls as pages
        // change.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        adapter.addFragment(new NumberFragment());
        adapter.addFragment(new ChatFragment());
        adapter.addFragment(new SettingFragment());
        viewPager.setAdapter(adapter);
        tabsMain.setupWithViewPager(viewPager);
    }





    /**
     * Pager adapter backed by a list in insertion order. A page's position is the order of its
     * addFragment call, and getCount is the list size, so all fragments are added before
     * setAdapter.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager, int behavior) {
            super(manager, behavior);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
