/*
 * Switches a frame between four display states by toggling child visibility: the constructor adds
 * its own text and progress bar, and every other child, including those inflated from XML, counts
 * as content.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the list: shows its XML children (content), a progress bar (loading) or a centred text
 * (error / empty, set with setText).
 */
public class StateLayout extends FrameLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    public TextView tvState;
    public ProgressBar progressBar;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These two are added before inflation adds the XML children, so they come first in child
        // order.
        tvState = new TextView(context);
        tvState.setGravity(Gravity.CENTER);
        tvState.setTextColor(0xFF999999);
        tvState.setTextSize(15);
        tvState.setText("暂无数据");
        tvState.setVisibility(GONE);
        addView(tvState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unknown state, e.g. 5, matches no branch and hides every child; the text is not
            // changed here, so set it with setText before showing an error or empty state.
            boolean show = child == tvState ? state == STATE_ERROR || state == STATE_EMPTY
                    : child == progressBar ? state == STATE_LOADING : state == STATE_CONTENT;
            child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setText(String text) {
        tvState.setText(text);
    }
}
