/*
 * Tab styling is applied on every tap, but the lists are rebuilt only when switching away from the
 * ship tab. The left list becomes stumpList and the right list becomes the items of the group at
 * selectedPosition.
 */
package transport.select;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;

/**
 * Switches to the car tab. carTabShown set to true marks car data as the data on screen.
 */
public class LeftTabClickListener implements View.OnClickListener {

    public final TransportTypeSelectActivity activity;

    public LeftTabClickListener(TransportTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.carTab.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        activity.carTab.setBackgroundResource(R.drawable.cargo_bg_tab_left_selector);
        activity.shipTab.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.shipTab.setBackgroundResource(R.drawable.cargo_bg_tab_right_un_selector);
        // The early return avoids a redundant reload and a scroll reset when the car tab is tapped
        // again.
        if (activity.carTabShown) return;
        activity.leftItems.clear();
        activity.leftItems.addAll(activity.stumpList);
        activity.leftAdapter.notifyDataSetChanged();
        activity.rightItems.clear();
        // selectedPosition must still index into stumpList, or this throws. The chosen marks were
        // set on these same stumpList objects, so the highlight matches the restored group.
        activity.rightItems.addAll(activity.stumpList.get(activity.selectedPosition).getItems());
        activity.rightAdapter.notifyDataSetChanged();
        activity.carTabShown = true;
    }
}
