// Stand-in for SegmentedButton of the segmentedbutton library (co.ceryle), which no registry
// serves: one segment (a Button with its android:text) of a SegmentedButtonGroup.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class SegmentedButton extends AppCompatButton {
    public SegmentedButton(Context context) {
        super(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
