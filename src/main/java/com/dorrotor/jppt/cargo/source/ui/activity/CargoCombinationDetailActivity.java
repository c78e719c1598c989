/*
 * Shows the detail of one matched cargo entry and lets the user void it. startDetail puts an id
 * and cargoSource in the Intent. initView reads them back and requests the detail on an IO thread,
 * and onDetailLoaded gets the response on the main thread, stores it in combinationSource and
 * fills the rows. The title bar action opens CombinationSourceAddActivity with that stored object.
 * The delete button asks for confirmation before deleteCombinationSource calls the void service.
 * Each request shows a progress dialog and adds its subscription to rxDisposable.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.api.CargoApiManager;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.R2;
import com.dorrotor.jppt.cargo.ui.widget.CargoDoubleTextView;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.model.request.CombinationDetailRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import app.network.source.api.CombinationApiClient;

/**
 * 撮合货源详情
 */
public class CargoCombinationDetailActivity extends JpptBaseActivity {
    @BindView(R2.id.cargo_title_bar)
    public HLCommonToolbar cargoTitleBar;
    @BindView(R2.id.cv_goods_name)
    public CargoDoubleTextView cvGoodsName;
    @BindView(R2.id.cv_total_amount)
    public CargoDoubleTextView cvTotalAmount;
    @BindView(R2.id.cv_contact)
    public CargoDoubleTextView cvContact;
    @BindView(R2.id.cv_phone)
    public CargoDoubleTextView cvPhone;
    @BindView(R2.id.cv_start)
    public CargoDoubleTextView cvStart;
    @BindView(R2.id.cv_end)
    public CargoDoubleTextView cvEnd;
    @BindView(R2.id.cv_date)
    public CargoDoubleTextView cvDate;
    @BindView(R2.id.cv_loading)
    public CargoDoubleTextView cvLoading;
    @BindView(R2.id.cv_remarks)
    public CargoDoubleTextView cvRemarks;
    @BindView(R2.id.ct_freightUnitPrice)
    public CargoDoubleTextView ctFreightUnitPrice;
    @BindView(R2.id.cv_payment_method)
    public CargoDoubleTextView cvPaymentMethod;
    @BindView(R2.id.cv_transport_info)
    public CargoDoubleTextView cvTransportInfo;
    @BindView(R2.id.tv_delete)
    public TextView tvDelete;

    /**
     * Stays null until onDetailLoaded receives a success code, so the edit action and deletion
     * must cope with null.
     */
    public CombinationSource combinationSource;

    /**
     * Stores both values under the keys "id" and "cargoSource", which initView reads back, and
     * either may be null.
     */
    public static void startDetail(Context context, String id, String cargoSource) {
        Intent intent = new Intent(context, CargoCombinationDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cargoSource", cargoSource);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cargo_activity_combination_detail;
    }

    @Override
    public void initView() {
        // The extras are read without null checks, so a missing extra goes into
        // CombinationDetailRequest as null.
        String id = getIntent().getStringExtra("id");
        String cargoSource = getIntent().getStringExtra("cargoSource");
        cargoTitleBar.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // combinationSource is null until the detail loads, so a tap before then starts
                // the add screen with a null "data" extra.
                Intent intent = new Intent(mContext, CombinationSourceAddActivity.class);
                intent.putExtra("data", combinationSource);
                startActivity(intent);
            }
        });
        // The progress bar is stopped in onDetailLoaded for both success and failure codes, and by
        // handleNetworkError when the request fails.
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(CombinationApiClient.getService()
                .getCombinationDetail(new CombinationDetailRequest(id, cargoSource))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetailLoaded, this::handleNetworkError));
    }

    /**
     * On a success code the returned data fills the rows; on any other code only a toast with the
     * error message appears and the rows keep their layout text.
     */
    public void onDetailLoaded(CommonResponse<CombinationSource> response) {
        ProgressDialogManager.stopProgressBar();
        if (response.codeSuccess()) {
            combinationSource = response.getData();
            cvGoodsName.setText(combinationSource.getCargoName());
            // The total amount row is set only for a positive volume, so a volume of 0 leaves the
            // row with whatever text the layout gave it.
            if (combinationSource.getFreightVolume() > 0.00) {
                cvTotalAmount.setText(NumberUtil.formatWithoutTrailingZeros(combinationSource.getFreightVolume()) + combinationSource.getVolumeUnitText());
            }
            cvContact.setText(combinationSource.getDeliveryContacts());
            cvPhone.setText(combinationSource.getDeliveryContactsTel());
            cvStart.setText(combinationSource.getDeliveryDetailAddress());
            cvEnd.setText(combinationSource.getReceivingDetailAddress());
            cvDate.setText(combinationSource.getLoadDate());
            cvLoading.setText(combinationSource.getHandlingModeText());
            cvRemarks.setText(combinationSource.getRemark());
            ctFreightUnitPrice.setText(NumberUtil.formatWithoutTrailingZeros(combinationSource.getTotalPrice()) + "元");
            cvPaymentMethod.setText(combinationSource.getPayMethodText());
            // Truck entries show transport type, vehicle type and vehicle length; all others show
            // transport type and ship type, with two spaces between parts.
            if (combinationSource.isTruck()) {
                cvTransportInfo.setText(combinationSource.getTransportTypeText() + "  " + combinationSource.getVehicleTypeText() + "  " + combinationSource.getVehicleLengthTypeText());
            } else {
                cvTransportInfo.setText(combinationSource.getTransportTypeText() + "  " + combinationSource.getShipTypeText());
            }
        } else {
            showToast(response.getErrorMessage());
        }
    }

    @OnClick(R2.id.tv_delete)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_delete) {
            // Only the positive button starts deletion, and both buttons dismiss the dialog.
            new AlertDialog.Builder(mContext)
                    .setTitle("确认")
                    .setMessage("作废此撮合货源信息")
                    .setPositiveButton("是",
                            (dialog, which) -> {
                                // 详情未加载时不作废
                                deleteCombinationSource(combinationSource == null ? null : combinationSource.getId());
                                dialog.dismiss();
                            }).setNegativeButton("否", (dialog, which) -> dialog.dismiss()).show();
        }
    }

    /**
     * Returns without sending a request when the detail has not loaded, and the id argument is
     * used only in the request body. On a success code it finishes the activity and then posts
     * MessageEvent(2); on any other code it only shows the message and the screen stays open.
     */
    public final void deleteCombinationSource(String id) {
        if (combinationSource == null) {
            return;
        }
        ProgressDialogManager.startProgressBar(mContext);
        rxDisposable.add(CargoApiManager.getService()
                .invalidCombination(new IdRequest(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ProgressDialogManager.stopProgressBar();
                    if (response.codeSuccess()) {
                        showToast(response.getErrorMessage());
                        // finish() only schedules the close, so the event post below still runs
                        // within this callback.
                        this.finish();
                        // 发布事件通知其他页面
                        EventBus.getDefault().post(new MessageEvent(2));
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, this::handleNetworkError));
    }
}
