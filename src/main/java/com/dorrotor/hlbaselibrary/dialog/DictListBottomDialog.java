/*
 * Bottom-anchored dialog that lists dictionary entries by their text in a plain ListView. A tap
 * reports the row's position and its entry to onItemClickListener. setData fills the rows before
 * the dialog is shown, and onItemClickListener is expected to be set before the first tap.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部字典选择框：点中一项时回调 onItemClickListener
 */
public class DictListBottomDialog extends Dialog {

    public OnItemClickListener onItemClickListener;
    private final ListView listView;
    /**
     * Kept in the same order as the adapter's rows, so a row position indexes straight into it.
     */
    private List<DictionaryResult.Dictionary> data = new ArrayList<>();

    public DictListBottomDialog(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        // The entry is passed as an Object, so receivers cast it back to
        // DictionaryResult.Dictionary.
        listView.setOnItemClickListener((parent, view, position, id) ->
                onItemClickListener.onItemClick(this, position, data.get(position)));
        setContentView(listView);
    }

    /**
     * The list reference is kept, not copied, and only each entry's text goes into the adapter.
     */
    public void setData(List<DictionaryResult.Dictionary> data) {
        this.data = data;
        List<String> texts = new ArrayList<>();
        for (DictionaryResult.Dictionary dictionary : data) {
            texts.add(dictionary.getText());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, texts));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bottom placement is reapplied each time the dialog starts, once its window exists.
        DialogHelper.setShowAtBottom(this);
    }

    public interface OnItemClickListener {
        void onItemClick(DictListBottomDialog dialog, int position, Object data);
    }
}
