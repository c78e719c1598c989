/*
 * Inflates a fixed toolbar layout into itself, looks its parts up once in the constructor and
 * fills them from XML attributes; after that, callers change them through the public fields or the
 * setters. The right text and the action get their visibility only here, from whether their text
 * is empty, so a later setRightText call does not show or hide anything and needs
 * setRightTextVisible alongside it.
 */
package com.dorrotor.hlbaselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;

/**
 * Title bar: back arrow (finishes the Activity), centred title, right text (tvRight) and a right
 * action (actionView). XML attributes hlTitle, hlRightText, hlActionText, hlShowBack (default true).
 */
public class HLCommonToolbar extends FrameLayout {
    public TextView tvTitle;
    public TextView tvRight;
    public TextView actionView;
    public FrameLayout centerLayout;

    public HLCommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hl_common_toolbar, this);
        // Fills in the default colour only when the XML gave no background, so a layout's own
        // background wins.
        if (getBackground() == null) {
            setBackgroundColor(0xFF3F7FFF);
        }
        View back = findViewById(R.id.hl_toolbar_back);
        tvTitle = findViewById(R.id.hl_toolbar_title);
        tvRight = findViewById(R.id.hl_toolbar_right);
        actionView = findViewById(R.id.hl_toolbar_action);
        centerLayout = findViewById(R.id.hl_toolbar_center);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HLCommonToolbar);
        tvTitle.setText(a.getString(R.styleable.HLCommonToolbar_hlTitle));
        setRightText(a.getString(R.styleable.HLCommonToolbar_hlRightText));
        // Reads back the text just set: a missing hlRightText gives null, which shows as empty, so
        // the view starts GONE.
        setRightTextVisible(!TextUtils.isEmpty(tvRight.getText()));
        actionView.setText(a.getString(R.styleable.HLCommonToolbar_hlActionText));
        actionView.setVisibility(TextUtils.isEmpty(actionView.getText()) ? GONE : VISIBLE);
        back.setVisibility(a.getBoolean(R.styleable.HLCommonToolbar_hlShowBack, true) ? VISIBLE : GONE);
        a.recycle();
        back.setOnClickListener(v -> {
            // Back finishes only when the view's context is itself an Activity; inside a wrapped
            // context the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    public void setRightTextVisible(boolean visible) {
        tvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the given view in place of the title.
     */
    public void setCenterView(View view) {
        // The title stays hidden afterwards, and setTitleText only changes its text without
        // showing it again; each call replaces the previous centre view.
        tvTitle.setVisibility(GONE);
        centerLayout.removeAllViews();
        centerLayout.addView(view);
    }
}
