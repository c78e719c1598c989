/*
 * A grid adapter for dictionary choices that keeps its own selection state. Single mode uses
 * selectedPosition; multiItem mode uses selectedPositions. The click listener set in the
 * constructor updates that state and redraws every row. convert paints each row from whichever
 * state is active, and the two getters turn positions back into items.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Grid of dictionary choices. A tap selects an item; with multiItem each tap toggles its item,
 * otherwise one item is selected and, while deselectable is true, tapping it again clears it.
 */
public class JpptBaseCargoRequireAdapter extends BaseQuickAdapter<DictionaryResult.Dictionary, BaseViewHolder> {

    /**
     * Chooses which selection state the click handler, convert and the getters use; the other
     * state is ignored.
     */
    public boolean multiItem;
    /**
     * In single mode, this allows a second tap on the selected item to clear it.
     */
    public boolean deselectable = true;
    /**
     * Single choice: -1 means nothing is selected.
     */
    public int selectedPosition = -1;
    /**
     * A TreeSet keeps the positions sorted, so getSelectedItems returns items in list order,
     * whatever order they were tapped in.
     */
    public TreeSet<Integer> selectedPositions = new TreeSet<>();

    public JpptBaseCargoRequireAdapter(@Nullable List<DictionaryResult.Dictionary> data) {
        super(R.layout.jppt_item_cargo_require, data);
        // Replacing this listener from outside also replaces the toggle logic, as ClaimDialog does
        // for its transport grid.
        setOnItemClickListener((adapter, view, position) -> {
            if (multiItem) {
                // remove returns false when the position is absent, so one call toggles it:
                // tapping 2 adds 2, and tapping 2 again removes it.
                if (!selectedPositions.remove(position)) selectedPositions.add(position);
            } else {
                // With selectedPosition 3, tapping 3 gives -1 when deselectable is true and stays
                // 3 when it is false; tapping 5 gives 5 either way.
                selectedPosition = deselectable && selectedPosition == position ? -1 : position;
            }
            // The whole list is redrawn because the previously selected row must also lose its
            // highlight.
            notifyDataSetChanged();
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryResult.Dictionary item) {
        // Selection is stored by position, not by item, so replacing the data keeps the same
        // indices selected.
        int position = helper.getLayoutPosition();
        boolean selected = multiItem ? selectedPositions.contains(position) : position == selectedPosition;
        TextView textView = helper.getView(R.id.tvJpptRequire);
        textView.setText(item.getText());
        // Both color and background are set on every bind, so a recycled row never keeps an
        // earlier row's highlight.
        textView.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.black));
        textView.setBackgroundResource(selected ? R.drawable.jppt_shape_require_checked : R.drawable.jppt_shape_require_normal);
    }

    /**
     * Unlike writing selectedPosition directly, this setter redraws the grid; it does not check
     * the index against the data size.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * The single selected item, or null when nothing is selected.
     */
    public DictionaryResult.Dictionary getSelectedItem() {
        // Reads only the single-mode state; in multiItem mode it still reflects selectedPosition,
        // which taps never change.
        return selectedPosition < 0 ? null : getItem(selectedPosition);
    }

    /**
     * The items selected in multiItem mode, in list order.
     */
    public List<DictionaryResult.Dictionary> getSelectedItems() {
        List<DictionaryResult.Dictionary> items = new ArrayList<>();
        // Each stored position is passed to getItem as is.
        for (int position : selectedPositions) {
            items.add(getItem(position));
        }
        return items;
    }
}
