// Stand-in for KProgressHUD: only the members this app calls.
package com.kaopiz.kprogresshud;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {
    /** Window colour. */
    public int g = 0xB0000000;
    /** The dialog that shows the HUD. */
    public final Dialog f;
    /** Animation speed: the spinner turns a times per second. */
    public int a = 1;
    /** How much the screen behind is dimmed (0 to 1). */
    public float d;
    /** Finished: true after dismiss(). */
    public boolean e;

    private final ObjectAnimator spin = new ObjectAnimator();

    public KProgressHUD(Context context) {
        f = new Dialog(context) {
            @Override
            protected void onStart() {
                getWindow().setDimAmount(d);
                spin.setDuration(1000L / Math.max(1, a));
                spin.start();
            }

            @Override
            protected void onStop() {
                spin.cancel();
            }
        };
        f.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spin.setPropertyName("rotation");
        spin.setFloatValues(0f, 360f);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    /** Builds the spinner on a rounded box of colour g. */
    public void b() {
        Context context = f.getContext();
        int pad = Math.round(20 * context.getResources().getDisplayMetrics().density);
        GradientDrawable box = new GradientDrawable();
        box.setColor(g);
        box.setCornerRadius(pad / 2f);
        FrameLayout content = new FrameLayout(context);
        content.setPadding(pad, pad, pad, pad);
        content.setBackground(box);
        // A platform ProgressBar that animates by itself, and spin rotates it as well;
        // KProgressHUD's default spinner is its own image view, turned in steps by a frame timer.
        View spinner = new ProgressBar(context);
        content.addView(spinner);
        spin.setTarget(spinner);
        f.setContentView(content);
        f.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void dismiss() {
        e = true;
        f.dismiss();
    }
}
