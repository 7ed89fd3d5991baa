// Stand-in for SegmentedButtonGroup of the segmentedbutton library (co.ceryle), which no registry
// serves: a row of buttons of which one is selected. A tap selects a button and reports its
// position; setPosition selects one without reporting it.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private int position;
    private OnClickedButtonListener onClickedButtonListener;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener onClickedButtonListener) {
        this.onClickedButtonListener = onClickedButtonListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            // the selected segment shows full, the others faded
            child.setAlpha(i == position ? 1f : 0.5f);
        }
    }

    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = indexOfChild(v);
                setPosition(clicked);
                if (onClickedButtonListener != null) {
                    onClickedButtonListener.onClickedButton(clicked);
                }
            }
        });
        setPosition(position);
    }
}
