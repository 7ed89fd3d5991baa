// Stand-in for CircularProgressButton of loading-button-android (br.com.simplepass), which no
// registry serves: a Button that turns into a spinning arc while its work runs
// (startAnimation), back into the button (revertAnimation), or into a filled circle with an
// image when the work is done (doneLoadingAnimation).
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CircularProgressButton extends AppCompatButton {
    private static final int IDLE = 0;
    private static final int PROGRESS = 1;
    private static final int DONE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = IDLE;
    private CharSequence idleText;
    private boolean idleEnabled;
    private int doneColor;
    private Bitmap doneImage;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hides the text, takes no clicks and spins until revertAnimation or doneLoadingAnimation. */
    public void startAnimation() {
        if (state != IDLE) {
            return;
        }
        idleText = getText();
        idleEnabled = isEnabled();
        state = PROGRESS;
        setText("");
        setEnabled(false);
        invalidate();
    }

    /** Shows the button as it was before startAnimation. */
    public void revertAnimation() {
        if (state == IDLE) {
            return;
        }
        state = IDLE;
        doneImage = null;
        setText(idleText);
        setEnabled(idleEnabled);
        invalidate();
    }

    /** Ends the spinning: a circle filled with fillColor, showing bitmap in its middle. */
    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (state == IDLE) {
            startAnimation();
        }
        state = DONE;
        doneColor = fillColor;
        doneImage = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == IDLE) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (state == DONE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(doneColor);
            canvas.drawCircle(cx, cy, radius, paint);
            if (doneImage != null) {
                canvas.drawBitmap(doneImage, cx - doneImage.getWidth() / 2f, cy - doneImage.getHeight() / 2f, null);
            }
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 6f);
        paint.setColor(getCurrentTextColor());
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(new RectF(cx - radius / 2f, cy - radius / 2f, cx + radius / 2f, cy + radius / 2f), start, 270, false, paint);
        postInvalidateOnAnimation();
    }
}
