/*
 * Shared static helpers and keys used across the app: string keys, two pools of canned chat
 * messages, a palette of light placeholder colours, and two process-wide dialog slots. The dialog
 * helpers work in a fixed order: showAdsDialog or showProgressDialog must run first to build a
 * dialog and store it in a static field, then showExisting... displays it and dismiss... cancels
 * it. The show and dismiss calls do nothing while the field is still null. getNetworkType turns
 * the active connection into a small integer code, and loadImage loads a drawable resource through
 * Glide with a random palette colour as placeholder. Every dialog and image helper catches
 * exceptions and prints the stack trace, so failures never reach the caller.
 */
package com.cylemex.girlsnumber.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.ImageView;

import java.util.Random;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ConstantValues {
    /**
     * These key strings are public and not final. Each holds its own name, or a close variant, as
     * its value, so it serves as a lookup key rather than as data; FB_NATIVE_BANNER, for example,
     * maps to a differently named string.
     */
    public static String FLAG = "FLAG_FROM";
    public static String BANNER_ID = "BANNER_ID";
    public static String INTRESTIAL_ID = "INTRESTIAL_ID";
    public static String NATIVE_ID = "NATIVE_ID";
    public static String IS_FB_ADS = "IS_FB_ADS";
    public static String selected_name = "selected_name";
    public static String selected_mono = "selected_mono";
    public static String selected_image = "selected_image";
    public static String selectedCity = "selectedCity";
    public static String FB_BANNER = "FB_BANNER";
    public static String FB_FULLSCREEN = "FB_FULLSCREEN";
    public static String FB_NATIVE = "FB_NATIVE";
    public static String FB_NATIVE_BANNER = "FB_SMALL_BANNER";
    /**
     * Canned English chat lines, 38 entries in all. The array is mutable, so any code that picks
     * from it should bound its index by messageList.length rather than by a fixed count.
     */
    public static String[] messageList = {"how are you babu?", "what?", "can I call you?",
            "what is your number?", "What is Your Name?", "I love You",
            "where are your from?", "Your favourite place?", "Nope",
            "You have girlfriends?", "You know my number?", "you want to my number?",
            "No", "Yes", "Hi handsome, how are you today?",
            "Hi Babu, good to see you here", "Your Number?", "What is your birth date?", "What is your age?",
            "What is your hobby?", "Can you give me some gifts?", "Please babu", "Please request",
            "What\u2019s up", "How are you doing", "You\u2019re smart",
            "Tell me something", "Hi, how are you?", "Hi, how is your day?",
            "Good morning handsome!", "Hi,I'm glad that you found me!", "I really want to have sax with you, let's meet now in my apartment!",
            "I'm a real sax bomb in the bed, try me out!", "I will go buy some condos, meet me on my place in an hour, ok baby?",
            "Meet me in 2 hours, but remember it is only a sax, nothing more!", "You are so lovely", "yes please",
            "how are you?"
    };
    /**
     * A second canned-message pool written as Unicode escapes. It has 40 entries against 38 in
     * messageList, so an index that is valid for one array is not guaranteed to be valid for the
     * other.
     */
    public static String[] messageListHindi = {
            "\u0915\u094d\u092f\u093e \u0915\u0930 \u0930\u0939\u0947 \u0939\u094b?",
            "\u0917\u0941\u095c \u092e\u0949\u0930\u094d\u0928\u093f\u0902\u0917",
            "\u0906\u092a\u0915\u094b \u0915\u094d\u092f\u093e \u0905\u091a\u094d\u091b\u093e \u0932\u0917\u0924\u093e \u0939\u0947 ?",
            "\u0915\u094d\u092f\u093e \u0906\u092a \u092e\u0941\u091d\u0947 \u092a\u0938\u0902\u0926 \u0915\u0930\u0924\u0947 \u0939\u094b ?",
            "\u0906\u092a\u0915\u093e \u092c\u0930\u094d\u0925\u0921\u0947 \u0915\u092c \u0906\u0924\u093e \u0939\u0947 ?",
            "\u0935\u094b \u0932\u0947\u0915\u0947 \u0906\u091c\u093e\u0913 \u092e\u0947\u0930\u0947 \u0918\u0930 \u092c\u093e\u0926 \u092e\u0947 \u092e\u095b\u0947 \u0915\u0930\u0924\u0947 \u0939\u0947...",
            "\u0906\u092a \u092c\u0939\u0941\u0924 \u0905\u091a\u094d\u091b\u0947 \u0939\u094b \u092f\u093e\u0930",
            "\u0906\u092a\u0915\u094b \u0915\u094d\u092f\u093e \u0916\u0947\u0932\u0928\u093e \u092a\u0938\u0902\u0926 \u0939\u0947? ",
            "\u092a\u094d\u0932\u0940\u091c \u092c\u093e\u092c\u0942",
            "\u0906\u092a\u0915\u0940 \u0909\u092e\u094d\u0930 \u0915\u094d\u092f\u093e \u0939\u0947 ?",
            "\u0906\u092a\u0915\u093e \u0935\u094b \u092e\u0941\u091d\u0947 \u0926\u0947\u0916\u0928\u093e \u0939\u0947",
            "\u092c\u093e\u092c\u0942 \u0915\u094d\u092f\u093e \u0915\u0930 \u0930\u0939\u0947 \u0939\u094b ?",
            "\u092b\u094d\u0930\u0940 \u0939\u094b \u0915\u094d\u092f\u093e ?",
            "\u092e\u0941\u091d\u0947 \u0918\u0942\u092e\u0928\u0947 \u091c\u093e\u0928\u093e \u0939\u0947 \u092f\u093e\u0930",
            "\u0906\u0913 \u0928\u093e \u092e\u095b\u0947 \u0915\u0930\u0924\u0947 \u0939\u0947",
            "\u0906\u092a\u0915\u0947 \u092b\u094d\u0930\u0947\u0902\u0921 \u0939\u0947 \u0915\u094d\u092f\u093e ?",
            "\u0906\u092a\u0915\u0940 \u0915\u094b\u0908 \u0917\u0930\u094d\u0932\u092b\u094d\u0930\u0947\u0902\u0921 \u0939\u0947 \u0915\u094d\u092f\u093e ?",
            "\u0906\u092a\u0915\u094b \u0938\u091a\u094d\u091a\u0940 \u0906\u0924\u093e \u0939\u0947 \u0915\u094d\u092f\u093e \u0915\u092d\u0940 \u0915\u0930\u093e \u0939\u0947 \u0906\u092a\u0928\u0947 ?",
            "\u092e\u095b\u093e \u0906\u0924\u093e \u0939\u094b\u0917\u093e \u0928\u093e ?",
            "\u092e\u0947\u0930\u093e \u0932\u0949\u0932\u0940\u092a\u0949\u092a \u0915\u094d\u092f\u093e \u0915\u0930 \u0930\u0939\u093e \u0939\u0947 \u092c\u093e\u092c\u0942 ?",
            "\u0932\u0949\u0932\u0940\u092a\u0949\u092a \u091a\u0942\u0938\u0928\u0947 \u092e\u0947\u0902 \u092c\u0939\u0941\u0924 \u092e\u095b\u093e \u0906\u0924\u093e \u0939\u0947...",
            "\u0906\u091c \u0924\u094b \u0916\u093e \u091c\u093e\u0909\u0902\u0917\u0940 \u0932\u0949\u0932\u0940\u092a\u0949\u092a...",
            "\u0906\u092a \u0938\u094d\u0915\u0942\u0932 \u091c\u093e\u0924\u0947 \u0939\u094b \u0915\u094d\u092f\u093e ?",
            "\u0915\u093f\u0924\u0928\u093e \u092c\u095c\u093e \u0939\u0947 \u0906\u092a\u0915\u093e \u0932\u0949\u0932\u0940\u092a\u0949\u092a ?",
            "\u0915\u094d\u092f\u093e \u0915\u0930\u0928\u0947 \u0915\u093e \u092e\u0928 \u0939\u094b \u0930\u0939\u093e \u0939\u0947 \u0906\u092a\u0915\u094b?",
            "\u0906\u092a\u0915\u094b \u092e\u0947\u0902 \u0905\u091a\u094d\u091b\u0940 \u0932\u0917\u0924\u0940 \u0939\u0941 \u0915\u094d\u092f\u093e?",
            "\u0906\u092a \u0915\u093f\u0924\u0928\u0947 \u0905\u091a\u094d\u091b\u0947 \u0939\u094b \u092f\u093e\u0930",
            "\u0939\u092e \u0930\u093e\u0924 \u0967\u0966 \u092c\u091c\u0947 \u092c\u093e\u091f\u0947 \u0915\u0930\u0947\u0902\u0917\u0947 \u0913\u0915\u0947",
            "\u092e\u0941\u091d\u0947 \u0905\u091a\u094d\u091b\u0947 \u0932\u095c\u0915\u0947 \u092a\u0938\u0902\u0926 \u0939\u0947 ",
            "\u091a\u0932\u094b \u091a\u0932\u0924\u0947 \u0939\u0947 \u0918\u0942\u092e\u0928\u0947...",
            "\u0906\u092a\u0915\u094b \u0918\u0942\u092e\u0928\u093e \u0905\u091a\u094d\u091b\u093e \u0932\u0917\u0924\u093e \u0939\u0947 \u0915\u094d\u092f\u093e ?",
            "\u0906\u092a\u0915\u094b \u0915\u094b\u0928\u0938\u093e \u095e\u0942\u0921 \u0905\u091a\u094d\u091b\u093e \u0932\u0917\u0924\u093e \u0939\u0947?",
            "\u092e\u0941\u091d\u0947 \u092a\u093e\u0928\u0940 \u092a\u0942\u0930\u0940 \u092c\u0939\u0941\u0924 \u092a\u0938\u0902\u0926 \u0939\u0947 ?",
            "\u092e\u0947\u0902 \u0938\u094b\u0928\u0947 \u091c\u093e \u0930\u0939\u0940 \u0939\u0941",
            "\u0906\u091c \u0930\u093e\u0924 \u096e \u092c\u091c\u0947 \u092b\u094d\u0930\u0940 \u0939\u0941 \u092e\u0947\u0902 \u0906\u092a \u0915\u0949\u0932 \u0915\u0930\u0928\u093e ",
            "\u091b\u094b\u091f\u0947 \u0932\u0949\u0932\u0940\u092a\u0949\u092a \u0928\u0939\u0940\u0902 \u092a\u0938\u0902\u0926 \u092e\u0941\u091d\u0947..",
            "\u0906\u092a\u0915\u093e \u0915\u094b\u0908 \u092d\u093e\u0908 \u0939\u0947 ?",
            "\u0906\u092a\u0915\u093e \u0928\u0902\u092c\u0930 \u0926\u094b\u0928\u093e",
            "\u091a\u0942\u0938\u0928\u0947 \u0915\u093e \u092e\u0928 \u0939\u094b \u0930\u0939\u093e \u0939\u0947 \u092f\u093e\u0930",
            "\u0932\u0949\u0932\u0940\u092a\u0949\u092a \u091a\u0942\u0938\u0928\u093e \u0939\u0947..\u092f\u093e\u0930"};
    /**
     * These are further lookup keys in the same style as those above, each holding its own name as
     * its value.
     */
    public static String RATE_TEXT = "RATE_TEXT";
    public static String FORCE_REVIEW = "FORCE_REVIEW";
    public static String IS_RATE = "IS_RATE";
    public static String IS_QUREKA = "IS_QUREKA";
    public static String QUREKA = "QUREKA";
    public static String QUREKA_LINK = "QUREKA_LINK";
    public static String QUREKA_FLAG = "QUREKA_FLAG";
    /**
     * These process-wide slots are filled by showAdsDialog and showProgressDialog. Building again
     * overwrites the field without cancelling a dialog that is already showing, and that dialog
     * can then no longer be reached through these helpers.
     */
    public static AlertDialog alertDialogAds;
    public static AlertDialog alertDialogShowProgress;
    public static String CHAT_LANGUAGE = "CHAT_LANGUAGE";
    /**
     * Eight light colours, drawn at random by getRandomVibrantColor. The same ColorDrawable
     * instances are shared by every caller that receives them.
     */
    public static final ColorDrawable vibrantLightColorList[] = {
            new ColorDrawable(Color.parseColor("#ffcdd2")),
            new ColorDrawable(Color.parseColor("#e1bee7")),
            new ColorDrawable(Color.parseColor("#b39ddb")),
            new ColorDrawable(Color.parseColor("#90caf9")),
            new ColorDrawable(Color.parseColor("#b388ff")),
            new ColorDrawable(Color.parseColor("#ff8a65")),
            new ColorDrawable(Color.parseColor("#dce775")),
            new ColorDrawable(Color.parseColor("#ffcc80")),
    };

    /**
     * Builds the ads dialog and stores it in alertDialogAds, but does not show it;
     * showExistingAdsDialog must follow. The non-cancelable flags set here last only until the
     * first show, because ShowingAdsDialog.onCreate sets both back to true.
     */
    public static void showAdsDialog(Context context){
        try {
            ShowingAdsDialog.Builder builder = new ShowingAdsDialog.Builder().setContext(context);
            alertDialogAds = builder.build();
            alertDialogAds.setCancelable(false);
            alertDialogAds.setCanceledOnTouchOutside(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as showAdsDialog, but for the progress dialog. The stored dialog stays hidden until
     * showExistingProgressDialog runs.
     */
    public static void showProgressDialog(Context context){
        try {
            ShowProgressDialog.Builder builder = new ShowProgressDialog.Builder().setContext(context);
            alertDialogShowProgress = builder.build();
            alertDialogShowProgress.setCancelable(false);
            alertDialogShowProgress.setCanceledOnTouchOutside(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses cancel rather than dismiss, so any OnCancelListener fires. A null or hidden dialog is
     * left alone, so a second call has no further effect.
     */
    public static void dismissAdsDialog(){
        try {
            if(alertDialogAds!=null && alertDialogAds.isShowing()) {
                alertDialogAds.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void dismissProgressDialog(){
        try {
            if(alertDialogShowProgress!=null && alertDialogShowProgress.isShowing()) {
                alertDialogShowProgress.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shows the stored dialog only if it exists and is not already visible, so calling this before
     * showAdsDialog does nothing.
     */
    public static void showExistingAdsDialog(){
        try {
            if(alertDialogAds!=null && !alertDialogAds.isShowing()) {
                alertDialogAds.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * After showing, both back-press and outside-touch cancelling are switched on. This overrides
     * the false values set in showProgressDialog.
     */
    public static void showExistingProgressDialog(){
        try {
            if(alertDialogShowProgress!=null && !alertDialogShowProgress.isShowing()) {
                alertDialogShowProgress.show();
                alertDialogShowProgress.setCanceledOnTouchOutside(true);
                alertDialogShowProgress.setCancelable(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 for no or unknown connection, 1 for cellular, 2 for Wi-Fi and 3 for VPN. On
     * Android M and above it reads the active network's capabilities and tests Wi-Fi first, so a
     * network that reports both Wi-Fi and VPN transports yields 2, not 3. For example, an active
     * Ethernet link matches none of the three checks and ends with 0.
     */
    public static int getNetworkType(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm == null) {
                return 0;
            }
            // When the device is offline, getActiveNetwork returns null, getNetworkCapabilities
            // then returns null as well, and the check below returns 0.
            Network network = cm.getActiveNetwork();
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            if (nc == null) {
                return 0;
            }

            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                //WiFi
                return 2;
            }else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                //Cellular
                return 1;
            }else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                //VPN
                return 3;
            }
        }else {
            if (cm == null) {
                return 0;
            }
            // Releases before M have no capabilities API, so the legacy NetworkInfo type constants
            // are compared instead.
            NetworkInfo nc = cm.getActiveNetworkInfo();
            if (nc == null) {
                return 0;
            }
            if (nc.getType()==ConnectivityManager.TYPE_WIFI) {
                //WiFi
                return 2;
            }else
                if (nc.getType()==ConnectivityManager.TYPE_MOBILE) {
                //Cellular
                    return 1;
                }else
                if (nc.getType()==ConnectivityManager.TYPE_VPN) {
                //VPN
                    return 3;
                }
        }
        // Reached when a network exists but matches none of the handled transports.
        return 0;
    }

    /**
     * Treats null and zero length alike; a string made only of spaces counts as not empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * image is a drawable resource id. The placeholder and the error drawable each draw their own
     * random colour, so the two can differ. Glide.with throws for a destroyed Activity, and that
     * exception is caught and printed here.
     */
    public static void loadImage(Context context, ImageView imageView, int image){
        try{
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(getRandomVibrantColor())
                    .priority(Priority.HIGH);
            Glide.with(context)
                    .load(image)
                    .apply(requestOptions)
                    .error(getRandomVibrantColor())
                    .into(imageView);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates a new Random on each call; nextInt(8) yields 0 to 7, which covers every palette
     * index.
     */
    public static ColorDrawable getRandomVibrantColor(){
        Random rnd = new Random();
        return  vibrantLightColorList[rnd.nextInt(vibrantLightColorList.length)];
    }
}
