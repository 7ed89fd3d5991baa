// Stand-in for SpeedDialView of speed-dial (com.leinardi.android.speeddial; served only
// AndroidX-based): a main button that opens a column of action buttons, one per item of the menu
// given to inflate; a tapped action goes to the OnActionSelectedListener, and the column closes
// unless the listener returns true.
package com.leinardi.android.speeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Unlike the library, the main button here is a plain Button labelled "+" that switches to "×"
 * while open, rather than a floating action button. Actions are plain Buttons with no open or
 * close animation, and the stub has no public open, close or toggle method.
 */
public class SpeedDialView extends LinearLayout {
    private final LinearLayout actions;
    private final Button mainButton;
    private OnActionSelectedListener onActionSelectedListener;

    public SpeedDialView(Context context) {
        this(context, null);
    }

    public SpeedDialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        actions = new LinearLayout(context);
        actions.setOrientation(VERTICAL);
        actions.setGravity(Gravity.END);
        actions.setVisibility(GONE);
        addView(actions);
        mainButton = new Button(context);
        mainButton.setText("+");
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOpen(actions.getVisibility() != VISIBLE);
            }
        });
        addView(mainButton);
    }

    public interface OnActionSelectedListener {
        boolean onActionSelected(SpeedDialActionItem actionItem);
    }

    public void setOnActionSelectedListener(OnActionSelectedListener listener) {
        onActionSelectedListener = listener;
    }

    /** Replaces the actions with the items of the menu resource (title and icon). */
    public void inflate(int menuRes) {
        actions.removeAllViews();
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final SpeedDialActionItem actionItem = new SpeedDialActionItem(item.getItemId());
            Button button = new Button(getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            // The menu icon sits at the start of the action's button, rather than on a small
            // floating button with a separate label beside it as in the library.
            button.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = onActionSelectedListener != null
                            && onActionSelectedListener.onActionSelected(actionItem);
                    if (!keepOpen) {
                        setOpen(false);
                    }
                }
            });
            actions.addView(button);
        }
    }

    private void setOpen(boolean open) {
        actions.setVisibility(open ? VISIBLE : GONE);
        mainButton.setText(open ? "\u00d7" : "+");
    }
}
