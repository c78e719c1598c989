/*
 * Binds each item's name into a single text row, reading it through whichever of two dictionary
 * types the item is.
 */
package com.dorrotor.jpptbaselibrary.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.BaseDictionary;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.model.result.StumpListDictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.List;

/**
 * Right list of the transport type screen: vehicle types (StumpListDictionaryResult) or ship
 * types (DictionaryResult.Dictionary).
 */
public class TransportTypeRightListAdapter extends BaseQuickAdapter<BaseDictionary, BaseViewHolder> {

    public TransportTypeRightListAdapter(@Nullable List<BaseDictionary> data) {
        // Shares its row layout with the left list.
        super(R.layout.jppt_item_transport_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDictionary item) {
        // Items must be one of these two types: any other BaseDictionary falls through to the cast
        // and throws ClassCastException.
        helper.setText(R.id.tvJpptTransportName, item instanceof StumpListDictionaryResult
                ? ((StumpListDictionaryResult) item).getDictName()
                : ((DictionaryResult.Dictionary) item).getText());
    }
}
