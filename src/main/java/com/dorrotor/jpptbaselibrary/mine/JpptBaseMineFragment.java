/*
 * Builds the shared 我的 tab. When the view is created it registers on EventBus and asks the backend
 * for the user's roles, forwarding the first one as an event that subclasses handle in their
 * onMessageReceived override. The header's name and phone are refilled from the stored session on
 * every resume. Requests go through the base compositeDisposable.
 */
package com.dorrotor.jpptbaselibrary.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.user.UserHelper;
import com.app.user.UserSession;
import com.blankj.utilcode.util.SizeUtils;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.dorrotor.jpptbaselibrary.R;
import com.dorrotor.jpptbaselibrary.base.JpptBaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: header, the subclass's role section (addCustomView), and the rows for the address book
 * and certification. The app's screens are opened by class name, since a library cannot
 * name them.
 */
public class JpptBaseMineFragment extends JpptBaseFragment {

    @BindView(R.id.mineHead)
    public MineHeadView mineHead;
    @BindView(R.id.llMineCustom)
    public LinearLayout llCustom;

    @Override
    public int getLayoutId() {
        return R.layout.jppt_fragment_mine;
    }

    /**
     * Registers on EventBus for the whole class chain, so subclasses get their events without
     * registering themselves.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration needs at least one @Subscribe method on the class; the empty base
        // onMessageReceived supplies it, so subclasses without handlers still register.
        EventBus.getDefault().register(this);
        loadRoles();
    }

    @Override
    public void onResume() {
        super.onResume();
        UserSession session = UserHelper.getSession();
        // Without a session the header keeps whatever it showed before.
        if (session != null) {
            mineHead.tvName.setText(session.getRealname());
            mineHead.tvPhone.setText(session.getPhone());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super mirrors the register in initView, which runs again each time
        // the view is recreated, so a recreated view never registers twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Posts the first of the user's roles as event 4; the subclass shows it and adds its section.
     */
    public final void loadRoles() {
        // The request goes into the base container, so it is dropped if the view is destroyed
        // before the answer arrives.
        compositeDisposable.add(ApiClient.getService().rolesListAndInfoQuery("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed code, missing data or an empty role list posts nothing.
                    if (response.codeSuccess() && response.getData() != null
                            && !ListUtil.isEmpty(response.getData().getUserRoles())) {
                        EventBus.getDefault().post(new MessageEvent(4, response.getData().getUserRoles().get(0)));
                    }
                }, NetworkErrorHandler::handleThrowable));
    }

    /**
     * Adds a section below the header; topMargin is in dp (negative overlaps the header).
     */
    public void addCustomView(View view, int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // dp2px converts with the screen density, e.g. 8 dp becomes 16 px at density 2.
        params.topMargin = SizeUtils.dp2px(topMargin);
        // Sections stack in the order they are added.
        llCustom.addView(view, params);
    }

    /**
     * The base handles no event itself; subclasses override and call super.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @OnClick({R.id.tvMineAddress, R.id.tvMineCertification})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The targets are named by string, so renaming or moving those activities breaks these
        // rows at runtime with ActivityNotFoundException rather than at compile time.
        if (id == R.id.tvMineAddress) {
            // Without the "choose" extra the address book opens for editing and deleting.
            startActivity(new Intent().setClassName(mContext, "com.dorrotor.jppt.cargo.ui.activity.CargoAddressListActivity"));
        } else if (id == R.id.tvMineCertification) {
            startActivity(new Intent().setClassName(mContext, "com.dorrotor.jppt.cargo.certification.CargoMemberTypeActivity"));
        }
    }
}
