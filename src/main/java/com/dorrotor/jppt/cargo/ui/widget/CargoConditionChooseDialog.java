/*
 * Bottom-anchored dialog for picking one filter value from a three-column grid. newInstance stores
 * a type in the arguments, and onCreateView reads it back to choose the options: the match-status
 * dictionary, four fixed date options, or the transport-type dictionary. Pressing sure reports the
 * chosen dictionary item, or for the date type converts the chosen option to a millisecond range.
 * Both buttons then dismiss. The caller must set the listener that matches the type before sure is
 * pressed.
 */
package com.dorrotor.jppt.cargo.ui.widget;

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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DialogHelper;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jpptbaselibrary.ui.adapter.JpptBaseCargoRequireAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CargoConditionChooseDialog extends DialogFragment {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.rv)
    public RecyclerView recyclerView;
    @BindView(R2.id.sure)
    public TextView sure;

    public JpptBaseCargoRequireAdapter adapter;
    /**
     * Backing list whose labels the date branch of onClick reads by position.
     */
    public List<DictionaryResult.Dictionary> items;
    public ItemSelectListener itemSelectListener;
    public DateRangeListener rangeListener;
    public Unbinder unbinder;

    /**
     * Set from the arguments: 1 is match status, 2 is publish date, and anything else is transport
     * type.
     */
    public int type;

    /**
     * Keeps type in the arguments, where onCreateView reads it and where it survives the fragment
     * being recreated.
     */
    public static CargoConditionChooseDialog newInstance(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        CargoConditionChooseDialog dialog=new CargoConditionChooseDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=LayoutInflater.from(getContext()).inflate(R.layout.dialog_cargo_condition_choose,container,false);
        // bind must come before any use of tvTitle or recyclerView, which are null until then.
        unbinder=ButterKnife.bind(this,v);
        // type comes only from the arguments, so a dialog built without newInstance gets null here
        // and throws.
        this.type=getArguments().getInt("type");
        items=new ArrayList<>();
        //初始化
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(   false);//防止刷新时闪烁
        //初始化data
        switch (type){
            // Any type other than 1 or 2, including 0, shows transport types; the dictionary list
            // goes straight to the adapter and items stays empty.
            default:
                adapter=new JpptBaseCargoRequireAdapter(DictHelper.getInstance().get("MtTransportType").getItems());
                tvTitle.setText("运输方式");
                break;
            case 1:
                items.addAll(DictHelper.getInstance().get("MtCargoMatchStatus").getItems());
                adapter=new JpptBaseCargoRequireAdapter(items);
                tvTitle.setText("撮合状态");
                break;
            case 2:
                // Positions 0 to 3 match the selectedPosition cases handled in onClick.
                items.add(new DictionaryResult.Dictionary("0","一天内"));
                items.add(new DictionaryResult.Dictionary("1","三天内"));
                items.add(new DictionaryResult.Dictionary("2","一周内"));
                items.add(new DictionaryResult.Dictionary("3","一周前"));
                adapter=new JpptBaseCargoRequireAdapter(items);
                tvTitle.setText("发布日期");
                break;
        }
        // Single selection, so selectedPosition names at most one option.
        adapter.multiItem = false;
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the dialog keeps none after its view is gone.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied each time the dialog starts, when getDialog returns the shown dialog: it is
        // pinned to the bottom with a transparent background.
        DialogHelper.setShowAtBottom(getDialog());
        DialogHelper.setBackgroundTransparent(getDialog());
    }

    @OnClick({R2.id.iv_close,R2.id.sure})
    public void onClick(View view){
        // The close button goes straight to dismiss; only sure reports a choice.
        if (view.getId()==R.id.sure){
            if (type==2){
                int selectedPosition=adapter.selectedPosition;
                String start=null;
                String end=null;
                // A negative selectedPosition means nothing is chosen, so start and end stay null.
                if (selectedPosition>=0){
                    // Both calendars start at the current time and only startCalendar moves back;
                    // for position 1 with an end of 1,000,000,000,000 ms, start is normally
                    // 1,000,000,000,000 − 3 × 86,400,000 = 999,740,800,000 ms.
                    Calendar endCalendar=Calendar.getInstance();
                    Calendar startCalendar=Calendar.getInstance();
                    if (adapter.selectedPosition==0){
                        startCalendar.add(Calendar.DAY_OF_YEAR,-1);
                        start=String.valueOf(startCalendar.getTimeInMillis());
                        end=String.valueOf(endCalendar.getTimeInMillis());
                    } else if (adapter.selectedPosition==1){
                        startCalendar.add(Calendar.DAY_OF_YEAR,-3);
                        start=String.valueOf(startCalendar.getTimeInMillis());
                        end=String.valueOf(endCalendar.getTimeInMillis());
                    } else if (adapter.selectedPosition==2){
                        startCalendar.add(Calendar.WEEK_OF_YEAR,-1);
                        start=String.valueOf(startCalendar.getTimeInMillis());
                        end=String.valueOf(endCalendar.getTimeInMillis());
                    } else if (adapter.selectedPosition==3){
                        // Here start is "0", the epoch, and end is one week ago.
                        startCalendar.add(Calendar.WEEK_OF_YEAR,-1);
                        end=String.valueOf(startCalendar.getTimeInMillis());
                        start="0";
                    }
                }
                // The label comes from items at the same index, so position 2 reports the third
                // fixed option; with no choice the text is empty and both bounds are null.
                if (adapter.selectedPosition>=0) rangeListener.onRangeSelected(start,end, items.get(adapter.selectedPosition).getText());
                else rangeListener.onRangeSelected(start,end,"");
            } else {
                // The dictionary types hand over whatever the adapter reports as selected.
                itemSelectListener.onItemSelected(adapter.getSelectedItem());
            }
        }
        // Runs for both buttons, so every press closes the dialog.
        dismiss();
    }

    /**
     * Callback for the dictionary-based types.
     */
    public interface ItemSelectListener{
        void onItemSelected(DictionaryResult.Dictionary item);
    }

    /**
     * Callback for the date type: start and end are epoch milliseconds as strings, or null when
     * nothing is chosen, and text is the option label.
     */
    public interface DateRangeListener{
        void onRangeSelected(String start,String end,String text);
    }
}
