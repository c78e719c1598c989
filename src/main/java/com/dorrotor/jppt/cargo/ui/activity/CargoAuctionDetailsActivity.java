/*
 * Shows one bidding round for a cargo source passed in the Intent: the bids placed so far, the
 * lowest carrier unit price, and a countdown to the round's end. initView reads the source, shows
 * its unit price as a placeholder, sets up the list and CountDownHelper, then requests bid info on
 * a background thread. onBidInfoLoaded starts the countdown from the server's end date and
 * replaces the list, or shows a blocking dialog when the round is over. Pull-to-refresh repeats
 * the same request, and the countdown is paused and resumed with the activity's lifecycle.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.network.source.api.CombinationApiClient;

import com.dorrotor.baselibrary.utils.CountDownHelper;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.adapter.CargoAuctionAdapter;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.BidDetailInfo;
import com.dorrotor.jpptbaselibrary.model.BidInfo;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞标详情
 */
public class CargoAuctionDetailsActivity extends JpptBaseActivity implements CountDownHelper.CountDownListener {

    public static void start(Context context, PlatformSource data) {
        Intent intent = new Intent(context, CargoAuctionDetailsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_bidding_price)
    public TextView tvBiddingPrice;
    @BindView(R.id.tv_count_down)
    public TextView tvCountDown;
    public CountDownHelper countDownHelper;
    public CargoAuctionAdapter adapter;
    public PlatformSource source;

    public final void loadBidInfo() {
        // The request is tracked in the base activity's rxDisposable; on error it stops the
        // refresh spinner and passes the throwable to NetworkErrorHandler.
        rxDisposable.add(CombinationApiClient.getService().getBidInfo(source.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBidInfoLoaded, throwable -> {
                    swipeRefreshLayout.setRefreshing(false);
                    NetworkErrorHandler.handleThrowable(throwable);
                }));
    }

    public void onBidInfoLoaded(CommonResponse<BidInfo> response) {
        swipeRefreshLayout.setRefreshing(false);
        if (response.codeSuccess()) {
            // The countdown is started on every successful response, even when the round has
            // ended, so each refresh resets it to the server's end date.
            countDownHelper.startCounting(response.getData().getEndDate());
            if (response.getData().isInRound()) {
                adapter.setNewData(response.getData().getDtos());
                List<BidDetailInfo> details = response.getData().getDtos();
                if (!ListUtil.isEmpty(details)) {
                    // Linear scan for the lowest carrier unit price: for bids of 12.5, 10 and 11
                    // the price ends at 10, formatted by NumberUtil.format2f between the label and
                    // the volume unit.
                    double price = details.get(0).getCarrierUnitPrice();
                    for (BidDetailInfo bidDetailInfo : details) {
                        if (price > bidDetailInfo.getCarrierUnitPrice()) {
                            price = bidDetailInfo.getCarrierUnitPrice();
                        }
                    }
                    tvBiddingPrice.setText(new StringBuilder("竞标价格：")
                            .append(NumberUtil.format2f(price))
                            .append("元/")
                            .append(source.getVolumeUnit_()).toString());
                }
            } else {
                // A dialog that cannot be cancelled, whose only button closes the screen, so an
                // ended round cannot be browsed further.
                new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("该轮竞价已经结束").setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                }).setCancelable(false).show();
            }
        } else {
            showToast(response.getErrorMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cargo_bidding_details;
    }

    @Override
    public void countFinished() {
        // Called by CountDownHelper when the end date is reached; replaces the ticking text with
        // the round-ended message.
        tvCountDown.setText("该轮竞价已经结束");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // Without a source there is no id to query, so the screen reports a flow error and
        // finishes before any further setup.
        source = (PlatformSource) getIntent().getSerializableExtra("data");
        if (source != null) {
            tvBiddingPrice.setText(new StringBuilder("竞标价格：")
                    .append(source.getUnitPrice())
                    .append("元/")
                    .append(source.getVolumeUnit_()).toString());
            // The helper and the adapter must both exist before a response arrives, since
            // onBidInfoLoaded uses both; responses are delivered on the main thread after initView
            // returns.
            countDownHelper = new CountDownHelper(this);
            loadBidInfo();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new CargoAuctionAdapter(new ArrayList<>(), source.getVolumeUnit_());
            adapter.bindToRecyclerView(recyclerView);
        } else {
            showToast("流程错误");
            finish();
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this::loadBidInfo);
        loadBidInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers the path where initView finished early without creating the
        // helper.
        if (countDownHelper != null) countDownHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownHelper != null) countDownHelper.onResume();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTicking(long hour, long min, long sec) {
        // Picks the shortest form: 0h 0m 45s shows 45秒, 0h 3m 5s shows 3分5秒, and any positive hour
        // shows all three parts.
        if (hour <= 0 && min <= 0) {
            tvCountDown.setText(sec + "秒");
        } else if (hour <= 0) {
            tvCountDown.setText(min + "分" + sec + "秒");
        } else {
            tvCountDown.setText(hour + "时" + min + "分" + sec + "秒");
        }
    }
}
