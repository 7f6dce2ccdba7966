/*
 * A view whose height follows the top system-window inset, so at the top of a layout it reserves
 * the status bar's space. onApplyWindowInsets records the inset and onMeasure uses it as the
 * height. Before any insets arrive, or below Lollipop, the height stays 0.
 */
package com.cylemex.girlsnumber.constants;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

public class StatusBarView extends View {
    private int mStatusBarHeight;

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mStatusBarHeight = insets.getSystemWindowInsetTop();
            // Consuming the insets stops them from being passed on to later views.
            insets = insets.consumeSystemWindowInsets();
        }
        return insets;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the parent's spec, and height is the recorded inset regardless of
        // what the parent offers.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), mStatusBarHeight);
    }
}
