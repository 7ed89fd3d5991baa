// Stand-in for LandingAnimator of recyclerview-animators (jp.wasabeef): the served 1.1.0 follows
// the ItemAnimator API before recyclerview 23.1 and fails at run time with recyclerview 28, and no
// registry serves a support-library version after it. Added items land (shrink from 1.5 times
// their size while fading in), removed ones lift off (grow while fading out); moves and changes
// animate as in the support library's DefaultItemAnimator.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LandingAnimator extends DefaultItemAnimator {
    private static final float LIFTED = 1.5f;

    // the items whose landing (true) or lifting off (false) runs now
    private final Map<RecyclerView.ViewHolder, Boolean> running = new HashMap<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        view.setAlpha(0f);
        view.setScaleX(LIFTED);
        view.setScaleY(LIFTED);
        start(holder, true, 1f, 1f, getAddDuration());
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        start(holder, false, 0f, LIFTED, getRemoveDuration());
        return false;
    }

    private void start(final RecyclerView.ViewHolder holder, boolean add, float alpha, float scale, long duration) {
        running.put(holder, add);
        if (add) {
            dispatchAddStarting(holder);
        } else {
            dispatchRemoveStarting(holder);
        }
        holder.itemView.animate().alpha(alpha).scaleX(scale).scaleY(scale).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish(holder);
                    }
                }).start();
    }

    private void finish(RecyclerView.ViewHolder holder) {
        Boolean add = running.remove(holder);
        if (add == null) {
            return;
        }
        View view = holder.itemView;
        view.animate().setListener(null);
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        if (add) {
            dispatchAddFinished(holder);
        } else {
            dispatchRemoveFinished(holder);
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // a cancel before the animation's first frame tells no listener, so finish here
        holder.itemView.animate().cancel();
        finish(holder);
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running.keySet())) {
            holder.itemView.animate().cancel();
            finish(holder);
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !running.isEmpty() || super.isRunning();
    }
}
