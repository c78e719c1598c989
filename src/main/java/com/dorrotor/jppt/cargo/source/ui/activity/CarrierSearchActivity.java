/*
 * Searches carriers by keyword for one transport type and lets the user add results to a
 * selection. start passes the current selection as JSON; initView parses it into carriers, which
 * the adapter also receives, and then sets the empty-state hint. Nothing loads when the screen
 * opens. A search action on the keyboard stores the keyword and refreshes the list. Each add
 * appends to the local list and posts event 25 with the carrier so other screens can pick it up.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.activity.HlBaseNoPaginationListActivity;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jppt.cargo.source.ui.adapter.CargoCarrierSelectAdapter;
import com.dorrotor.jpptbaselibrary.model.CarrierInfo;

import app.network.api.CargoApiManager;
import com.dorrotor.hlbaselibrary.widget.StateLayout;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarrierSearchActivity extends HlBaseNoPaginationListActivity<CarrierInfo> {


    @BindView(R2.id.et_search)
    public EditText etSearch;

    public String transportType;
    public String keyWord;

    public List<CarrierInfo> carriers;

    /**
     * The carriers extra is only set when the list is non-empty; initView treats a missing extra
     * as an empty list.
     */
    public static void start(Context context, List<CarrierInfo> carriers, String transportType) {
        Intent intent = new Intent(context, CarrierSearchActivity.class);
        intent.putExtra("transportType", transportType);
        if (!ListUtil.isEmpty(carriers)) {
            intent.putExtra("carriers", GsonUtils.toJson(carriers));
        }
        context.startActivity(intent);
    }

    @Override
    public boolean loadOnCreate() {
        // Returning false keeps the list empty on open, before any keyword has been entered.
        return false;
    }

    @Override
    public BaseQuickAdapter<CarrierInfo, BaseViewHolder> createAdapter() {
        return new CargoCarrierSelectAdapter(new ArrayList<>(), carriers);
    }

    @Override
    public Observable<CommonResponse<List<CarrierInfo>>> getListRequest() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // keyWord holds the text of the most recent search action and stays null until the first
        // one.
        map.put("keyWord", keyWord);
        map.put("transportType", transportType);
        return CargoApiManager.getService().getAppointVehicles(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cargo_carrier_search;
    }


    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void initView() {
        transportType = getIntent().getStringExtra("transportType");
        String carriersJson = getIntent().getStringExtra("carriers");
        // The selection is parsed before super.initView so carriers is non-null for any adapter
        // the base setup creates.
        if (TextUtils.isEmpty(carriersJson)) {
            carriers = new ArrayList<>();
        } else {
            carriers = GsonUtils.fromJson(carriersJson, new TypeToken<List<CarrierInfo>>() {
            }.getType());
        }
        super.initView();
        stateLayout.setState(StateLayout.STATE_EMPTY);

        // transportType "1" gets the hint about plate numbers; any other value, null included,
        // gets the hint about ship names.
        if (!"1".equals(transportType)) {
            stateLayout.setText("搜索指定内容\n请输入姓名或手机号或船名");
        } else {
            stateLayout.setText("搜索指定内容\n请输入姓名或手机号或车牌号");
        }

        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_add) {
                CarrierInfo t = listAdapter.getItem(position);
                // The carrier goes into the same list object that was passed to the adapter, and
                // then the rows are redrawn.
                carriers.add(t);
                listAdapter.notifyDataSetChanged();
                // Event 25 carries the carrier to subscribers. carriers here is a copy parsed from
                // JSON, so other screens only learn of the addition through this event.
                EventBus.getDefault().post(new MessageEvent(25, listAdapter.getItem(position)));
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Blank input shows a toast and returns false, so the action is left unconsumed.
                if (TextUtils.isEmpty(v.getText())) {
                    showToast("关键字不能为空");
                    return false;
                }

                hideKeyboard(v);
                keyWord = v.getText().toString();
                // Returning true consumes the search action once the refresh has been started.
                refreshList(true);
                return true;
            }
            return false;
        });
    }

}
