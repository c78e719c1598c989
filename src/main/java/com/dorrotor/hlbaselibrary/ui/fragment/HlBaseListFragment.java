/*
 * Base fragment for a paged list: it inflates getLayoutId, binds refreshLayout and rvList, then
 * initView wires pull-to-refresh and load-more to refresh. refresh moves page and calls the
 * subclass's requestList, which must read page to build its request. Results come back on the main
 * thread through onPageLoaded or onPageFailed, which set the adapter's data and its load-more
 * footer state. rxDisposable and the bindings live for one view: both are released in
 * onDestroyView.
 */
package com.dorrotor.hlbaselibrary.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Paged list fragment: layout from getLayoutId(), ButterKnife bindings, then initView(Bundle),
 * which builds the adapter (createAdapter) and loads the first page (requestList, which reads page).
 */
public abstract class HlBaseListFragment<T> extends Fragment {
    /**
     * Captured in onCreateView, so it is null before the view exists.
     */
    public Context mContext;
    public Activity mActivity;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView rvList;
    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    // The same adapter as mAdapter.
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    /**
     * 1-based number of the page being requested or last loaded; requestList reads it.
     */
    public int page = 1;
    /**
     * A page holding fewer items than this is taken as the last page.
     */
    public int pageSize = 20;
    /**
     * clear() rather than dispose() in onDestroyView keeps the container usable, so a recreated
     * view can add new requests to it.
     */
    public CompositeDisposable rxDisposable = new CompositeDisposable();
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    public abstract Observable<CommonResponse<CommonList<T>>> requestList();

    public String getEmptyText() {
        return "暂无数据";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fills refreshLayout and rvList. initView runs later from onViewCreated, so it can rely
        // on them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
        // Both fields hold the one adapter, so subclasses may use either name.
        mAdapter = adapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.bindToRecyclerView(rvList);
        TextView empty = new TextView(mContext);
        empty.setGravity(Gravity.CENTER);
        empty.setText(getEmptyText());
        // The adapter shows this centred text in place of rows whenever its data is empty.
        mAdapter.setEmptyView(empty);
        // Reaching the end of rvList asks for the next page. The adapter calls this again only
        // after loadMoreComplete.
        mAdapter.setOnLoadMoreListener(() -> refresh(false), rvList);
        refreshLayout.setOnRefreshListener(() -> refresh(true));
        // The first page loads with the spinner showing as soon as the view is ready.
        refresh(true);
    }

    /**
     * true: reload from the first page; false: the next page.
     */
    public void refresh(boolean reload) {
        // Events may arrive while the view is gone; the list reloads when it is created again.
        if (getView() == null) {
            return;
        }
        // Set before requestList is called, because the request reads it. For example, page 3 with
        // load more becomes 4, and any reload resets it to 1.
        page = reload ? 1 : page + 1;
        // The spinner is shown only for reload. Load more uses the adapter's footer instead.
        refreshLayout.setRefreshing(reload);
        rxDisposable.add(requestList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        // getData().getList() is passed as is, and onPageLoaded reads its size.
                        onPageLoaded(response.getData().getList(), reload);
                    } else {
                        onPageFailed(reload);
                        // onPageFailed runs first, so the spinner and footer are settled before
                        // the message shows.
                        ToastUtils.showShort(response.getErrorMessage());
                    }
                }, throwable -> {
                    onPageFailed(reload);
                    NetworkErrorHandler.handleThrowable(throwable);
                }));
    }

    public void onPageLoaded(List<T> list, boolean reload) {
        refreshLayout.setRefreshing(false);
        if (reload) {
            // A reload replaces all rows. A later page is appended after the existing ones.
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // With pageSize 20, a page of 12 ends load more for good. A page of exactly 20 calls
        // loadMoreComplete, so the next scroll to the end requests page + 1.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Keeps page at the last loaded page; load more stops until the next refresh.
     */
    public void onPageFailed(boolean reload) {
        refreshLayout.setRefreshing(false);
        if (!reload) {
            // A failed load of page 4 puts page back to 3, so the next load more asks for page 4
            // again. A failed reload leaves page at 1.
            page--;
        }
        // This applies on reload failures too, so load more stays off until a pull-to-refresh
        // succeeds.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are dropped before the views are cleared, so no late result reaches
        // refreshLayout after unbind.
        rxDisposable.clear();
        unbinder.unbind();
    }
}
