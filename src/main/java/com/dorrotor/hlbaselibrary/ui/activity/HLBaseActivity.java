/*
 * Base of every screen in the library: a subclass supplies a layout id and initView. In return it
 * gets context fields, a CompositeDisposable for Rx work, and ButterKnife bindings, which
 * onDestroy releases. Toasts and network errors go through shared helpers.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens. Before onCreate returns: content view from getLayoutId(), ButterKnife
 * bindings (the subclass's _ViewBinding), a fresh rxDisposable, then initView().
 */
public abstract class HLBaseActivity extends AppCompatActivity {
    public Context mContext;
    public Activity mActivity;
    public CompositeDisposable rxDisposable;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView so subclasses can already use mContext there, for example to build
        // an Intent.
        mContext = this;
        mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Created before initView because subclasses add subscriptions inside it, as
        // HLBaseAdActivity does with its timer.
        rxDisposable = new CompositeDisposable();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every running subscription, so a callback such as the ad timer cannot
        // fire after the screen is gone.
        rxDisposable.clear();
        unbinder.unbind();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void handleNetworkError(Throwable throwable) {
        NetworkErrorHandler.handleThrowable(throwable);
    }
}
