/*
 * Shows the user's past sign-ins in a pull-to-refresh list, with a button that signs out every
 * session. User actions (a pull or the button) go straight to the presenter. The presenter answers
 * with showHistory, carrying the fetched sessions, and with stopRefreshing once any load has
 * ended, whether it succeeded or failed.
 */
package com.alsavo.auth.logic.userdetail.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alsavo.auth.R;
import com.alsavo.auth.base.BaseFragment;
import com.alsavo.auth.data.model.SessionEntity;
import com.alsavo.auth.logic.userdetail.adapters.SessionAdapter;
import com.alsavo.auth.logic.userdetail.presenters.ActivityHistoryPresenter;
import com.alsavo.auth.logic.userdetail.views.IActivityHistoryFragmentView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The sign-in history, and the sign-out of all sessions.
 */
public class ActivityHistoryFragment extends BaseFragment implements IActivityHistoryFragmentView,
        SwipeRefreshLayout.OnRefreshListener {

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

    /**
     * Created with the fragment rather than in onViewCreated, so when the view is rebuilt the same
     * adapter and its last list are attached again.
     */
    private final SessionAdapter mAdapter = new SessionAdapter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Makes a pull call onRefresh; the spinner it shows stays until the presenter calls
        // stopRefreshing.
        mSrlRefreshLayout.setOnRefreshListener(this);
    }

    /** Pulled down: the list again from the server. */
    @Override
    public void onRefresh() {
        mPresenter.loadHistory();
    }

    @Override
    public void showHistory(List<SessionEntity> sessions) {
        mAdapter.setSessions(sessions);
    }

    @Override
    public void stopRefreshing() {
        // The presenter calls this on success, server error and connection failure alike, so the
        // spinner started by a pull is always hidden.
        mSrlRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.btn_logout_all)
    void logoutAll() {
        mPresenter.logoutAll();
    }
}
