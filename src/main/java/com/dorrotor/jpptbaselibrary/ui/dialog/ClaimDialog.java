/*
 * A bottom dialog for choosing transport requirements, backed by dictionary grids. onCreateView
 * builds the transport and length grids once, then showTypes builds the type grid for the selected
 * transport and rebuilds it on every transport change. Dates are held in startTime and endTime by
 * pickDate. confirm gathers selections through selectedOf, applies the required rule and calls one
 * listener. Every grid reads DictHelper, so the dictionaries must already be loaded when the view
 * is created.
 */
package com.dorrotor.jpptbaselibrary.ui.dialog;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.DialogHelper;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseCargoRequireAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 车船要求: transport type (MtTransportType), then vehicle types (MtVehicleType) and lengths
 * (MtVehicleLengthType) for transport "1", or ship types (VesselType) otherwise; optionally a
 * loading date range. Confirm reports to listener, or to onClaimListener when listener is unset.
 */
public class ClaimDialog extends DialogFragment {

    public interface OnClaimListener {
        /**
         * lengths is empty for ships; a date left unpicked is 0.
         */
        void onClaim(DictionaryResult.Dictionary transport, List<DictionaryResult.Dictionary> types,
                     List<DictionaryResult.Dictionary> lengths, long startTime, long endTime);
    }

    /**
     * When both listeners are set, listener wins; when neither is set, confirm has nothing to
     * call.
     */
    public OnClaimListener listener;
    public OnClaimListener onClaimListener;

    public boolean showDate;
    /**
     * Confirm needs at least one type (and one length for vehicles).
     */
    public boolean required;
    public boolean multiple;
    /**
     * Index into MtTransportType selected at start; it must name an existing item, because
     * showTypes reads that item's id right away.
     */
    public int transportPosition;

    /**
     * 0 means no date picked; both are reset in onCreateView so a reshown dialog starts with no
     * dates.
     */
    public long startTime;
    public long endTime;

    /**
     * typeAdapter is replaced on each transport change, dropping its selections; the length grid
     * is built once and keeps its selections.
     */
    public JpptBaseCargoRequireAdapter transportAdapter;
    public JpptBaseCargoRequireAdapter typeAdapter;
    public JpptBaseCargoRequireAdapter lengthAdapter;
    public RecyclerView rvType;
    public TextView tvTypeTitle;
    public View llLength;
    public TextView tvStart;
    public TextView tvEnd;

    /**
     * Several types and lengths may be chosen, no dates.
     */
    public ClaimDialog() {
        // Defaults to no date row, required selections, multiple choice and the first transport
        // type.
        this(false, true, true, 0);
    }

    public ClaimDialog(boolean showDate, boolean required, boolean multiple, int transportPosition) {
        this.showDate = showDate;
        this.required = required;
        this.multiple = multiple;
        this.transportPosition = transportPosition;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.jppt_dialog_claim, container, false);
        rvType = v.findViewById(R.id.rvJpptClaimType);
        tvTypeTitle = v.findViewById(R.id.tvJpptClaimTypeTitle);
        llLength = v.findViewById(R.id.llJpptClaimLength);
        tvStart = v.findViewById(R.id.tvJpptClaimStart);
        tvEnd = v.findViewById(R.id.tvJpptClaimEnd);
        RecyclerView rvTransport = v.findViewById(R.id.rvJpptClaimTransport);
        RecyclerView rvLength = v.findViewById(R.id.rvJpptClaimLength);
        // All three grids use four columns.
        rvTransport.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvLength.setLayoutManager(new GridLayoutManager(getContext(), 4));

        transportAdapter = newAdapter("MtTransportType");
        // Written directly before the grid is attached, so no redraw is needed yet.
        transportAdapter.selectedPosition = transportPosition;
        // The transport type always stays chosen; changing it swaps the type list.
        transportAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setSelectedPosition redraws the grid; tapping the current transport leaves it
            // selected.
            transportAdapter.setSelectedPosition(position);
            showTypes();
        });
        rvTransport.setAdapter(transportAdapter);
        // Built once, so lengths chosen for vehicles survive a switch to ships and back.
        lengthAdapter = newAdapter("MtVehicleLengthType");
        rvLength.setAdapter(lengthAdapter);
        // Must come after rvType, tvTypeTitle, llLength and transportAdapter are set, since
        // showTypes uses all four.
        showTypes();

        startTime = 0;
        endTime = 0;
        v.findViewById(R.id.llJpptClaimDate).setVisibility(showDate ? View.VISIBLE : View.GONE);
        tvStart.setOnClickListener(view -> pickDate(true));
        tvEnd.setOnClickListener(view -> pickDate(false));
        v.findViewById(R.id.tvJpptClaimCancel).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.tvJpptClaimSure).setOnClickListener(view -> confirm());
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, when getDialog returns the live dialog window.
        DialogHelper.setShowAtBottom(getDialog());
        DialogHelper.setBackgroundTransparent(getDialog());
    }

    public final JpptBaseCargoRequireAdapter newAdapter(String dictCode) {
        // multiItem is copied from multiple, so every grid built here shares single or multiple
        // choice.
        JpptBaseCargoRequireAdapter adapter = new JpptBaseCargoRequireAdapter(DictHelper.getInstance().get(dictCode).getItems());
        adapter.multiItem = multiple;
        return adapter;
    }

    public final void showTypes() {
        // Transport id "1" means vehicles; any other id means ships.
        boolean truck = "1".equals(transportAdapter.getSelectedItem().getId());
        // A fresh adapter each time, so earlier type selections are discarded when the transport
        // changes.
        typeAdapter = newAdapter(truck ? "MtVehicleType" : "VesselType");
        rvType.setAdapter(typeAdapter);
        tvTypeTitle.setText(truck ? "车型" : "船型");
        // This visibility also serves as confirm's vehicle-or-ship test.
        llLength.setVisibility(truck ? View.VISIBLE : View.GONE);
    }

    public final void pickDate(boolean start) {
        // The picker opens on today's date, not on a previously picked one.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            if (start) {
                // Start is set to 00:00:00 and end to 23:59:59, so picking the same day for both
                // covers that whole day. Milliseconds keep the value from the moment the picker
                // opened, because set does not touch MILLISECOND.
                calendar.set(year, month, day, 0, 0, 0);
                startTime = calendar.getTimeInMillis();
                tvStart.setText(ConversionTimeUtil.dateToString(startTime));
            } else {
                calendar.set(year, month, day, 23, 59, 59);
                endTime = calendar.getTimeInMillis();
                tvEnd.setText(ConversionTimeUtil.dateToString(endTime));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Returns a list in both modes: every selected item when multiple, otherwise zero or one item.
     */
    public final List<DictionaryResult.Dictionary> selectedOf(JpptBaseCargoRequireAdapter adapter) {
        if (multiple) return adapter.getSelectedItems();
        List<DictionaryResult.Dictionary> items = new ArrayList<>();
        if (adapter.getSelectedItem() != null) items.add(adapter.getSelectedItem());
        return items;
    }

    public final void confirm() {
        // Vehicle or ship is read from the length row's visibility, which showTypes set from the
        // transport id.
        boolean truck = llLength.getVisibility() == View.VISIBLE;
        List<DictionaryResult.Dictionary> types = selectedOf(typeAdapter);
        // Ships get a new empty list, matching the listener's contract.
        List<DictionaryResult.Dictionary> lengths = truck ? selectedOf(lengthAdapter) : new ArrayList<>();
        // With required true, a vehicle choice needs at least one type and one length; a ship
        // choice needs one type. Otherwise the dialog stays open after the toast.
        if (required && (types.isEmpty() || (truck && lengths.isEmpty()))) {
            ToastUtils.showShort("请选择车船型号");
            return;
        }
        (listener != null ? listener : onClaimListener)
                .onClaim(transportAdapter.getSelectedItem(), types, lengths, startTime, endTime);
        // Reached only after the listener call, so a failed required check leaves the dialog and
        // its selections in place.
        dismiss();
    }
}
