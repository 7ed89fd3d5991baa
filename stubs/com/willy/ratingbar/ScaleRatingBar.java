// Stand-in for ScaleRatingBar of SimpleRatingBar (com.willy.ratingbar), which no registry serves:
// the platform rating bar of stars (setRating(float) is inherited).
package com.willy.ratingbar;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

public class ScaleRatingBar extends AppCompatRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
