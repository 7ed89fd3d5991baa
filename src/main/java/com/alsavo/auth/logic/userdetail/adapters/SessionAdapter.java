/*
 * Feeds a RecyclerView with sessions. setSessions swaps in a new list and redraws every row.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills its device and date text
 * views from the session at that position. The current session's device name is wrapped in a
 * localized format string.
 */
package com.alsavo.auth.logic.userdetail.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsavo.auth.R;
import com.alsavo.auth.data.model.SessionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in history: the device of each sign-in and when it was made.
 */
public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first setSessions; setSessions keeps the
     * list it is given by reference rather than copying it.
     */
    private List<SessionEntity> mSessions = new ArrayList<>();

    public void setSessions(List<SessionEntity> sessions) {
        mSessions = sessions;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_item_session, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SessionEntity session = mSessions.get(position);
        holder.mTvDevice.setText(session.isCurrent()
                ? holder.itemView.getContext().getString(R.string.auth_session_current, session.getDevice())
                : session.getDevice());
        // getCreatedAt is taken as seconds and multiplied by 1000 to get the milliseconds
        // DateFormat expects, so 90 becomes 90000; the pattern prints day.month.year and 24-hour
        // time.
        holder.mTvDate.setText(DateFormat.format("dd.MM.yyyy HH:mm", session.getCreatedAt() * 1000));
    }

    @Override
    public int getItemCount() {
        return mSessions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTvDevice;
        final TextView mTvDate;

        ViewHolder(View view) {
            super(view);
            mTvDevice = view.findViewById(R.id.tvDevice);
            mTvDate = view.findViewById(R.id.tvDate);
        }
    }
}
