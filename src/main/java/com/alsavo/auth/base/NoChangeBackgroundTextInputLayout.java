/*
 * Clears any colour filter from the EditText's background right after the layout applies it.
 * setError tints the field, and drawableStateChanged tints it again on every view state change
 * (focus, pressed), so both are overridden and call the same clearing step after super. A layout
 * without an EditText, or a field without a background, is left alone.
 */
package com.alsavo.auth.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A TextInputLayout that shows its error text but leaves the field's background as it is (the design
 * library tints it in the error colour).
 */
public class NoChangeBackgroundTextInputLayout extends TextInputLayout {

    public NoChangeBackgroundTextInputLayout(Context context) {
        super(context);
    }

    public NoChangeBackgroundTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoChangeBackgroundTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        // Has to follow super.setError, which applies the tint removed here.
        clearEditTextBackgroundTint();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        clearEditTextBackgroundTint();
    }

    private void clearEditTextBackgroundTint() {
        EditText editText = getEditText();
        Drawable background = editText == null ? null : editText.getBackground();
        if (background != null) DrawableCompat.clearColorFilter(background);
    }
}
