/*
 * Generic paged list: a subclass supplies the adapter and the request for the current page.
 * loadData moves page, runs the request on the io scheduler and passes the result to onPageLoaded
 * or onPageFailed. Those two stop the spinner and tell the adapter whether more pages remain.
 * refreshLayout and rvList are never assigned here, so view binding must have filled them before
 * initView.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.CommonList;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Paged list screen: pull to refresh, load more, 1-based page of pageSize rows. initView builds
 * the adapter (createAdapter) and loads the first page (createRequest, which reads page).
 */
public abstract class HlBaseListActivity<T> extends HLBaseActivity {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView rvList;
    public HLCommonToolbar toolbar;
    public BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    /**
     * 1-based current page; createRequest reads it, so loadData changes it before each request.
     */
    public int page = 1;
    /**
     * Also serves as the end-of-data threshold: a page shorter than this marks the last one.
     */
    public int pageSize = 20;

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    public abstract Observable<CommonResponse<CommonList<T>>> createRequest();

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_base_list;
    }

    @Override
    public void initView() {
        listAdapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter.bindToRecyclerView(rvList);
        TextView empty = new TextView(mContext);
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无数据");
        listAdapter.setEmptyView(empty);
        listAdapter.setOnLoadMoreListener(() -> loadData(false), rvList);
        refreshLayout.setOnRefreshListener(() -> loadData(true));
        loadData(true);
    }

    /**
     * true: reload from the first page; false: the next page.
     */
    public void loadData(boolean refresh) {
        // For example, after pages 1 and 2 a load more asks for page 3, while a refresh goes back
        // to 1.
        page = refresh ? 1 : page + 1;
        // A load more shows no pull spinner, because the adapter shows its own footer instead.
        refreshLayout.setRefreshing(refresh);
        rxDisposable.add(createRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        // The list is used as it comes, so a success response must carry data with
                        // a non-null list.
                        onPageLoaded(response.getData().getList(), refresh);
                    } else {
                        onPageFailed(refresh);
                        showToast(response.getErrorMessage());
                    }
                }, throwable -> {
                    onPageFailed(refresh);
                    handleNetworkError(throwable);
                }));
    }

    public void onPageLoaded(List<T> list, boolean refresh) {
        refreshLayout.setRefreshing(false);
        if (refresh) {
            // A refresh replaces every row, and a load more appends.
            listAdapter.setNewData(list);
        } else {
            listAdapter.addData(list);
        }
        // With pageSize 20, a page of 20 rows means more may exist and a page of 13 means the end;
        // a full last page therefore costs one more request, which returns fewer rows and ends
        // loading.
        if (list.size() < pageSize) {
            listAdapter.loadMoreEnd();
        } else {
            listAdapter.loadMoreComplete();
        }
    }

    /**
     * Keeps page at the last loaded page; load more stops until the next refresh.
     */
    public void onPageFailed(boolean refresh) {
        refreshLayout.setRefreshing(false);
        if (!refresh) {
            page--;
        }
        listAdapter.loadMoreEnd();
    }
}
