package transport.select;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;
import com.dorrotor.jpptbaselibrary.model.TransportType;

/**
 * Builds a TransportType from the tapped right-list item and returns it as "extra_result" with
 * RESULT_OK, then closes the screen.
 */
public class TransportResultClickListener
        implements BaseQuickAdapter.OnItemClickListener {

    public final TransportTypeSelectActivity activity;

    public TransportResultClickListener(TransportTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        TransportType transportType = new TransportType();
        // carTabShown tells which tab is shown and so which item type the adapter holds. The car tab
        // gives StumpListDictionaryResult with code "1"; the ship tab gives
        // DictionaryResult.Dictionary with code "2". If the flag does not match the items, the
        // cast fails.
        if (activity.carTabShown) {
            transportType.setTransCode("1");
            transportType.setTransText("车辆运输");
            transportType.setCarCode(((StumpListDictionaryResult) adapter.getItem(i)).getDictCode());
            transportType.setCarText(((StumpListDictionaryResult) adapter.getItem(i)).getDictName());
        } else {
            transportType.setTransCode("2");
            transportType.setTransText("船舶运输");
            transportType.setShipCode(((DictionaryResult.Dictionary) adapter.getItem(i)).getId());
            transportType.setShipText(((DictionaryResult.Dictionary) adapter.getItem(i)).getText());
        }
        Intent intent = new Intent();
        intent.putExtra("extra_result", transportType);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
