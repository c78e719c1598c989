/*
 * Adds role-specific rows to the account screen and keeps a contract lock indicator current. A
 * role event with what 4 stores the role in CargoSession and inflates one of two sections, whose
 * rows send taps back to onClick. onResume queries contracts and shows the lock on orderView when
 * any come back. orderView stays null until a role event of classification 0 or 1 arrives, so
 * results received before that are dropped.
 */
package com.dorrotor.jppt.cargo.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnLongClick;

import app.network.api.CargoApiManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dorrotor.hlbaselibrary.bankcard.activity.BankCardListActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.BillingInfoListActivity;
import com.dorrotor.hlbaselibrary.debug.ui.DebugActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.widget.CargoMineOrderView;
import com.dorrotor.jpptbaselibrary.mine.JpptBaseMineFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Account screen whose extra section depends on the user's role. The fragment is also the click
 * listener for the rows in that section.
 */
public class CargoMineFragment extends JpptBaseMineFragment  implements View.OnClickListener {

    /**
     * Order widget taken from the first inflated role section; later role events inflate a new
     * section but keep this instance.
     */
    public CargoMineOrderView orderView;

    @Override
    public void onClick(View v) {
        // The team bank row calls BankCardListActivity.start with 0 and the organisation bank row
        // with 1; the seller row opens the billing info list, and other ids are ignored.
        switch (v.getId()){
            case R.id.ll_team_bank_info:
                BankCardListActivity.start(mContext,0);
                break;
            case R.id.ll_org_bank_info:
                BankCardListActivity.start(mContext,1);
                break;
            case R.id.ll_seller_info:
                ActivityUtils.startActivity(BillingInfoListActivity.class);
                break;
        }
    }

    @OnLongClick(R.id.iv_my_avatar)
    public void onLongClickAvatar(){
        // Only debuggable builds open the debug screen; in release builds the long press does
        // nothing.
        if (AppUtils.isAppDebug()){
            ActivityUtils.startActivity(DebugActivity.class);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        // Only what 4 is handled here; obj must then be a UserRolesBean, or the cast throws
        // ClassCastException.
        if (messageEvent.what==4){
            RolesAndInfoResult.UserRolesBean roles = (RolesAndInfoResult.UserRolesBean) messageEvent.obj;
            mineHead.getTvRoles().setText(roles.getText());
            app.core.common.util.helper.CargoSession.setCurrentMember(roles);
            // Classification 1 adds the cargo section with seller and organisation bank rows, 0
            // adds the truck section with the team bank row, and any other value adds nothing.
            switch (roles.getData().getUserClassify()){
                case 1:
                    View cargoMineView= LayoutInflater.from(mContext).inflate(R.layout.inflate_cargo_mine,null);
                    if (orderView==null) {
                        orderView = cargoMineView.findViewById(R.id.cmoView);
                    }
                    LinearLayout llSellerInfo=cargoMineView.findViewById(R.id.ll_seller_info);
                    LinearLayout llOrgBankInfo=cargoMineView.findViewById(R.id.ll_org_bank_info);
                    llSellerInfo.setOnClickListener(this);
                    llOrgBankInfo.setOnClickListener(this);
                    addCustomView(cargoMineView,-15);
                    break;
                case 0:
                    View truckMineView=LayoutInflater.from(mContext).inflate(R.layout.inflate_truck_mine,null);
                    if (orderView==null) {
                        orderView = truckMineView.findViewById(R.id.cmoView);
                    }
                    LinearLayout llTeamBankInfo=truckMineView.findViewById(R.id.ll_team_bank_info);
                    llTeamBankInfo.setOnClickListener(this);
                    addCustomView(truckMineView,-15);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //是否红锁显示
        HashMap<String, Object> map = new HashMap<>();
        // Each resume sends a fresh request for the first page of 20 contracts with cargoStatus
        // "40"; only whether that page is empty is used.
        map.put("page", 1);
        map.put("pageSize", 20);
        map.put("cargoStatus", "40");

        // The call runs on the IO scheduler and delivers on the main thread so the view can be
        // touched. It is added to compositeDisposable, and errors go to NetworkErrorHandler.
        compositeDisposable.add(CargoApiManager.getService()
                .queryContracts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe((response) -> {
                    // Skipped while no role section has supplied orderView.
                    if (orderView != null) {
                        orderView.setRedNetSignLockShow(!ListUtil.isEmpty(response.getData().getList()));
                    }

                }, NetworkErrorHandler::handleThrowable));
    }
}
