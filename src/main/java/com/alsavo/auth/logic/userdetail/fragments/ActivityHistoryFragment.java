package com.alsavo.auth.logic.userdetail.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter;
import com.alsavo.auth.logic.userdetail.views.IActivityHistoryFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The sign-in history, and the sign-out of all sessions.
 */
public class ActivityHistoryFragment extends BaseFragment implements IActivityHistoryFragmentView {

    @InjectPresenter
    ActivityHistoryPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_logout_all)
    Button mBtnLogoutAll;
    @BindView(R.id.srlRefreshLayout)
    SwipeRefreshLayout mSrlRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_fragment_activity_history;
    }

    @OnClick(R.id.btn_logout_all)
    void logoutAll() {
    }
}
