/*
 * Lets the user pick one entry from a three-column grid of dictionary choices, where the type
 * argument decides which list and title are shown. newInstance stores the type in the arguments
 * bundle, and onCreateView reads it back after binding, copies the chosen dictionary's items into
 * dictionaries and builds the adapter from that copy. Tapping sure passes the adapter's selected
 * entry to listener, cancel only dismisses, and onStart docks the window full width at the bottom.
 * onDestroyView releases the bindings.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseCargoRequireAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源筛选条件选择的Dialog
 */

public class CargoPlatFormSourceConditionChooseDialog extends DialogFragment {

    /**
     * Use this factory, because onCreateView reads the type from the arguments bundle set here
     * under the key "type".
     */
    public static CargoPlatFormSourceConditionChooseDialog newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CargoPlatFormSourceConditionChooseDialog cargoPlatFormSourceConditionChooseDialog = new CargoPlatFormSourceConditionChooseDialog();
        cargoPlatFormSourceConditionChooseDialog.setArguments(bundle);
        return cargoPlatFormSourceConditionChooseDialog;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an Activity host, which becomes the grid layout manager's context.
        activity = (Activity) context;
    }


    @BindView(R2.id.tv_title)
    public TextView tvTitle;

    @BindView(R2.id.recycler)
    public RecyclerView recyclerView;

    @BindView(R2.id.sure)
    public TextView sure;

    public Unbinder unbinder;

    public Activity activity;

    /**
     * Only sure reads the adapter and calls listener, so listener must be set before sure can be
     * tapped; both paths then dismiss.
     */
    @OnClick({R.id.cancel, R.id.sure})
    @SuppressLint("SimpleDateFormat")
    public void onClick(View view) {
        if (view.getId() == R.id.sure) {
            listener.onConfirm(adapter.getSelectedItem());
        }
        dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.cargo_dialog_platform_source_condition, container, false);
        unbinder = ButterKnife.bind(this, v);
        type = getArguments().getInt("type");

        // A fresh list filled by addAll holds the entries, so the adapter works on this list
        // rather than the one the dictionary helper returned.
        dictionaries = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // 0: transaction type, 1: transport type, 2: cargo status
        switch (type) {
            // The cases build the same adapter and differ only in dictionary key and title; for
            // example, type 1 loads MtTransportType.
            case 2:
                dictionaries.addAll(DictHelper.getInstance().get("MtCargoStatus").getItems());
                adapter = new JpptBaseCargoRequireAdapter(dictionaries);
                tvTitle.setText("货源状态");
                break;
            case 0:
                dictionaries.addAll(DictHelper.getInstance().get("MtTransactionType").getItems());
                adapter = new JpptBaseCargoRequireAdapter(dictionaries);
                tvTitle.setText("交易类型");
                break;
            case 1:
                dictionaries.addAll(DictHelper.getInstance().get("MtTransportType").getItems());
                adapter = new JpptBaseCargoRequireAdapter(dictionaries);
                tvTitle.setText("运输方式");
                break;
        }

        // Set after the switch so it applies to whichever adapter the case built. No position is
        // preselected in this dialog.
        adapter.deselectable = false;
        recyclerView.setAdapter(adapter);
        return v;
    }


    /**
     * Releases the bindings made in onCreateView, which binds anew whenever the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public interface OnConditionSelectListener {
        void onConfirm(DictionaryResult.Dictionary dictionary);
    }

    /**
     * Which list is shown (0, 1 or 2), read from the arguments in onCreateView.
     */
    public int type;
    public JpptBaseCargoRequireAdapter adapter;
    public List<DictionaryResult.Dictionary> dictionaries;
    public CargoPlatFormSourceConditionChooseDialog.OnConditionSelectListener listener;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Styles the dialog window once it exists: bottom gravity, full width, content height and a
     * transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


}
