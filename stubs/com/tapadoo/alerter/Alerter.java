// Stand-in for Alerter (com.tapadoo.alerter), which no registry serves: a banner with a title and a
// text across the top of the activity, hidden after its duration or when tapped. A new banner
// replaces the one shown.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the library's banner, which slides in and out, this one is added to and removed from the
 * window's decor view at once. It has no icon, progress, swipe-to-dismiss or callbacks for when it
 * shows or hides.
 */
public class Alerter {
    private static final String TAG = "com.tapadoo.alerter.Alerter";
    private static final long DEFAULT_DURATION = 3000L;

    private final Activity activity;
    private final LinearLayout alert;
    private final TextView title;
    private final TextView text;
    private long duration = DEFAULT_DURATION;

    private Alerter(Activity activity) {
        this.activity = activity;
        alert = new LinearLayout(activity);
        alert.setTag(TAG);
        alert.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(padding, padding * 2, padding, padding);
        alert.setBackgroundColor(Color.DKGRAY);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setVisibility(View.GONE);
        alert.addView(title);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        alert.addView(text);
        alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setText(String text) {
        this.text.setText(text);
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        alert.setBackgroundColor(color);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        alert.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    /** How long the banner shows, in milliseconds. */
    public Alerter setDuration(long milliseconds) {
        duration = milliseconds;
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View shown = decor.findViewWithTag(TAG);
        if (shown != null) {
            decor.removeView(shown);
        }
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, duration);
    }

    private void hide() {
        if (alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
    }
}
