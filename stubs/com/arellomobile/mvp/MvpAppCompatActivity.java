// Stand-in for Moxy 1.5's moxy-app-compat (com.arellomobile:moxy-app-compat): an AppCompatActivity
// whose presenters are created and bound when it is created, see it from start to stop, and end
// when it finishes.
package com.arellomobile.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MvpAppCompatActivity extends AppCompatActivity {
    private final MvpDelegate mMvpDelegate = new MvpDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMvpDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMvpDelegate.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMvpDelegate.onDetach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMvpDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMvpDelegate.onDestroyView();
        if (isFinishing()) {
            mMvpDelegate.onDestroy();
        }
    }
}
