/*
 * Binds the list, refresh layout, price text and countdown text of CargoAuctionDetailsActivity
 * from the given root view, and clears them on unbind. Each lookup fails at once if the view is
 * missing or of another type, naming the field in the message. There is no parent binding here, so
 * unbind does not chain to one.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.jppt.cargo.R;

public class CargoAuctionDetailsActivity_ViewBinding implements Unbinder {
    public CargoAuctionDetailsActivity target;

    @UiThread
    public CargoAuctionDetailsActivity_ViewBinding(CargoAuctionDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvBiddingPrice = Utils.findRequiredViewAsType(source, R.id.tv_bidding_price, "field 'tvBiddingPrice'", TextView.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoAuctionDetailsActivity target = this.target;
        // Because target is nulled just below, a second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these view references lets the views be released after unbinding; any use of
        // these fields afterwards sees null.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvBiddingPrice = null;
        target.tvCountDown = null;
    }
}
