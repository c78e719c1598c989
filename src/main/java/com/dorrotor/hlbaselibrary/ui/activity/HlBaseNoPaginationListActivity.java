/*
 * Base activity for a list that arrives whole in one response: subclasses supply the adapter and
 * the Observable, and this class wires them to rvList. initView needs rvList and stateLayout
 * already bound, because it uses both directly. refreshList is the only loading path: it
 * subscribes on an io thread, handles the result on the main thread, and keeps the subscription in
 * the inherited rxDisposable. stateLayout is the only place where the outcome shows: content,
 * empty or error with a message.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.CommonResponse;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.hlbaselibrary.widget.StateLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * List screen that gets the whole list in one response (getListRequest). initView builds the
 * adapter and, if loadOnCreate(), loads the list; stateLayout shows loading / empty / error.
 */
public abstract class HlBaseNoPaginationListActivity<T> extends HLBaseActivity {
    public RecyclerView rvList;
    public StateLayout stateLayout;
    public HLCommonToolbar toolbar;
    public BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    public int page = 1;
    public int pageSize = 20;

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    public abstract Observable<CommonResponse<List<T>>> getListRequest();

    /**
     * Return false to show an empty adapter until the subclass calls refreshList itself, for
     * example after it has read its own arguments.
     */
    public boolean loadOnCreate() {
        return true;
    }

    @Override
    public void initView() {
        listAdapter = createAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Attaches the adapter to rvList, so it must come after createAdapter and after rvList is
        // bound.
        listAdapter.bindToRecyclerView(rvList);
        if (loadOnCreate()) {
            refreshList(true);
        }
    }

    /**
     * Loads the list again; showLoading shows the progress state meanwhile.
     */
    public void refreshList(boolean showLoading) {
        // With false, stateLayout keeps its current state, so the old list stays visible until the
        // response replaces it.
        if (showLoading) {
            stateLayout.setState(StateLayout.STATE_LOADING);
        }
        // getListRequest is called anew on each refresh, so each call builds a fresh request.
        // Adding the subscription to rxDisposable lets the base activity drop pending results
        // together with its other requests.
        rxDisposable.add(getListRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        // Replaces the whole list, so a refresh never duplicates rows. The empty
                        // test on the next lines reads the adapter's data rather than the raw
                        // response.
                        listAdapter.setNewData(response.getData());
                        // The text is set before the state so that an empty result shows this
                        // message and not an error message left from an earlier failure.
                        stateLayout.setText("暂无数据");
                        stateLayout.setState(listAdapter.getData().isEmpty() ? StateLayout.STATE_EMPTY : StateLayout.STATE_CONTENT);
                    } else {
                        // A reply that arrived but failed shows the server's own message in the
                        // error state.
                        stateLayout.setText(response.getErrorMessage());
                        stateLayout.setState(StateLayout.STATE_ERROR);
                    }
                }, throwable -> {
                    stateLayout.setText("加载失败");
                    stateLayout.setState(StateLayout.STATE_ERROR);
                    // Runs after the error state is set, so the screen reflects the failure
                    // whatever the base handler then does.
                    handleNetworkError(throwable);
                }));
    }
}
