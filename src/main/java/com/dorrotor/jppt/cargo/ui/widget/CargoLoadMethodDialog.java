/*
 * Shows a bottom-anchored, full-width dialog with two four-column grids of dictionary choices, one
 * from the MtHandlingMode entries and one from MtPayMethod, each starting on its first entry.
 * onAttach keeps the host Activity, onCreateView inflates, binds and fills both grids, and onStart
 * styles the window. Tapping sure passes the two selected entries to listener and then dismisses;
 * cancel only dismisses. The caller must assign listener before sure is tapped, and onDestroyView
 * releases the bindings made in onCreateView.
 */
package com.dorrotor.jppt.cargo.ui.widget;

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

public class CargoLoadMethodDialog extends DialogFragment {


    /**
     * Casts the host context, so the dialog must be attached to an Activity, which then serves as
     * the context for both grid layout managers.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    @BindView(R2.id.packing_recycler)
    public RecyclerView packingRecycler;
    @BindView(R2.id.pay_recycler)
    public RecyclerView payRecycler;
    @BindView(R2.id.sure)
    public TextView sure;
    public Unbinder unbinder;
    public Activity activity;


    /**
     * Both buttons end in dismiss. Only sure reads the two adapters and calls listener, so
     * listener is required only on that path.
     */
    @OnClick({R2.id.cancel, R2.id.sure})
    public void onClick(View view) {
        if (view.getId() == R.id.sure) {
            DictionaryResult.Dictionary packing = packingAdapter.getSelectedItem();
            DictionaryResult.Dictionary pay = payAdapter.getSelectedItem();
            listener.onConfirm(packing, pay);
        }
        dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.cargo_dialog_load_method, container, false);
        unbinder = ButterKnife.bind(this, v);

        // Turning off change animations stops a selection change from crossfading the rebound
        // cells. The cast holds for RecyclerView's default item animator.
        packingRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) packingRecycler.getItemAnimator()).setSupportsChangeAnimations(false);


        // Each grid starts with position 0 selected, so confirming without touching a grid reports
        // that grid's first dictionary entry.
        packingAdapter = new JpptBaseCargoRequireAdapter(DictHelper.getInstance().get("MtHandlingMode").getItems());
        packingAdapter.deselectable = false;
        packingAdapter.setSelectedPosition(0);
        packingRecycler.setAdapter(packingAdapter);

        payRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) payRecycler.getItemAnimator()).setSupportsChangeAnimations(false);


        payAdapter = new JpptBaseCargoRequireAdapter(DictHelper.getInstance().get("MtPayMethod").getItems());
        payAdapter.deselectable = false;
        payAdapter.setSelectedPosition(0);
        payRecycler.setAdapter(payAdapter);


        return v;
    }

    public JpptBaseCargoRequireAdapter packingAdapter;
    public JpptBaseCargoRequireAdapter payAdapter;


    /**
     * Releases the bindings made in onCreateView, which binds anew each time the view is
     * recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public interface OnConfirmListener {
        void onConfirm(DictionaryResult.Dictionary packing, DictionaryResult.Dictionary pay);
    }

    public OnConfirmListener listener;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Styles the window in onStart, once the dialog and its window exist: docked to the bottom,
     * transparent behind the layout, full width and as tall as its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }


        }
    }


}
