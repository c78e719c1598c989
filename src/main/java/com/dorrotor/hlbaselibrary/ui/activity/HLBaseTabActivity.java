/*
 * Bottom tab host: a subclass supplies public tabTitles, tabIcons and tabFragments arrays of equal
 * length. Each index becomes one RadioButton and one hidden fragment in flTabContent. Checking a
 * button shows the matching fragment and hides the rest, and the first tab is checked at the end
 * of initView.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotor.hlbaselibrary.R;

/**
 * 底部标签页：标题、图标和页面取自子类的 tabTitles、tabIcons、tabFragments
 */
public class HLBaseTabActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_tab;
    }

    @Override
    public void initView() {
        String[] titles;
        int[] icons;
        Fragment[] fragments;
        try {
            // The subclass declares its own tab fields, so they are read by name.
            titles = (String[]) getClass().getField("tabTitles").get(this);
            icons = (int[]) getClass().getField("tabIcons").get(this);
            fragments = (Fragment[]) getClass().getField("tabFragments").get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RadioGroup rgTabs = findViewById(R.id.rgTabs);
        // Checked tabs use colorPrimary and all others gray; the empty state set is the fallback
        // and must stay last, since the first matching entry wins.
        ColorStateList textColors = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{getResources().getColor(R.color.colorPrimary), 0xFF999999});
        for (int i = 0; i < titles.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1, so checkedId maps to fragments[checkedId - 1]; for example, checking
            // id 3 shows fragments[2].
            button.setId(i + 1);
            // Removes the radio circle so a tab shows only its icon above its text.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setText(titles[i]);
            button.setTextColor(textColors);
            button.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
            // Zero width with weight 1 gives every tab an equal share of the row.
            rgTabs.addView(button, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Every tab's fragment is added at the start (the Mine tab loads the user's role, which the
        // other tabs' forms need) and then only shown or hidden, so each keeps its state.
        FragmentTransaction adding = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            adding.add(R.id.flTabContent, fragment).hide(fragment);
        }
        // commitNow applies the adds at once, so the show and hide run by check(1) below find
        // every fragment already attached.
        adding.commitNow();
        rgTabs.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                if (i + 1 == checkedId) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commitNow();
        });
        // This fires the listener and shows the first fragment; without it every tab would stay
        // hidden.
        rgTabs.check(1);
    }
}
