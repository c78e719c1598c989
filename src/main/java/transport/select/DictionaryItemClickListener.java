/*
 * Handles taps on the left list of the transport-type picker while the car tab's
 * StumpListDictionaryResult groups are shown. It moves the single chosen mark to the tapped group,
 * refills the right list with that group's items and records the position in selectedPosition,
 * which LeftTabClickListener reads when it restores the car tab.
 */
package transport.select;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;

public class DictionaryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final TransportTypeSelectActivity activity;

    public DictionaryItemClickListener(TransportTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ship-tab items are not StumpListDictionaryResult, so tapping them does nothing.
        if (activity.leftAdapter.getItem(position) instanceof StumpListDictionaryResult) {
            for (BaseDictionary dictionary : activity.leftItems) {
                // The loop casts every left item, relying on the whole left list being stump
                // groups whenever the tapped item is one.
                StumpListDictionaryResult result = (StumpListDictionaryResult) dictionary;
                if (result.isChosen()) result.setChosen(false);
            }
            StumpListDictionaryResult stumpListDictionaryResult
                    = ((StumpListDictionaryResult) activity.leftAdapter.getItem(position));
            stumpListDictionaryResult.setChosen(true);
            activity.leftAdapter.notifyDataSetChanged();
            activity.rightItems.clear();
            activity.rightItems.addAll(stumpListDictionaryResult.getItems());
            activity.rightAdapter.notifyDataSetChanged();
            // Saved so that switching back to the car tab shows this same group's items again.
            activity.selectedPosition = position;
        }
    }
}
