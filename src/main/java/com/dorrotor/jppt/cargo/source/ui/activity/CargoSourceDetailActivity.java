/*
 * Shows one cargo source fetched by id, with actions that depend on the caller's type flag and on
 * the source's status. open puts the id and type into the Intent, and initView reads them back and
 * starts the detail request. showSourceDetail stores the result in source, fills the detail view
 * and decides which buttons show. onViewClicked then passes that stored source to the bid or
 * distribute screens, or asks before running cancelSource, which posts a MessageEvent with code 24
 * once the server reports success.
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

import app.network.source.api.CombinationApiClient;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.activity.CargoAuctionDetailsActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoBaseActivity;
import com.dorrotor.jppt.cargo.ui.widget.CargoSourceDetailView;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 货源详情页面
 */
public class CargoSourceDetailActivity extends CargoBaseActivity {
    @BindView(R.id.source_details_view)
    public CargoSourceDetailView sourceDetailsView;
    @BindView(R.id.tv_make_sure)
    public TextView tvMakeSure;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;

    /**
     * 0 时显示确认与撤销按钮，2 时显示竞价信息
     */
    public int sourceType;

    /**
     * Null until a detail request succeeds with data; the click handlers pass it on as it is.
     */
    public PlatformSource source;//货源信息

    /**
     * The extra keys "type" and "id" must match the ones initView reads back.
     */
    public static void open(Context context, String sourceId, int sourceType) {
        Intent intent = new Intent(context, CargoSourceDetailActivity.class);
        intent.putExtra("type", sourceType);
        intent.putExtra("id", sourceId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cargo_source_detail;
    }

    @Override
    public void initView() {
        // Without a "type" extra this falls back to 0, the mode that shows the confirm and cancel
        // buttons.
        sourceType = getIntent().getIntExtra("type", 0);
        //获取货源详情
        ProgressDialogManager.startProgressBar(mContext);
        // The subscription is kept in rxDisposable. The request runs on the io scheduler, and its
        // result or error is handled on the main thread, where showSourceDetail stops the progress
        // bar started just above.
        rxDisposable.add(
                CombinationApiClient.getService().getSourceDetail(new IdRequest(getIntent().getStringExtra("id")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showSourceDetail, this::handleNetworkError));

        toolbar.setRightTextVisible(false);
    }


    @OnClick({R.id.tv_make_sure, R.id.tv_delete, R.id.btn_bid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bid:
                CargoAuctionDetailsActivity.start(mContext, source);
                break;
            case R.id.tv_make_sure:
                DistributePlatformSourceActivity.start(mContext, source);
                break;
            case R.id.tv_delete://撤销货源
                // Cancelling goes through a yes/no dialog: only "是" calls cancelSource, and both
                // buttons dismiss it.
                new AlertDialog.Builder(mContext)
                        .setMessage("是否撤销货源")
                        .setPositiveButton("是", (dialog, which) -> {
                            cancelSource();
                            dialog.dismiss();
                        })
                        .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                        .show();
                break;
        }
    }

    /**
     * 撤销货源
     */
    public final void cancelSource() {
        ProgressDialogManager.startProgressBar(mContext);
        // The request sends only the source id. The server's message is toasted whatever the
        // outcome, and only a success code posts MessageEvent 24 for other listeners; this screen
        // is neither closed nor reloaded here.
        rxDisposable.add(
                CargoApiManager.getService().invalidPlatformSource(new IdRequest(source.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            ProgressDialogManager.stopProgressBar();
                            showToast(response.getErrorMessage());
                            if (response.codeSuccess()) {
                                EventBus.getDefault().post(new MessageEvent(24));
                            }
                        }, this::handleNetworkError));
    }

    /**
     * 网络回调
     *
     * @param response 货源详情
     */
    public void showSourceDetail(CommonResponse<PlatformSource> response) {
        // The progress bar from initView is stopped first, so it closes on both success and
        // failure codes.
        ProgressDialogManager.stopProgressBar();
        if (response.codeSuccess()) {
            source = response.getData();
            // A success with no data leaves the screen unfilled and the buttons in their layout
            // state.
            if (source == null)
                return;
            sourceDetailsView.setSourceBean(response.getData());
            // Bidding info is set only in type 2, and it is shown only when the source is a bid
            // source with status "50".
            if (sourceType == 2) {
                sourceDetailsView.setBiddingShow(source.isBidSource() && "50".equals(source.getCargoStatus()));
            }

            //填充详情视图
            CargoSourceDetailView detailView = sourceDetailsView;
            // The rows are filled from the bean the detail view holds. If that bean is null this
            // block is skipped, but the button rules below still run.
            PlatformSource detailSource = detailView.sourceBean;
            if (detailSource != null) {
                detailView.tvItemName.setText(detailSource.getCargoName());
                // Volume and unit are joined as text with no space between them.
                detailView.tvItemInfo.setText(detailSource.getFreightVolume() + detailSource.getVolumeUnit_());
                // The total value is divided by 10000 before formatting, so 125000 is formatted
                // from 12.5 and then given the 万元 suffix.
                detailView.cvTotalPrice.setText(NumberUtil.format2f(detailSource.getTotalValue() / 10000.0) + "万元");
                detailView.cvInsuranceMethod.setText(detailSource.getInsureType_());
                detailView.cvSettlementMethod.setText(detailSource.getSettleType_());
                detailView.cvFreightUnitPrice.setText(NumberUtil.format2f(detailSource.getUnitPrice())
                        + "元/" + detailSource.getVolumeUnit_());
                // Total freight is computed here rather than read from the source: a unit price of
                // 30 times a volume of 40 gives 1200 before formatting, followed by 元.
                detailView.cvTotalFreightCost.setText(NumberUtil.format2f(detailSource.getUnitPrice() * detailSource.getFreightVolume())
                        + "元");
                // The transportation-days row is always hidden on this screen.
                detailView.cvTransportationDays.setVisibility(View.GONE);
                detailView.cvTransportationLoss.setText(detailSource.getTransportLossStr());
                detailView.cvClaim.setText(detailSource.getTransportType_() + "  " + detailSource.getVehicleOrShipType());
                if (!detailSource.isVehicleTransport()) {
                    // Only the row label changes when transport is not by vehicle; the value below
                    // is set the same way in both cases.
                    detailView.cvVehicleTransportation.setLeftText("整船运输：");
                }
                detailView.cvVehicleTransportation.setText(detailSource.getAllTransportFlag_());
                // For appointed transport the carriers are listed, joined by two spaces; otherwise
                // the flag text is shown.
                if (detailSource.isAppointTransport()) {
                    detailView.cvBottomTransport.setText(detailSource.getAppointCarrierInString("  "));
                } else {
                    detailView.cvBottomTransport.setText(detailSource.getAppointTransportFlag_());
                }
                // Name and phone are concatenated with no separator, and the same is done for the
                // receiving contact below.
                detailView.cvDeliveryInfo.setText(detailSource.getDeliveryContacts() + detailSource.getDeliveryContactsTel());
                detailView.cvReceiptInfo.setText(detailSource.getReceivingContacts() + detailSource.getReceivingContactsTel());
                detailView.tvLoadAddress.setText(detailSource.getDeliveryFullAddress());
                detailView.tvUnloadAddress.setText(detailSource.getReceivingFullAddress());
            }

            // Type 0 always shows confirm, while cancel appears only for statuses "10", "40" and
            // "50". Any other type hides both buttons.
            if (sourceType == 0) {
                tvMakeSure.setVisibility(View.VISIBLE);
                if (source.getCargoStatus().equals("10")
                        || source.getCargoStatus().equals("40")
                        || "50".equals(source.getCargoStatus())) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
            } else {
                tvMakeSure.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }
            // Status "20" adds scrolling text taken from the source's process result.
            if ("20".equals(source.getCargoStatus())) {
                //设置滚动文字
                sourceDetailsView.setMarqueeText(response.getData().getProcessResult());

            }
        } else
            showToast(response.getErrorMessage());
    }
}
