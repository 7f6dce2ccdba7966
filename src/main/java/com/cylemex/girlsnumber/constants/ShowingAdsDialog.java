/*
 * A transparent, wrap-content dialog showing the ads_dialog layout, built the same way as
 * ShowProgressDialog. The Builder's public fields default to cancelable with no listener. onCreate
 * makes the dialog cancelable by back press and by outside touch on its first show, overriding any
 * earlier setCancelable(false).
 */
package com.cylemex.girlsnumber.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.cylemex.girlsnumber.R;

public class ShowingAdsDialog extends AlertDialog {

    public static class Builder {
        public Context context;
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener cancelListener;

        public ShowingAdsDialog.Builder setContext(Context context) {
            this.context = context;
            return this;
        }


        public AlertDialog build() {
            return new ShowingAdsDialog(context, cancelable, cancelListener);
        }
    }

    /**
     * isCancelable lasts only until the first show, when onCreate resets it. The listener is
     * optional and is installed only when it is non-null.
     */
    public ShowingAdsDialog(Context context, boolean isCancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        setCancelable(isCancelable);
        if (cancelListener != null) {
            setOnCancelListener(cancelListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Runs on every show. It sizes the window to its content and clears the default background, so
     * only the layout's own content is drawn.
     */
    @Override
    public void onStart() {
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
