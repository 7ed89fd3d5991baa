// Stand-in for Moxy 1.5 (com.arellomobile:moxy): the base of the generated *$$State classes. They
// record each call in mViewCommands and forward it to mViews; a view that attaches gets the kept
// commands replayed, less those it already got before it detached.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    // copy-on-write: a view may attach or detach while a command is forwarded
    protected Set<View> mViews = new CopyOnWriteArraySet<>();
    // for each detached view, the kept commands it had already got
    private final Map<View, Set<ViewCommand<View>>> applied = new WeakHashMap<>();

    public void attachView(View view) {
        if (!mViews.add(view)) {
            return;
        }
        Set<ViewCommand<View>> got = applied.remove(view);
        mViewCommands.reapply(view, got != null ? got : Collections.<ViewCommand<View>>emptySet());
    }

    public void detachView(View view) {
        if (mViews.remove(view)) {
            applied.put(view, mViewCommands.getCurrentState());
        }
    }

    public void destroyView(View view) {
        mViews.remove(view);
        applied.remove(view);
    }
}
