/*
 * A LinearLayout that inflates the cargo source detail layout into itself and binds its child
 * views to public fields, so callers fill the labelled rows directly. Both constructors inflate
 * first and bind second, because binding looks the views up inside the tree that inflation just
 * added. The three setters switch optional parts on or off: a bidding tag, a failed-review marquee
 * banner and an extra info line. sourceBean is only stored here.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;

/**
 * 货源详情
 */
public class CargoSourceDetailView extends LinearLayout {
  @BindView(R.id.tvItemName)
  public TextView tvItemName;

  @BindView(R.id.tvItemInfo)
  public TextView tvItemInfo;

  @BindView(R.id.tvBidding)
  public TextView tvBidding;

  @BindView(R.id.cvInsuranceMethod)
  public CargoDoubleTextView cvInsuranceMethod;

  @BindView(R.id.cvTotalPrice)
  public CargoDoubleTextView cvTotalPrice;

  @BindView(R.id.cvSettlementMethod)
  public CargoDoubleTextView cvSettlementMethod;

  @BindView(R.id.cvFreightUnitPrice)
  public CargoDoubleTextView cvFreightUnitPrice;

  @BindView(R.id.tvInfo)
  public TextView tvInfo;

  @BindView(R.id.cvTotalFreightCost)
  public CargoDoubleTextView cvTotalFreightCost;
  @BindView(R.id.cvTransportationDays)
  public CargoDoubleTextView cvTransportationDays;
  @BindView(R.id.cvTransportationLoss)
  public CargoDoubleTextView cvTransportationLoss;
  @BindView(R.id.cvClaim)
  public CargoDoubleTextView cvClaim;
  @BindView(R.id.cvVehicleTransportation)
  public CargoDoubleTextView cvVehicleTransportation;
  @BindView(R.id.cvBottomTransport)
  public CargoDoubleTextView cvBottomTransport;
  @BindView(R.id.cvDeliveryInfo)
  public CargoDoubleTextView cvDeliveryInfo;
  @BindView(R.id.cvReceiptInfo)
  public CargoDoubleTextView cvReceiptInfo;
  @BindView(R.id.tvLoadAddress)
  public CargoDoubleTextView tvLoadAddress;
  @BindView(R.id.tvUnloadAddress)
  public CargoDoubleTextView tvUnloadAddress;

  @BindView(R.id.marqueeText)
  public MarqueeText marqueeText;

  /**
   * Held for callers through setSourceBean; nothing in this class reads it.
   */
  public PlatformSource sourceBean;

  public void setSourceBean(PlatformSource sourceBean) {
    this.sourceBean = sourceBean;
  }

  public CargoSourceDetailView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Passing this view as the root attaches the inflated children to it, and that must happen
    // before ButterKnife.bind searches for them.
    LayoutInflater.from(context).inflate(R.layout.cargo_view_cargo_source_detail, this);
    ButterKnife.bind(this, this);
  }

  public CargoSourceDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.cargo_view_cargo_source_detail, this);
    ButterKnife.bind(this, this);
  }

  /**
   * 是否显示竞价
   */
  public void setBiddingShow(boolean show) {
    // GONE rather than INVISIBLE, so the hidden tag takes no space in the layout.
    tvBidding.setVisibility(show ? VISIBLE : GONE);
  }

  /**
   * 显示审核失败信息
   */
  public void setMarqueeText(String text) {
    // The prefix is always added, so an empty text still shows the banner with only the prefix;
    // once shown, nothing in this class hides the banner again.
    marqueeText.setText("审核失败："+text);
    marqueeText.setVisibility(VISIBLE);
  }

  /**
   * 是否显示额外信息
   */
  public void setTextInfoShow(String text) {
    tvInfo.setText(text);
    // Null or empty text hides the line: "" gives GONE, and any other string shows it.
    tvInfo.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }
}
