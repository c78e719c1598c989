/*
 * Shows a paged list of platform cargo sources that can be narrowed by three filters: transaction
 * type, transport type and status. Each filter is chosen through the same dialog class, opened
 * with index 0, 1 or 2. The dialog's callback stores the chosen id in one filter field, updates
 * the matching label and calls refresh(true). requestList reads those three fields, together with
 * the base class's page and pageSize, so the fields are the state shared between the dialogs and
 * the request. Rows open the detail or contract screen, and bus codes 24 or 36 also trigger a
 * refresh.
 */
package com.dorrotor.jppt.cargo.source.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceDetailActivity;
import com.dorrotor.jppt.cargo.source.ui.activity.DistributePlatformSourceActivity;
import com.dorrotor.jppt.cargo.source.ui.adapter.CargoPlatformSourceAdapter;
import com.dorrotor.jppt.cargo.ui.activity.CargoContractActivity;
import com.dorrotor.jppt.cargo.ui.widget.CargoPlatFormSourceConditionChooseDialog;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import app.network.api.CargoApiManager;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoPlatformFragment extends HlBaseListFragment<PlatformSource> {


    /**
     * These filter ids are sent with every list request. A cleared dialog choice stores an empty
     * string here, and that empty string is still sent as the parameter value.
     */
    public String transactionType = "";
    public String cargoStatus = "";
    public String transportType = "";

    @BindView(R.id.tvClassification)
    public TextView tvClassification;
    @BindView(R.id.tvTransport)
    public TextView tvTransport;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.cargoTitleBar)
    public HLCommonToolbar cargoTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cargo_platform_source;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        cargoTitleBar.setRightTextVisible(true);
        // Tapping the toolbar's right text opens DistributePlatformSourceActivity, which is the
        // action the empty-state text points the user to.
        cargoTitleBar.tvRight.setOnClickListener(view -> ActivityUtils.startActivity(DistributePlatformSourceActivity.class));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the contract button inside a row reacts here. An expired source gets a toast
            // instead of opening CargoContractActivity.
            if (view.getId() == R.id.tvGoContract) {
                if (mAdapter.getData().get(position).isExpired()) {
                    ToastUtils.showShort("该货源已过期");
                } else {
                    // requireNonNull throws a NullPointerException if the adapter has no item at
                    // this position, rather than passing null on.
                    CargoContractActivity.start(mContext, Objects.requireNonNull(mAdapter.getItem(position)).getId(), false, true);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain row tap opens the detail screen for that source's id, whether or not the
                // source has expired.
                CargoSourceDetailActivity.open(mContext, mAdapter.getData().get(position).getId(), 0);
            }
        });
    }

    @Override
    public BaseQuickAdapter<PlatformSource, BaseViewHolder> createAdapter() {
        return new CargoPlatformSourceAdapter(new ArrayList<>());
    }

    @Override
    public String getEmptyText() {
        return "您还没有发布过平台货源，\n点击右上角发布吧";
    }

    @Override
    public Observable<CommonResponse<CommonList<PlatformSource>>> requestList() {
        // All five parameters go out on every call, empty filters included. page and pageSize come
        // from the base list fragment.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("transportType", transportType);
        params.put("transactionType", transactionType);
        params.put("cargoStatus", cargoStatus);
        return CargoApiManager.getService().queryPlatformSources(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onMessageReceived get events. The matching unregister in onDestroy
        // stops the bus from holding this fragment after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvClassification, R.id.tvTransport, R.id.tvStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClassification:
                // Each case opens the same dialog class with its own index (0 transaction type, 1
                // transport type, 2 status, going by the field each listener sets) and its own
                // listener.
                CargoPlatFormSourceConditionChooseDialog dialog =
                        CargoPlatFormSourceConditionChooseDialog.newInstance(0);
                dialog.listener = dictionaryResult -> {
                    // A null result clears the filter: the id becomes an empty string and the
                    // label returns to its default text. The field is set before refresh(true) is
                    // called.
                    transactionType = dictionaryResult == null ? "" : dictionaryResult.getId();
                    tvClassification.setText(dictionaryResult == null ? "交易类型" : dictionaryResult.getText());
                    refresh(true);
                };
                // The cast assumes the host is an AppCompatActivity; any other host throws
                // ClassCastException. All three dialogs use the same tag.
                dialog.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), "PlatFormSourceConditionChooseDialog");
                break;
            case R.id.tvTransport:
                CargoPlatFormSourceConditionChooseDialog transport =
                        CargoPlatFormSourceConditionChooseDialog.newInstance(1);
                transport.listener = dictionaryResult -> {
                    transportType = dictionaryResult == null ? "" : dictionaryResult.getId();
                    tvTransport.setText(dictionaryResult == null ? "运输方式" : dictionaryResult.getText());
                    refresh(true);
                };
                transport.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), "PlatFormSourceConditionChooseDialog");

                break;
            case R.id.tvStatus:
                CargoPlatFormSourceConditionChooseDialog status =
                        CargoPlatFormSourceConditionChooseDialog.newInstance(2);
                status.listener = dictionaryResult -> {
                    cargoStatus = dictionaryResult == null ? "" : dictionaryResult.getId();
                    tvStatus.setText(dictionaryResult == null ? "货源状态" : dictionaryResult.getText());
                    refresh(true);
                };
                status.show(((AppCompatActivity) mActivity).getSupportFragmentManager(), "PlatFormSourceConditionChooseDialog");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        // Codes 24 and 36 both reload the list with the current filters. Any other code is
        // ignored.
        switch (messageEvent.what) {
            case 24:
            case 36:
                refresh(true);
            default:
                break;
        }
    }
}
