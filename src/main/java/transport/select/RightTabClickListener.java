/*
 * Switches the picker to the ship tab. The colors and backgrounds of both tabs are swapped to show
 * the ship tab as selected. The left list is then filled with dictionaryList and the right list
 * with the first entry's items.
 */
package transport.select;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;

public class RightTabClickListener implements View.OnClickListener {

    public final TransportTypeSelectActivity activity;

    public RightTabClickListener(TransportTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Styling runs before the early return, so a repeated tap still leaves both tabs drawn
        // correctly.
        activity.carTab.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.carTab.setBackgroundResource(R.drawable.cargo_bg_tab_left_un_selector);
        activity.shipTab.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        activity.shipTab.setBackgroundResource(R.drawable.cargo_bg_tab_right_selector);
        // Reloads only when coming from the car side. carTabShown set to false marks ship data as the
        // data on screen.
        if (!activity.carTabShown) return;
        activity.leftItems.clear();
        activity.leftItems.addAll(activity.dictionaryList);
        activity.leftAdapter.notifyDataSetChanged();
        activity.rightItems.clear();
        // The ship tab always opens on entry 0, unlike the car tab, which restores
        // selectedPosition. An empty dictionaryList throws here.
        activity.rightItems.addAll(activity.dictionaryList.get(0).getItems());
        activity.rightAdapter.notifyDataSetChanged();
        activity.carTabShown = false;
    }
}
