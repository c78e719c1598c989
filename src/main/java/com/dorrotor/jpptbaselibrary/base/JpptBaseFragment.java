/*
 * Sets up the common fragment lifecycle: the context is kept from onAttach, views are inflated and
 * bound in onCreateView before initView runs, and in onDestroyView pending requests are cleared
 * before the bindings are released.
 */
package com.dorrotor.jpptbaselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 基类Fragment: inflates getLayoutId(), binds the views, then calls initView. Requests kept in
 * compositeDisposable are cleared with the view.
 */
public abstract class JpptBaseFragment extends Fragment {

    public Context mContext;
    /**
     * Teardown uses clear, not dispose, so the same container accepts new requests when the view
     * is recreated.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so the subclass can use its bound fields there.
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
        unbinder.unbind();
    }
}
