/*
 * Binds each dictionary item to one text row, choosing the label and the highlight by the item's
 * runtime type rather than by which tab is open.
 */
package com.dorrotor.jpptbaselibrary.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.List;

/**
 * Left list of the transport type screen: vehicle groups (StumpListDictionaryResult, the chosen
 * one highlighted) or, on the ship tab, the vessel dictionary.
 */
public class TransportTypeLeftListAdapter extends BaseQuickAdapter<BaseDictionary, BaseViewHolder> {

    public TransportTypeLeftListAdapter(@Nullable List<BaseDictionary> data) {
        super(R.layout.jppt_item_transport_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDictionary item) {
        TextView textView = helper.getView(R.id.tvJpptTransportName);
        // The ship tab holds only the vessel dictionary, which is always the one shown.
        boolean chosen = true;
        if (item instanceof StumpListDictionaryResult) {
            textView.setText(((StumpListDictionaryResult) item).getDictName());
            // Group rows follow their own chosen flag, so moving the highlight needs the flags
            // changed and the rows bound again.
            chosen = ((StumpListDictionaryResult) item).isChosen();
        } else {
            // Any non-group item shows the same fixed label, whatever its content.
            textView.setText("船型");
        }
        // Chosen rows get the primary text colour on white; the rest get black text on the
        // background colour.
        textView.setTextColor(ContextCompat.getColor(mContext, chosen ? R.color.colorPrimary : R.color.black));
        textView.setBackgroundResource(chosen ? R.color.white : R.color.colorBackground);
    }
}
