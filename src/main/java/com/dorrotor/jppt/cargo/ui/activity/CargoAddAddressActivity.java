/*
 * Form screen that creates, edits or deletes a contact address through CargoApiManager; an address
 * holds a contact name, phone, region and street address with coordinates. start() passes an
 * existing CargoAddress under "data", or null for a new one. An existing address fills the form,
 * enables the toolbar's delete action and supplies the id for an update. The region arrives either
 * as EventBus message 1008 from the address picker, or as a request-code-17 result that also
 * carries coordinates. geocodeRequired records which of these applied last, so on submit the
 * coordinates are either used as stored or looked up first by a GeocodeSearch whose listener does
 * the save.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.api.CargoApiManager;
import cargo.ui.address.AddressGeocodeListener;
import cargo.ui.address.LocationPermissionListener;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.util.PermissionHelper;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.widget.CommonInputView;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.model.result.CargoAddress;
import com.dorrotor.jppt.cargo.model.result.DetailAddressToCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CargoAddAddressActivity extends CargoBaseActivity {

    @BindView(R.id.cvContact)
    public CommonInputView cvContact;
    @BindView(R.id.cvContactPhone)
    public CommonInputView cvContactPhone;
    @BindView(R.id.cvIDCard)
    public CommonInputView cvIDCard;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.cvAddress)
    public CommonInputView cvAddress;
    @BindView(R.id.cvDetailAddress)
    public CommonInputView cvDetailAddress;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.toolbar)
    public HLCommonToolbar toolbar;
    /**
     * The region last picked, as province, city and county codes with their names. Submit sends
     * nothing while this is null.
     */
    public Address selectedAddress;
    /**
     * The address passed in through start(). When it is null a new address is being added: delete
     * stays hidden and submit calls addAddress instead of updateAddress.
     */
    public CargoAddress originalAddress;
    /**
     * These coordinates are sent on submit when geocodeRequired is false. They are filled from
     * originalAddress or from a request-17 result.
     */
    public double latitude;
    public double longitude;

    // true when the coordinates have to be looked up from the entered address before saving
    public boolean geocodeRequired = true;

    /**
     * Starts this screen for a result with request code 16. address may be null when adding a new
     * entry.
     */
    public static void start(Activity activity, CargoAddress address) {
        Intent intent = new Intent(activity, CargoAddAddressActivity.class);
        intent.putExtra("data", address);
        activity.startActivityForResult(intent, 16);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cargo_add_address;
    }

    @Override
    public void initView() {
        originalAddress = (CargoAddress) getIntent().getSerializableExtra("data");
        cvContactPhone.setInputType(CommonInputView.INPUT_TYPE_PHONE);
        toolbar.setRightTextVisible(originalAddress != null);
        cvIDCard.setMaxLength(18);
        if (originalAddress != null) {
            cvContact.setText(originalAddress.getContacts());
            cvContactPhone.setText(originalAddress.getContactsTel());
            // The names are joined with no separators, so province "A", city "B" and county "C"
            // show as "ABC". This text also forms the start of the geocode query.
            cvAddress.setText(originalAddress.getProvince_() + originalAddress.getCity_() + originalAddress.getCounty_());
            cvDetailAddress.setText(originalAddress.getAddress());
            // Rebuilds selectedAddress from the stored codes and names, so submit can send them
            // back even if the region is not picked again.
            selectedAddress = new Address(new AddressBean(originalAddress.getProvince(), originalAddress.getProvince_()),
                    new AddressBean(originalAddress.getCity(), originalAddress.getCity_()),
                    new AddressBean(originalAddress.getCounty(), originalAddress.getCounty_()));
            // The stored coordinates are loaded, but geocodeRequired stays true. As a result,
            // submitting an unchanged edit still looks the coordinates up again.
            latitude = originalAddress.getLat();
            longitude = originalAddress.getLng();
        }
        toolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is shown only for an existing address. This check also guards
                // deleteAddress, which reads originalAddress's id.
                if (originalAddress != null) {
                    new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("确认删除地址信息？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteAddress(CargoAddAddressActivity.this);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * 获取校验结果
     */
    public final String getValidationError() {
        // Returns the message for the first empty required field, checked in form order, or null
        // when all are filled. The ID card field is not checked.
        if (cvContact.isEmpty()) {
            return "请输入联系人";
        }
        if (cvContactPhone.isEmpty()) {
            return "请输入联系人电话";
        }
        if (cvAddress.isEmpty()) {
            return "请选择省市区";
        }
        if (cvDetailAddress.isEmpty()) {
            return "请输入具体地址";
        }
        return null;
    }

    @OnClick({R.id.tvSubmit, R.id.cvAddress, R.id.tvLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cvAddress:
                AddressActivity.start(
                        mContext ,
                        "选择地址",
                        1,
                        false,
                        null,
                        1008,
                        false
                );
                break;
            case R.id.tvLocation:
                PermissionHelper.getInstance().checkPermission(mContext, new LocationPermissionListener(this), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.tvSubmit:
                // TextUtils.isEmpty counts the null returned by getValidationError as passing.
                if (TextUtils.isEmpty(getValidationError())) {
                    CargoAddress cargoAddress = new CargoAddress();
                    cargoAddress.setContacts(cvContact.getInputValue());
                    cargoAddress.setContactsTel(cvContactPhone.getInputValue());
                    cargoAddress.setAddress(cvDetailAddress.getInputValue());

                    // If no region has been picked, the click does nothing and shows no message.
                    if (selectedAddress != null) {
                        cargoAddress.setProvince(selectedAddress.getProvince().getCode());
                        cargoAddress.setProvince_(selectedAddress.getProvince().getName());
                        cargoAddress.setCity(selectedAddress.getCity().getCode());
                        cargoAddress.setCity_(selectedAddress.getCity().getName());
                        cargoAddress.setCounty(selectedAddress.getCounty().getCode());
                        cargoAddress.setCounty_(selectedAddress.getCounty().getName());
                        // Stored coordinates are used only when they arrived with the last region
                        // choice, that is, from a request-17 result. Otherwise they are looked up
                        // first.
                        if (!geocodeRequired) {
                            cargoAddress.setLat(latitude);
                            cargoAddress.setLng(longitude);
                            if (originalAddress != null) {
                                cargoAddress.setId(originalAddress.getId());
                                updateAddress(cargoAddress);
                            } else {
                                addAddress(cargoAddress);
                            }
                        } else {
                            // Look up the coordinates of the entered address; the listener saves it afterwards
                            String addressDetail = cvAddress.getInputValue() + cvDetailAddress.getInputValue();
                            // The progress bar is started here, which is why addAddress and
                            // updateAddress skip starting it while geocodeRequired is true.
                            ProgressDialogManager.startProgressBar(mContext);
                            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
                            geocodeSearch.setOnGeocodeSearchListener(new AddressGeocodeListener(this, cargoAddress));
                            // The query text is the region names followed by the street address,
                            // trimmed of surrounding spaces.
                            GeocodeQuery query = new GeocodeQuery(addressDetail.trim(), "29");
                            geocodeSearch.getFromLocationNameAsyn(query);
                        }
                    }
                } else {
                    // getValidationError is called a second time to get the message to show.
                    showToast(getValidationError());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 with a non-null Intent is handled, and its "data" extra must be a
        // DetailAddressToCode.
        if (requestCode == 17 && data != null) {
            DetailAddressToCode detailAddressToCode = (DetailAddressToCode) data.getSerializableExtra("data");
            if (detailAddressToCode != null) {
                cvAddress.setText(detailAddressToCode.getProvince_() + detailAddressToCode.getCity_() + detailAddressToCode.getCounty_());
                cvDetailAddress.setText(detailAddressToCode.getAddress());
                selectedAddress = new Address(new AddressBean(detailAddressToCode.getProvince(), detailAddressToCode.getProvince_()),
                        new AddressBean(detailAddressToCode.getCity(), detailAddressToCode.getCity_()),
                        new AddressBean(detailAddressToCode.getCounty(), detailAddressToCode.getCounty_()));
                latitude = detailAddressToCode.getLat();
                longitude = detailAddressToCode.getLng();
                // This result brings its own coordinates, so submit can use them without a lookup.
                geocodeRequired = false;
            }
        }
    }

    public final void addAddress(CargoAddress cargoAddress) {
        // When a geocode lookup came before this call, the progress bar is already running, so it
        // is started only in the other case. Either way, the success callback stops it.
        if (!this.geocodeRequired) {
            ProgressDialogManager.startProgressBar(mContext);
        }
        rxDisposable.add(CargoApiManager.getService().addContact(cargoAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    ProgressDialogManager.stopProgressBar();
                    // The server message is shown whether or not the call succeeded. Only success
                    // sets RESULT_OK with loadData true and closes the screen.
                    showToast(entity.getErrorMessage());
                    if (entity.codeSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra("loadData", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, this::handleNetworkError));
    }

    /**
     * Same flow as addAddress, except the address, which carries originalAddress's id, is sent to
     * updateContact.
     */
    public final void updateAddress(CargoAddress cargoAddress) {
        if (!this.geocodeRequired) {
            ProgressDialogManager.startProgressBar(mContext);
        }
        rxDisposable.add(CargoApiManager.getService().updateContact(cargoAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    ProgressDialogManager.stopProgressBar();
                    showToast(entity.getErrorMessage());
                    if (entity.codeSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra("loadData", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, this::handleNetworkError));
    }

    /**
     * Static method that takes the activity explicitly. It needs originalAddress to be non-null,
     * which the delete button's check provides. The id is sent as a string inside a one-element
     * list.
     */
    public static void deleteAddress(CargoAddAddressActivity activity) {
        ProgressDialogManager.startProgressBar(activity.mContext);
        ArrayList<IdRequest> params = new ArrayList<>();
        params.add(new IdRequest(String.valueOf(activity.originalAddress.getId())));
        activity.rxDisposable.add(CargoApiManager.getService().deleteContacts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    ProgressDialogManager.stopProgressBar();
                    activity.showToast(entity.getErrorMessage());
                    if (entity.codeSuccess()) {
                        Intent intent = new Intent();
                        intent.putExtra("loadData", true);
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                }, activity::handleNetworkError));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts the whole activity lifetime so that a region picked in
        // AddressActivity reaches onMessageReceived. It is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        switch (event.what) {
            // 1008 matches the request code passed to AddressActivity.start, and event.obj must be
            // an Address. A newly picked region makes any earlier coordinates stale, so
            // geocodeRequired is set back to true.
            case 1008:
                selectedAddress = (Address) event.obj;
                geocodeRequired = true;
                cvAddress.setText(selectedAddress.getProvince().getName() + selectedAddress.getCity().getName() + selectedAddress.getCounty().getName());
                break;
        }
    }

    /**
     * Static accessors for the activity's mContext and mActivity, for code that holds only a
     * reference to this activity.
     */
    public static Context contextOf(CargoAddAddressActivity activity) {
        return activity.mContext;
    }

    public static Activity activityOf(CargoAddAddressActivity activity) {
        return activity.mActivity;
    }
}
