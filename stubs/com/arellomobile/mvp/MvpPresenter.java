// Stand-in for Moxy 1.5 (com.arellomobile:moxy): the presenter base. Its view state comes from the
// app's generated com.arellomobile.mvp.MoxyReflector.getViewState(presenterClass); without one the
// presenter has no view state and talks to no view.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class MvpPresenter<View extends MvpView> {
    private final MvpViewState<View> mViewState;
    private boolean mFirstLaunch = true;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        Object viewState = Reflector.call("getViewState", getClass());
        if (viewState instanceof ViewStateProvider) {
            viewState = ((ViewStateProvider) viewState).getViewState();
        }
        mViewState = (MvpViewState<View>) viewState;
    }

    /** The view state, which is also a View: calls on it reach the attached views and are kept for later ones. */
    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) mViewState;
    }

    public void attachView(View view) {
        if (mViewState != null) {
            mViewState.attachView(view);
        }
        if (mFirstLaunch) {
            mFirstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        if (mViewState != null) {
            mViewState.detachView(view);
        }
    }

    public void destroyView(View view) {
        if (mViewState != null) {
            mViewState.destroyView(view);
        }
    }

    /** Called once, when the first view attaches. */
    protected void onFirstViewAttach() {
    }

    /** Called when the presenter's view is gone for good. */
    public void onDestroy() {
    }
}
