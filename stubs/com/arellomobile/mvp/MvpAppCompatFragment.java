// Stand-in for Moxy 1.5's moxy-app-compat (com.arellomobile:moxy-app-compat): a support Fragment
// whose presenters are created and bound when it is created, see it from start to stop, and end
// when it is removed or its activity finishes.
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class MvpAppCompatFragment extends Fragment {
    private final MvpDelegate mMvpDelegate = new MvpDelegate(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMvpDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mMvpDelegate.onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMvpDelegate.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMvpDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMvpDelegate.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean gone = getActivity() != null && getActivity().isFinishing();
        for (Fragment fragment = this; !gone && fragment != null; fragment = fragment.getParentFragment()) {
            gone = fragment.isRemoving();
        }
        if (gone) {
            mMvpDelegate.onDestroy();
        }
    }
}
