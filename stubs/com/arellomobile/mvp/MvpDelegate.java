// Part of the Moxy 1.5 stand-in (com.arellomobile:moxy): creates and binds a view's presenters
// through the PresenterBinders that the app's generated com.arellomobile.mvp.MoxyReflector lists for
// the view's class, attaches and detaches the view, and keeps the presenters while the view is
// re-created (a configuration change) until the view is gone for good.
package com.arellomobile.mvp;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings({"unchecked", "rawtypes"})
final class MvpDelegate {
    private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.KEY_TAG";
    // the presenters of each living view, by the view's tag and then the field's tag
    private static final Map<String, Map<String, MvpPresenter>> STORE = new HashMap<>();

    private final Object mDelegated;
    private final List<MvpPresenter> mPresenters = new ArrayList<>();
    private String mTag;
    private boolean mAttached;

    MvpDelegate(Object delegated) {
        mDelegated = delegated;
    }

    void onCreate(Bundle savedInstanceState) {
        // a fragment that is added again is created again: it gets its presenters afresh
        mPresenters.clear();
        mTag = savedInstanceState != null ? savedInstanceState.getString(KEY_TAG) : null;
        if (mTag == null) {
            mTag = mDelegated.getClass().getName() + "$" + UUID.randomUUID();
        }
        Map<String, MvpPresenter> kept = STORE.get(mTag);
        if (kept == null) {
            kept = new HashMap<>();
            STORE.put(mTag, kept);
        }
        List<?> binders = (List<?>) Reflector.call("getPresenterBinders", mDelegated.getClass());
        if (binders == null) {
            return;
        }
        for (Object binder : binders) {
            for (PresenterField field : (List<PresenterField>) ((PresenterBinder) binder).getPresenterFields()) {
                String key = field.getTag(mDelegated);
                MvpPresenter presenter = kept.get(key);
                if (presenter == null) {
                    presenter = field.providePresenter(mDelegated);
                    kept.put(key, presenter);
                }
                field.bind(mDelegated, presenter);
                mPresenters.add(presenter);
            }
        }
    }

    void onAttach() {
        if (mAttached) {
            return;
        }
        mAttached = true;
        for (MvpPresenter presenter : mPresenters) {
            presenter.attachView((MvpView) mDelegated);
        }
    }

    void onDetach() {
        if (!mAttached) {
            return;
        }
        mAttached = false;
        for (MvpPresenter presenter : mPresenters) {
            presenter.detachView((MvpView) mDelegated);
        }
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_TAG, mTag);
    }

    void onDestroyView() {
        onDetach();
        for (MvpPresenter presenter : mPresenters) {
            presenter.destroyView((MvpView) mDelegated);
        }
    }

    /** The view is gone for good: its presenters end. */
    void onDestroy() {
        STORE.remove(mTag);
        for (MvpPresenter presenter : mPresenters) {
            presenter.onDestroy();
        }
    }
}
