/*
 * Inflates the head layout into this LinearLayout and keeps its three text views in public fields
 * for the owning fragment to fill.
 */
package com.dorrotor.jpptbaselibrary.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrotor.jpptbaselibrary.R;

/**
 * Header of the mine tab: avatar (iv_my_avatar), name, phone and the current role.
 */
public class MineHeadView extends LinearLayout {

    public TextView tvName;
    public TextView tvPhone;
    public TextView tvRoles;

    public MineHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation attaches the layout under this view, so the lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.jppt_view_mine_head, this);
        tvName = findViewById(R.id.tvMineName);
        tvPhone = findViewById(R.id.tvMinePhone);
        tvRoles = findViewById(R.id.tvMineRoles);
    }

    /**
     * Returns the same view as the public tvRoles field.
     */
    public TextView getTvRoles() {
        return tvRoles;
    }
}
