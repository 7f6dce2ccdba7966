/*
 * Shows a screen reached from an opened notification. It opens a link from preferences in a custom
 * tab straight away, and preloads two interstitial ads. Both buttons lead back to MainActivity.
 * While the "IS_ADS" preference is false, a press shows an interstitial first and sets that flag
 * when the ad closes, so later presses skip the ad. Opening the link falls back from a custom tab
 * to a plain ACTION_VIEW intent, and then to a toast when neither can be started.
 */
package com.cylemex.girlsnumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.cylemex.girlsnumber.activity.MainActivity;
import com.cylemex.girlsnumber.constants.AdsUtils;
import com.cylemex.girlsnumber.constants.ConstantValues;
import com.cylemex.girlsnumber.constants.CustomTabActivityHelper;

import java.util.List;

import unnamed.AppPreferences;

public class NotiActivity extends AppCompatActivity {


    public Button buttonChat;
    public Button buttonCall;

    /**
     * Checks each installed application's package name in turn and returns false if none matches;
     * flag 0 asks for no extra metadata.
     */
    public static boolean isPackageInstalled(Context mContext, String packagename) {
        // Get All Installed Application Info
        PackageManager pm = mContext.getPackageManager();
        List<ApplicationInfo> installedPackages = pm.getInstalledApplications(0);
        for (ApplicationInfo info : installedPackages) {
            if (packagename.equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity explicitly instead of relying on the back stack, because
        // NotificationHandler launches this activity in a new task where nothing may sit beneath
        // it.
        startActivity(new Intent(NotiActivity.this, MainActivity.class));
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // A stored preference value wins, and the qk_link string resource is used only when no
        // value is stored under that key.
        openInCustomTab(Uri.parse(AppPreferences.getInstance().getString(ConstantValues.QUREKA_LINK, getString(R.string.qk_link))));

        // Both ad units are requested up front, with stored IDs taking priority over the resource
        // defaults, so an ad can finish loading before a button is pressed.
        AdsUtils.getInstance().loadFacebookInterstitial(this,AppPreferences.getInstance().getString(ConstantValues.FB_FULLSCREEN, getString(R.string.FB_FULLSCREEN)));
        AdsUtils.getInstance().loadInterstitial(this, AppPreferences.getInstance().getString(ConstantValues.INTRESTIAL_ID, getString(R.string.AD_INTERSTITIAL)));

        buttonChat=findViewById(R.id.btnChat);
        buttonCall=findViewById(R.id.btnCall);

        buttonChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // IS_ADS becomes true only inside onAdClosed, so the ad path repeats until one
                // interstitial has actually closed.
                if (!AppPreferences.getInstance().getBoolean("IS_ADS")){
                     AdsUtils.getInstance().showInterstitial(NotiActivity.this, 10000, false, false, new AdsUtils.AdCloseListenerGoogle() {
                         @Override
                         public void onAdClosed(int i) {
                             // The flag is stored before navigating, so the next press of either
                             // button goes straight back.
                             AppPreferences.getInstance().putBoolean("IS_ADS",true);
                             onBackPressed();
                         }
                     });
                }else {
                    onBackPressed();
                }
            }
        });

        buttonCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same flow as the chat button; both buttons share the single IS_ADS flag.
                if (!AppPreferences.getInstance().getBoolean("IS_ADS")){
                    AdsUtils.getInstance().showInterstitial(NotiActivity.this, 10000, false, false, new AdsUtils.AdCloseListenerGoogle() {
                        @Override
                        public void onAdClosed(int i) {
                            AppPreferences.getInstance().putBoolean("IS_ADS",true);
                            onBackPressed();
                        }
                    });
                }else {
                    onBackPressed();
                }
            }
        });
    }

    public Bitmap createBitmapFromResource(Context mContext, int resId) {
        Drawable drawableIcon = ContextCompat.getDrawable(mContext, resId);
        // Before Lollipop the drawable is wrapped with DrawableCompat and mutated, so drawing this
        // copy leaves the drawable shared through resources unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && drawableIcon != null) {
            drawableIcon = DrawableCompat.wrap(drawableIcon).mutate();
        }
        // The bitmap takes the drawable's intrinsic size. For an icon of 48 by 48 pixels, a 48x48
        // ARGB bitmap is made and the drawable is drawn into bounds 0,0,48,48 so that it fills the
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawableIcon.getIntrinsicWidth(), drawableIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawableIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawableIcon.draw(canvas);
        return bitmap;
    }

    public void openInCustomTab(Uri uri) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(NotiActivity.this, R.color.colorBlack));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(NotiActivity.this, R.color.colorBlack));
            // setCloseButtonIcon takes a Bitmap, so the vector back arrow is rendered through
            // createBitmapFromResource.
            builder.setCloseButtonIcon(createBitmapFromResource(NotiActivity.this, R.drawable.ic_arrow_back_black_24dp));
            builder.setExitAnimations(NotiActivity.this, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            CustomTabsIntent customTabIntent = builder.build();
            // The intent is pinned to the com.android.chrome package only when that package is
            // installed; otherwise it keeps no package.
            if (isPackageInstalled(NotiActivity.this, "com.android.chrome")) {
                customTabIntent.intent.setPackage("com.android.chrome");
            }

            // When no custom tab can be shown, open the link with a plain browser intent
            CustomTabActivityHelper.openCustomTab(NotiActivity.this, customTabIntent, uri, new CustomTabActivityHelper.CustomTabFallback()
            {
                @Override
                public void openUri(Activity activity, Uri uri) {

                    // The fallback builds its intent from the stored link, the same value onCreate
                    // passed in as uri.
                    try
                    {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(AppPreferences.getInstance().getString(ConstantValues.QUREKA_LINK, getString(R.string.qk_link))));
                        startActivity(i);

                    }
                    catch (Exception e)
                    {
                        Toast.makeText(NotiActivity.this, "Browser not found",Toast.LENGTH_LONG).show();
                    }
                }
            });

        } catch (Exception e) {
            // Catches any exception from building or launching the custom tab, retries with a
            // plain ACTION_VIEW intent and shows a toast if that also fails.
            try{
                Intent i =new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(AppPreferences.getInstance().getString(ConstantValues.QUREKA_LINK, getString(R.string.qk_link))));
                startActivity(i);
            }catch (Exception e1){
                Toast.makeText(NotiActivity.this, "Browser not found",Toast.LENGTH_LONG).show();
            }
        }
    }
}
