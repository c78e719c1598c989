/*
 * Collects a platform cargo listing through a form, either blank or prefilled from a
 * PlatformSource passed in the start intent, and sends it to the server. Each picker field keeps
 * its chosen value as the view's tag (a dictionary entry, an address, a transport type, a Date or
 * the carrier list), and the release button reads those tags back into a fresh PlatformSource. All
 * dictionary pickers share one bottom dialog whose data and click callback are swapped each time
 * it opens. Addresses and carriers come back through EventBus events 22 and 33, and the transport
 * type comes back through onActivityResult with request code 700. On release, a truck route search
 * between the two coordinates runs asynchronously with the built object handed to its listener,
 * and submitPlatformSource posts an object to addPlatformSource.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.common.util.helper.CargoSession;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.core.base.constant.ApiConstants;
import app.network.source.api.CombinationApiClient;
import app.network.api.CargoApiManager;
import app.cargo.source.listener.ConsignorAuthHandler;
import app.cargo.source.listener.DistributeErrorHandler;
import app.cargo.source.listener.DistributeIdentityErrorHandler;
import app.cargo.source.listener.DistributeSubmitHandler;
import app.cargo.source.listener.DouDiCheckedListener;
import app.cargo.source.listener.EmptyRadioGroupListener;
import app.cargo.source.listener.FreightVolumeWatcher;
import app.cargo.source.listener.SelfBillingCheckedListener;
import app.cargo.source.listener.TruckRouteSearchListener;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.dorrotor.jppt.cargo.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.baselibrary.utils.TimeUtil;
import com.dorrotor.hlbaselibrary.dialog.DictListBottomDialog;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.DictHelper;
import com.dorrotor.hlbaselibrary.util.HLRegexUtil;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.TimePickerViewHelper;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.model.result.CargoAddress;
import com.dorrotor.jppt.cargo.ui.activity.CargoAddressListActivity;
import com.dorrotor.jppt.cargo.ui.widget.CargoInputView;
import com.dorrotor.jppt.cargo.ui.widget.CargoRevealSwitchButton;
import com.dorrotor.jpptbaselibrary.activity.TransportTypeSelectActivity;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.Carrier;
import com.dorrotor.jpptbaselibrary.model.CarrierInfo;
import com.dorrotor.jpptbaselibrary.model.PlatformSource;
import com.dorrotor.jpptbaselibrary.model.TransportType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributePlatformSourceActivity extends JpptBaseActivity implements OnTimeSelectListener {

    /**
     * Shows the progress bar, then calls addPlatformSource on an io thread and delivers the
     * outcome on the main thread. Success goes to DistributeSubmitHandler and errors go to
     * DistributeErrorHandler. The subscription is added to the activity's rxDisposable, so it is
     * held with the activity's other requests. It is static and takes the activity explicitly, so
     * any holder of the activity and a built PlatformSource can call it.
     */
    public static void submitPlatformSource(DistributePlatformSourceActivity activity, PlatformSource it) {
        ProgressDialogManager.startProgressBar(activity.mContext);
        activity.rxDisposable.add(CargoApiManager.getService().addPlatformSource(it).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DistributeSubmitHandler(activity), new DistributeErrorHandler(activity)));
    }

    @BindView(R.id.cargoTitleBar)
    public HLCommonToolbar cargoTitleBar;
    @BindView(R.id.cvName)
    public CargoInputView cvName;
    @BindView(R.id.cvTotalPrice)
    public CargoInputView cvTotalPrice;
    @BindView(R.id.cvFreight)
    public CargoInputView cvFreight;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.cvTotalAmount)
    public CargoInputView cvTotalAmount;
    @BindView(R.id.cvOrigin)
    public CargoInputView cvOrigin;
    @BindView(R.id.cvDestination)
    public CargoInputView cvDestination;
    @BindView(R.id.cvTransportType)
    public CargoInputView cvTransportType;
    @BindView(R.id.cvTransportLossType)
    public CargoInputView cvTransportLossType;
    @BindView(R.id.cvTransportLoss)
    public CargoInputView cvTransportLoss;
    @BindView(R.id.cvSettlementMethod)
    public CargoInputView cvSettlementMethod;
    @BindView(R.id.cvInsuranceMethod)
    public CargoInputView cvInsuranceMethod;
    @BindView(R.id.cvChargeBasis)
    public CargoInputView cvChargeBasis;
    @BindView(R.id.cvBillingAuthority)
    public CargoInputView cvBillingAuthority;
    @BindView(R.id.llDouDi)
    public LinearLayout llDouDi;
    @BindView(R.id.cvDouDi)
    public CargoInputView cvDouDi;
    @BindView(R.id.cvDouDiFreightVolume)
    public CargoInputView cvDouDiFreightVolume;
    @BindView(R.id.cvDealType)
    public CargoInputView cvDealType;
    @BindView(R.id.cbContract)
    public CheckBox cbContract;

    @BindView(R.id.rbEntire)
    public RadioButton rbEntire;
    @BindView(R.id.rbNoEntire)
    public RadioButton rbNoEntire;
    @BindView(R.id.rgEntire)
    public RadioGroup rgEntire;
    @BindView(R.id.cvSpecialRequirements)
    public CargoInputView cvSpecialRequirements;

    @BindView(R.id.sbDouDi)
    public CargoRevealSwitchButton sbDouDi;
    @BindView(R.id.rbPlatformBilling)
    public RadioButton rbPlatformBilling;
    @BindView(R.id.rbSelfBilling)
    public RadioButton rbSelfBilling;
    @BindView(R.id.rgTop)
    public RadioGroup rgTop;
    @BindView(R.id.tvContract)
    public TextView tvContract;
    @BindView(R.id.btRelease)
    public TextView btRelease;

    /**
     * Dictionaries are loaded once in initView. Every default value on the form is item 0 of its
     * dictionary unless a stored source or the user classify overrides it. The indexes used later
     * (items 0, 1) assume each list has at least that many entries.
     */
    public DictionaryResult billingTypeDict, allTransportDict, volumeUnitDict, lossTypeDict,
            settleTypeDict, insureTypeDict, chargingBasisDict, settleAuthDict, transactionTypeDict;

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Reused by every dictionary field. Each open calls setData and assigns a new
     * onItemClickListener before show(), so a pick only ever updates the field that opened the
     * dialog last.
     */
    public DictListBottomDialog dictDialog;
    /**
     * Holds the stored listing when editing, or an empty PlatformSource otherwise. Submit builds
     * its own new object and does not reuse this one.
     */
    public PlatformSource platformSource;
    public TimePickerView timePickerView;
    /**
     * Set to true before the address list opens for the loading place, and to false for the
     * unloading place. Event 22 reads it to decide which field receives the address.
     */
    public boolean selectingOrigin;
    /**
     * cvDealType's picker does nothing while this is empty. When it equals "0", the first
     * transaction type is removed from the list before it is shown.
     */
    public String shipperType;
    /**
     * Shared by the carrier picker launch, the cvDouDi tag and joinSelectedCarriers. Event 33
     * replaces the whole list rather than merging into it.
     */
    public List<CarrierInfo> selectedCarriers = new ArrayList<>();

    /**
     * The listing is stored under the key "PlatformSource", the same key initView reads with
     * getSerializableExtra. Passing null gives a blank form.
     */
    public static void start(Context context, PlatformSource platformSource) {
        Intent intent = new Intent(context, DistributePlatformSourceActivity.class);
        intent.putExtra("PlatformSource", platformSource);
        context.startActivity(intent);
    }

    /**
     * Builds a comma-separated string of carrier real names (when names is true) or user ids (when
     * false), in list order. Every entry adds a trailing comma, and the final deleteCharAt removes
     * the last one. For example, two carriers with ids 11 and 12 give "11,12". An empty list
     * returns "" before the builder is used, so deleteCharAt is never called on an empty builder.
     */
    public final String joinSelectedCarriers(boolean names) {
        if (ListUtil.isEmpty(selectedCarriers)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (CarrierInfo carrier : selectedCarriers) {
            if (names) {
                result.append(carrier.getRealname())
                        .append(",");
            } else {
                result.append(carrier.getUserId())
                        .append(",");
            }
        }
        return result.deleteCharAt(result.length() - 1).toString();
    }

    @Override
    public void initView() {

        billingTypeDict = DictHelper.getInstance().get("MtBillingType");
        allTransportDict = DictHelper.getInstance().get("MtAllTransportFlag");
        volumeUnitDict = DictHelper.getInstance().get("MtVolumeUnit");
        lossTypeDict = DictHelper.getInstance().get("MtLossType");
        settleTypeDict = DictHelper.getInstance().get("MtSettleType");
        insureTypeDict = DictHelper.getInstance().get("MtInsureType");
        chargingBasisDict = DictHelper.getInstance().get("MtChargingBasis");
        settleAuthDict = DictHelper.getInstance().get("MtSettleAuth");
        transactionTypeDict = DictHelper.getInstance().get("MtTransactionType");

        // Only these three dictionaries are checked before their items are read. When any of them
        // is null, the activity shows a toast and closes before building views.
        if (billingTypeDict == null || allTransportDict == null || volumeUnitDict == null) {
            showToast("参数获取错误");
            finish();
            return;
        }
        dictDialog = new DictListBottomDialog(mContext);
        // The picker opens on today and cannot go earlier than today. endCalendar gives it a
        // far-off upper bound.
        Calendar startCalendar = Calendar.getInstance(Locale.getDefault());
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2200, Calendar.DECEMBER, 31);

        // options of the date picker used for the loading start and end dates
        PickerOptions pickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        pickerOptions.context = mContext;
        pickerOptions.timeSelectListener = this;
        pickerOptions.isDialog = true;
        pickerOptions.date = startCalendar;
        pickerOptions.startDate = startCalendar;
        pickerOptions.endDate = endCalendar;
        // Only year, month and day columns are shown, so a picked Date carries no chosen time of
        // day.
        pickerOptions.type = new boolean[]{true, true, true, false, false, false};
        pickerOptions.isCenterLabel = false;
        pickerOptions.dividerColor = getResources().getColor(R.color.colorPrimary);
        // Keeps the picker in a field so that onClick can show it for either date view.
        // onTimeSelect receives the view it was shown for.
        TimePickerViewHelper.setDialogFromBottom(timePickerView = new TimePickerView(pickerOptions));

        // The listing comes only from the start intent. When the extra is missing, the form stays
        // on its defaults.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("PlatformSource") != null) {
                platformSource = (PlatformSource) getIntent().getSerializableExtra("PlatformSource");
            }
        }
        // The watcher fires on every setText and tests the tag in place at that moment: the old
        // one where the text is set before its tag, the new one in the settlement picker, which
        // sets the tag first. A null tag ends it early. A settlement id of "2" forces insurance
        // to the second insure type.
        cvSettlementMethod.getTvInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (cvSettlementMethod.getTag() == null) return;
                if (((DictionaryResult.Dictionary) cvSettlementMethod.getTag()).getId().equals("2")) {
                    cvInsuranceMethod.setText(insureTypeDict.getItems().get(1).getText());
                    cvInsuranceMethod.setTag(insureTypeDict.getItems().get(1));
                }
            }
        });

        cvTotalPrice.setInputType(6);
        cvTotalAmount.setInputType(6);
        cvFreight.setInputType(2);
        cvTransportLoss.setInputType(6);
        cvDouDiFreightVolume.setInputType(6);
        // The outward volume starts at "0", so it is never empty when the appointed-carrier switch
        // is turned on.
        cvDouDiFreightVolume.setText("0");

        // The billing radio buttons carry their dictionary items as tags. Submit sends the id of
        // whichever button is checked.
        rbPlatformBilling.setTag(billingTypeDict.getItems().get(0));
        rbSelfBilling.setTag(billingTypeDict.getItems().get(1));

        // The mapping is crossed: rbEntire holds item 1 and rbNoEntire holds item 0 of
        // MtAllTransportFlag.
        rbEntire.setTag(allTransportDict.getItems().get(1));
        rbNoEntire.setTag(allTransportDict.getItems().get(0));

        // The freight suffix is "元/" followed by the unit text. The unit dictionary itself is kept
        // on the total amount's suffix view. Submit reads that tag for the volume unit, and the
        // loss suffix copies its text.
        cvFreight.setSuffixText("元/" + volumeUnitDict.getItems().get(0).getText());
        cvTotalAmount.setSuffixText(volumeUnitDict.getItems().get(0).getText());
        cvTotalAmount.getSuffixText().setTag(volumeUnitDict.getItems().get(0));

        // The switch's tag holds an MtAppointFlag item, item 0 here. Submit sends that item's id
        // as the appoint-transport flag.
        sbDouDi.setTag(DictHelper.getInstance().get("MtAppointFlag").getItems().get(0));
        cvTransportLossType.setText(lossTypeDict.getItems().get(0).getText());
        cvTransportLossType.setTag(lossTypeDict.getItems().get(0));

        cvSettlementMethod.setText(settleTypeDict.getItems().get(0).getText());
        cvSettlementMethod.setTag(settleTypeDict.getItems().get(0));

        cvInsuranceMethod.setText(insureTypeDict.getItems().get(0).getText());
        cvInsuranceMethod.setTag(insureTypeDict.getItems().get(0));

        cvChargeBasis.setText(chargingBasisDict.getItems().get(0).getText());
        cvChargeBasis.setTag(chargingBasisDict.getItems().get(0));

        cvBillingAuthority.setText(settleAuthDict.getItems().get(0).getText());
        cvBillingAuthority.setTag(settleAuthDict.getItems().get(0));

        cvDealType.setText(transactionTypeDict.getItems().get(0).getText());
        cvDealType.setTag(transactionTypeDict.getItems().get(0));

        // With no stored listing, a blank object is created and every field keeps the dictionary
        // defaults set above.
        if (platformSource == null) {
            platformSource = new PlatformSource();
        } else {
            if (platformSource.isPlatformBilling()) {
                rbPlatformBilling.setChecked(true);
                rbSelfBilling.setChecked(false);
            } else {
                rbPlatformBilling.setChecked(false);
                rbSelfBilling.setChecked(true);
            }

            cvName.setText(platformSource.getCargoName());

            // The stored total value is divided by 10000 for display, and submit multiplies by
            // 10000 again. For example, a stored 250000.0 shows as 25 after subZeroAndDot, and an
            // entered 25 is sent back as 250000.0.
            cvTotalPrice.setText(HLRegexUtil.subZeroAndDot(platformSource.getTotalValue() / 10000 + ""));
            cvFreight.setText(HLRegexUtil.subZeroAndDot(platformSource.getUnitPrice() + ""));
            cvFreight.setSuffixText("元/" + platformSource.getVolumeUnit_());
            cvTotalAmount.setText(HLRegexUtil.subZeroAndDot(platformSource.getFreightVolume() + ""));
            cvTotalAmount.setSuffixText(platformSource.getVolumeUnit_());
            // The unit tag is rebuilt from the stored id and text, so submit and the loss suffix
            // read the listing's own unit rather than the dictionary default.
            cvTotalAmount.getSuffixText().setTag(new DictionaryResult.Dictionary(platformSource.getVolumeUnit(), platformSource.getVolumeUnit_()));

            cvOrigin.setText(platformSource.getDeliveryContacts() + "\n" + platformSource.getDeliveryProvince_() + platformSource.getDeliveryCity_() + platformSource.getDeliveryCounty_() + platformSource.getDeliveryAddress());

            // The stored loading address is rebuilt as a CargoAddress and set as the tag, in the
            // same shape an address pick produces. Submit and the route search then read it as if
            // it had been picked.
            CargoAddress cargoAddres = new CargoAddress();
            cargoAddres.setProvince(platformSource.getDeliveryProvince());
            cargoAddres.setProvince_(platformSource.getDeliveryProvince_());
            cargoAddres.setCity(platformSource.getDeliveryCity());
            cargoAddres.setCity_(platformSource.getDeliveryCity_());
            cargoAddres.setCounty(platformSource.getDeliveryCounty());
            cargoAddres.setCounty_(platformSource.getDeliveryCounty_());
            cargoAddres.setAddress(platformSource.getDeliveryAddress());
            cargoAddres.setContacts(platformSource.getDeliveryContacts());
            cargoAddres.setContactsIdCard(platformSource.getDeliveryContactsIdCard());
            cargoAddres.setContactsTel(platformSource.getDeliveryContactsTel());
            cargoAddres.setLat(platformSource.getDeliveryLat());
            cvOrigin.setTag(cargoAddres);

            cargoAddres.setLng(platformSource.getDeliveryLng());
            cvDestination.setText(platformSource.getReceivingContacts() + "\n" + platformSource.getReceivingProvince_() + platformSource.getReceivingCity_() + platformSource.getReceivingCounty_() + platformSource.getReceivingAddress());

            cargoAddres = new CargoAddress();
            cargoAddres.setProvince(platformSource.getReceivingProvince());
            cargoAddres.setProvince_(platformSource.getReceivingProvince_());
            cargoAddres.setCity(platformSource.getReceivingCity());
            cargoAddres.setCity_(platformSource.getReceivingCity_());
            cargoAddres.setCounty(platformSource.getReceivingCounty());
            cargoAddres.setCounty_(platformSource.getReceivingCounty_());
            cargoAddres.setAddress(platformSource.getReceivingAddress());
            cargoAddres.setContacts(platformSource.getReceivingContacts());
            cargoAddres.setContactsIdCard(platformSource.getReceivingContactsIdCard());
            cargoAddres.setContactsTel(platformSource.getReceivingContactsTel());
            cargoAddres.setLat(platformSource.getReceivingLat());
            cargoAddres.setLng(platformSource.getReceivingLng());
            cvDestination.setTag(cargoAddres);

            // A TransportType is rebuilt from the stored codes. An empty vehicle or ship text is
            // replaced with a fallback label, so the field text never shows an empty type name.
            TransportType transportType = new TransportType();
            transportType.setTransCode(platformSource.getTransportType());
            if (TextUtils.isEmpty(platformSource.getVehicleType_())) {
                transportType.setCarText("车型不限");
            } else {
                transportType.setCarText(platformSource.getVehicleType_());
            }
            transportType.setCarCode(platformSource.getVehicleType());
            transportType.setShipCode(platformSource.getShipType());
            if (TextUtils.isEmpty(platformSource.getShipType_())) {
                transportType.setShipText("船型不限");
            } else {
                transportType.setShipText(platformSource.getShipType_());
            }
            cvTransportType.setText(transportType.getCurrentTransportTypeString() + " " + transportType.getCurrentVehicleTypeString());
            cvTransportType.setTag(transportType);

            cvTransportLossType.setText(platformSource.getLossType_());
            cvTransportLossType.setTag(new DictionaryResult.Dictionary(platformSource.getLossType(), platformSource.getLossType_()));
            // Loss type id "1" is shown in per-mille. A stored 0.002 becomes 2 with the "‰"
            // suffix. Any other type shows the raw value with the volume unit text as its suffix.
            // That unit is read from the tag set a few lines above, so this must stay after that
            // line.
            if (platformSource.getLossType().equals("1")) {
                cvTransportLoss.setText(HLRegexUtil.subZeroAndDot(platformSource.getTransportLoss() * 1000 + ""));
                cvTransportLoss.setSuffixText("‰");
            } else {
                cvTransportLoss.setText(HLRegexUtil.subZeroAndDot(platformSource.getTransportLoss() + ""));
                cvTransportLoss.setSuffixText(((DictionaryResult.Dictionary) cvTotalAmount.getSuffixText().getTag()).getText());
            }
            // Exactly one of the two buttons is checked, matching the stored flag. Submit depends
            // on one of them being checked to set the all-transport flag.
            if (platformSource.isAllTransport()) {
                rbEntire.setChecked(true);
                rbNoEntire.setChecked(false);
            } else {
                rbEntire.setChecked(false);
                rbNoEntire.setChecked(true);
            }

            cvSettlementMethod.setText(platformSource.getSettleType_());
            cvSettlementMethod.setTag(new DictionaryResult.Dictionary(platformSource.getSettleType(), platformSource.getSettleType_()));

            cvInsuranceMethod.setText(platformSource.getInsureType_());
            cvInsuranceMethod.setTag(new DictionaryResult.Dictionary(platformSource.getInsureType(), platformSource.getInsureType_()));

            cvChargeBasis.setText(platformSource.getChargingBasis_());
            cvChargeBasis.setTag(new DictionaryResult.Dictionary(platformSource.getChargingBasis(), platformSource.getChargingBasis_()));

            cvBillingAuthority.setText(platformSource.getSettleAuth_());
            cvBillingAuthority.setTag(new DictionaryResult.Dictionary(platformSource.getSettleAuth(), platformSource.getSettleAuth_()));
            // Stored carriers are converted into the same list that cvDouDi is tagged with and
            // that joinSelectedCarriers reads.
            if (platformSource.isAppointTransport()) {
                sbDouDi.setChecked(true);
                sbDouDi.setTag(DictHelper.getInstance().get("MtAppointFlag").getItems().get(1));
                // Each stored Carrier is converted and appended to selectedCarriers. The list
                // starts empty here, so the field shows only the stored carriers.
                for (Carrier carrier : platformSource.getAppointCarriers()) {
                    selectedCarriers.add(carrier.transformIntoCarrierInfo());
                }
                cvDouDi.setTag(selectedCarriers);
                cvDouDi.setText(joinSelectedCarriers(true));
                llDouDi.setVisibility(View.VISIBLE);
            } else {
                llDouDi.setVisibility(View.GONE);
                sbDouDi.setChecked(false);
            }

            cvDealType.setText(platformSource.getTransactionType_());
            cvDealType.setTag(new DictionaryResult.Dictionary(platformSource.getTransactionType(), platformSource.getTransactionType_()));

            cvSpecialRequirements.setText(platformSource.getRemark());
        }

        // userClassify 0 forces self billing together with settlement item 1 and insurance item 1.
        // userClassify 1 forces platform billing. This runs after the stored values, so it
        // overrides the billing choice and, for classify 0, the settlement and insurance of a
        // stored listing.
        if (CargoSession.getLoginData().getUserInfo().getUserClassify() == 0) {  //个人货方
            rbPlatformBilling.setChecked(false);
            rbSelfBilling.setChecked(true);

            // 结算方式--- 自主结算
            cvSettlementMethod.setText(settleTypeDict.getItems().get(1).getText());
            cvSettlementMethod.setTag(settleTypeDict.getItems().get(1));

            cvInsuranceMethod.setText(insureTypeDict.getItems().get(1).getText());
            cvInsuranceMethod.setTag(insureTypeDict.getItems().get(1));

        } else if (CargoSession.getLoginData().getUserInfo().getUserClassify() == 1) { //企业货方
            rbPlatformBilling.setChecked(true);
            rbSelfBilling.setChecked(false);
        }

        rgTop.setOnCheckedChangeListener(new SelfBillingCheckedListener(DistributePlatformSourceActivity.this));
        // Tapping the unit text next to the total amount opens the volume unit picker.
        cvTotalAmount.setSuffixTextClick(this::showVolumeUnitDialog);

        sbDouDi.setOnCheckedChangeListener(new DouDiCheckedListener(DistributePlatformSourceActivity.this));
        rgEntire.setOnCheckedChangeListener(new EmptyRadioGroupListener(DistributePlatformSourceActivity.this));
        cvDouDiFreightVolume.getInput().addTextChangedListener(new FreightVolumeWatcher(DistributePlatformSourceActivity.this));

        // The form is fully set up before this check. Without a current member, the activity shows
        // a toast and closes instead of sending the query.
        if (CargoSession.getCurrentMember() == null || CargoSession.getCurrentMember().getData() == null) {
            showToast("未获取到身份角色信息");
            finish();
            return;
        }
        // The member is queried with its id under "cargoMemberId". ConsignorAuthHandler handles
        // the result and DistributeIdentityErrorHandler handles errors, both on the main thread.
        ProgressDialogManager.startProgressBar(mContext);
        HashMap<String, Object> params = new HashMap<>();
        params.put("cargoMemberId", CargoSession.getCurrentMember().getData().getId());

        rxDisposable.add(CombinationApiClient.getService().queryCargoMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsignorAuthHandler(DistributePlatformSourceActivity.this), new DistributeIdentityErrorHandler(DistributePlatformSourceActivity.this)));
    }

    /**
     * Picking a unit updates three things together: the total amount suffix and its tag, the
     * freight suffix ("元/" plus the unit text), and the loss suffix. The loss suffix changes only
     * when the loss type id is not "1", so a per-mille loss keeps its "‰".
     */
    public void showVolumeUnitDialog(View anchor) {
        dictDialog.setData(DictHelper.getInstance().get("MtVolumeUnit").getItems());
        dictDialog.onItemClickListener = (dialog, position, data) -> {
            DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) data;
            cvTotalAmount.getSuffixText().setTag(dictionary);
            cvTotalAmount.setSuffixText(dictionary.getText());
            cvFreight.setSuffixText("元/" + dictionary.getText());
            if (!"1".equals(((DictionaryResult.Dictionary) cvTransportLossType.getTag()).getId())) {
                cvTransportLoss.setSuffixText(dictionary.getText());
            }
            dialog.dismiss();
        };
        dictDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 700) {
            TransportType transportType = (TransportType) data.getSerializableExtra("extra_result");
            if (transportType != null) {
                cvTransportType.setText(transportType.getCurrentTransportTypeString() + " " + transportType.getCurrentVehicleTypeString());
                cvTransportType.setTag(transportType);
            }
        }
    }

    @OnClick({R.id.cvOrigin, R.id.cvDestination, R.id.cvTransportType, R.id.cvTransportLossType, R.id.tvStartTime, R.id.tvEndTime, R.id.cvDouDi, R.id.cvSettlementMethod, R.id.cvInsuranceMethod, R.id.cvChargeBasis, R.id.cvBillingAuthority, R.id.cvDealType, R.id.tvContract, R.id.btRelease})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btRelease:
                // The checks run in the order the fields are listed. Only the first failure shows
                // a toast, and nothing is sent. The two appointed-carrier checks apply only while
                // sbDouDi is on.
                boolean canSubmit = true;
                if (cvName.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入货品名称");
                } else if (cvTotalPrice.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入货物总价值");
                } else if (cvFreight.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入运费单价");
                } else if (cvTotalAmount.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入货运量");
                } else if (cvOrigin.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择装货地信息");
                } else if (cvDestination.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择卸货地信息");
                } else if (cvTransportType.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择运输方式");
                } else if (TextUtils.isEmpty(tvStartTime.getText())) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入装货开始时间");
                } else if (TextUtils.isEmpty(tvEndTime.getText())) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入装货结束时间");
                } else if (cvTransportLossType.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择货损计算方式");
                } else if (cvTransportLoss.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入运输损耗");
                } else if (cvSettlementMethod.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择结算方式");
                } else if (cvInsuranceMethod.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择投保方式");
                } else if (cvChargeBasis.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择收费依据");
                } else if (cvBillingAuthority.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择结算权限");
                } else if (sbDouDi.isChecked() && cvDouDi.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择兜底车辆/船舶");
                } else if (sbDouDi.isChecked() && cvDouDiFreightVolume.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请输入对外兜底运量");
                } else if (cvDealType.isInputEmpty()) {
                    canSubmit = false;
                    ToastUtils.showShort("请选择交易类型");
                } else if (!cbContract.isChecked()) {
                    canSubmit = false;
                    ToastUtils.showShort("请阅读协议");
                }
                if (!canSubmit) {
                    return;
                }

                // A new PlatformSource is built from the views' text and tags. When editing,
                // fields not set below are not copied from the stored listing.
                PlatformSource param = new PlatformSource();

                // When neither radio button is checked, the all-transport flag is left unset.
                if (rbEntire.isChecked()) {
                    param.setAllTransportFlag(((DictionaryResult.Dictionary) rbEntire.getTag()).getId());
                } else if (rbNoEntire.isChecked()) {
                    param.setAllTransportFlag(((DictionaryResult.Dictionary) rbNoEntire.getTag()).getId());
                }

                param.setAppointTransportFlag(((DictionaryResult.Dictionary) sbDouDi.getTag()).getId());

                if (rbPlatformBilling.isChecked()) {
                    param.setBillingType(((DictionaryResult.Dictionary) rbPlatformBilling.getTag()).getId());
                } else if (rbSelfBilling.isChecked()) {
                    param.setBillingType(((DictionaryResult.Dictionary) rbSelfBilling.getTag()).getId());
                }

                param.setCargoName(cvName.getInputString());
                param.setCargoSource("2");
                param.setChargingBasis(((DictionaryResult.Dictionary) cvChargeBasis.getTag()).getId());
                param.setDeliveryAddress(((CargoAddress) cvOrigin.getTag()).getAddress());
                param.setDeliveryContacts(((CargoAddress) cvOrigin.getTag()).getContacts());
                param.setDeliveryContactsTel(((CargoAddress) cvOrigin.getTag()).getContactsTel());
                // The tags are the Dates stored by onTimeSelect. The earlier validation of both
                // date texts means a Date has been accepted for each.
                param.setDeliveryEndDate(compactDateFormat.format((Date) tvEndTime.getTag()));
                param.setDeliveryLat(((CargoAddress) cvOrigin.getTag()).getLat());
                param.setDeliveryLng(((CargoAddress) cvOrigin.getTag()).getLng());
                param.setDeliveryStartDate(compactDateFormat.format((Date) tvStartTime.getTag()));

                // Numbers are parsed from the input strings, which the validation above has
                // already checked are not empty.
                param.setFreightVolume(Double.parseDouble(cvTotalAmount.getInputString()));
                param.setInsureType(((DictionaryResult.Dictionary) cvInsuranceMethod.getTag()).getId());
                param.setLossType(((DictionaryResult.Dictionary) cvTransportLossType.getTag()).getId());
                param.setReceivingAddress(((CargoAddress) cvDestination.getTag()).getAddress());
                param.setReceivingContacts(((CargoAddress) cvDestination.getTag()).getContacts());
                param.setReceivingContactsTel(((CargoAddress) cvDestination.getTag()).getContactsTel());
                param.setReceivingLat(((CargoAddress) cvDestination.getTag()).getLat());
                param.setReceivingLng(((CargoAddress) cvDestination.getTag()).getLng());
                param.setSettleAuth(((DictionaryResult.Dictionary) cvBillingAuthority.getTag()).getId());
                param.setSettleType(((DictionaryResult.Dictionary) cvSettlementMethod.getTag()).getId());
                // This reverses the display division by 10000: an entered 12.5 is sent as
                // 125000.0.
                param.setTotalValue(Double.parseDouble(cvTotalPrice.getInputString()) * 10000);
                param.setTransactionType(((DictionaryResult.Dictionary) cvDealType.getTag()).getId());
                // Per-mille input is divided by 1000 for loss type id "1": an entered 3 is sent as
                // 0.003. Other types send the entered number unchanged.
                if (((DictionaryResult.Dictionary) cvTransportLossType.getTag()).getId().equals("1")) {
                    param.setTransportLoss(Double.parseDouble(cvTransportLoss.getInputString()) / 1000);
                } else {
                    param.setTransportLoss(Double.parseDouble(cvTransportLoss.getInputString()));
                }

                param.setTransportType(((TransportType) cvTransportType.getTag()).getTransCode());
                param.setUnitPrice(Double.parseDouble(cvFreight.getInputString()));
                param.setVolumeUnit(((DictionaryResult.Dictionary) cvTotalAmount.getSuffixText().getTag())
                        .getId());
                // Carrier ids and the outward volume are sent only while the switch is on. Ids
                // come from joinSelectedCarriers(false).
                if (sbDouDi.isChecked()) {
                    param.setAppointCarrierIds(joinSelectedCarriers(false));
                    param.setOutFreightVolume(Double.parseDouble(cvDouDiFreightVolume.getInputString()));
                }

                param.setCargoType("1700");
                param.setDeliveryCity(((CargoAddress) cvOrigin.getTag()).getCity());
                param.setDeliveryCityName(((CargoAddress) cvOrigin.getTag()).getCity_());
                param.setDeliveryContacts(((CargoAddress) cvOrigin.getTag()).getContacts());
                param.setDeliveryContactsIdCard(((CargoAddress) cvOrigin.getTag()).getContactsIdCard());
                param.setDeliveryCounty(((CargoAddress) cvOrigin.getTag()).getCounty());
                param.setDeliveryCountyName(((CargoAddress) cvOrigin.getTag()).getCounty_());
                param.setDeliveryProvince(((CargoAddress) cvOrigin.getTag()).getProvince());
                param.setDeliveryProvinceName(((CargoAddress) cvOrigin.getTag()).getProvince_());
                param.setReceivingCity(((CargoAddress) cvDestination.getTag()).getCity());
                param.setReceivingCityName(((CargoAddress) cvDestination.getTag()).getCity_());
                param.setReceivingContacts(((CargoAddress) cvDestination.getTag()).getContacts());
                param.setReceivingContactsIdCard(((CargoAddress) cvDestination.getTag()).getContactsIdCard());
                param.setReceivingCounty(((CargoAddress) cvDestination.getTag()).getCounty());
                param.setReceivingCountyName(((CargoAddress) cvDestination.getTag()).getCounty_());
                param.setReceivingProvince(((CargoAddress) cvDestination.getTag()).getProvince());
                param.setReceivingProvinceName(((CargoAddress) cvDestination.getTag()).getProvince_());
                param.setRemark(cvSpecialRequirements.getInputString());
                param.setShipType(((TransportType) cvTransportType.getTag()).getShipCode());
                param.setVehicleLengthType("");
                param.setVehicleType(((TransportType) cvTransportType.getTag()).getCarCode());

                // The object is not sent here. A truck route from the loading point to the
                // unloading point is requested asynchronously, and the built object goes to
                // TruckRouteSearchListener, which receives the search result. The query arguments
                // are passed as they stand.
                ProgressDialogManager.startProgressBar(mContext);
                RouteSearch routeSearch = new RouteSearch(DistributePlatformSourceActivity.this);
                routeSearch.setOnTruckRouteSearchListener(new TruckRouteSearchListener(DistributePlatformSourceActivity.this, param));
                LatLonPoint start = new LatLonPoint(((CargoAddress) cvOrigin.getTag()).getLat(),
                        ((CargoAddress) cvOrigin.getTag()).getLng());
                LatLonPoint end = new LatLonPoint(((CargoAddress) cvDestination.getTag()).getLat(),
                        ((CargoAddress) cvDestination.getTag()).getLng());
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, 1, null, 2);
                routeSearch.calculateTruckRouteAsyn(query);//异步路径规划卡车模式查询

                break;
            case R.id.cvDestination:
                // Both address fields open the same list. This flag is how the event 22 handler
                // knows which field to fill.
                selectingOrigin = false;
                CargoAddressListActivity.start(mContext, true);
                break;
            case R.id.cvDouDi:
                // A transport type must be chosen first, because its transport code is passed to
                // the carrier picker along with the current selection.
                if (cvTransportType.getTag() == null) {
                    showToast("请先选择运输方式");
                    return;
                }
                CarrierSelectActivity.start(mContext, selectedCarriers, ((TransportType) cvTransportType.getTag()).getTransCode());
                break;
            case R.id.cvInsuranceMethod:
                // The insurance picker is blocked for userClassify 0. For userClassify 1 it is
                // blocked while the settlement tag's id is "2". In those cases the value set by
                // initView or by the settlement watcher stays in place.
                if (CargoSession.getLoginData().getUserInfo().getUserClassify() == 0) {
                    showToast("个人货方只能自主投保");
                    return;
                }
                if (CargoSession.getLoginData().getUserInfo().getUserClassify() == 1) {
                    if (((DictionaryResult.Dictionary) cvSettlementMethod.getTag()).getId().equals("2")) {
                        showToast("公司货方自主结算只能自主投保");
                        return;
                    }
                }
                // The tag is set before the text, matching the other pickers, so anything reacting
                // to the text change sees the new entry.
                dictDialog.setData(DictHelper.getInstance().get("MtInsureType").getItems());
                dictDialog.onItemClickListener = (dialog, position, data) -> {
                    DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) data;
                    cvInsuranceMethod.setTag(dictionary);
                    cvInsuranceMethod.setText(dictionary.getText());
                    dialog.dismiss();
                };
                dictDialog.show();
                break;
            case R.id.cvBillingAuthority:
                dictDialog.setData(DictHelper.getInstance().get("MtSettleAuth").getItems());
                dictDialog.onItemClickListener = (dialog, position, data) -> {
                    DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) data;
                    cvBillingAuthority.setTag(dictionary);
                    cvBillingAuthority.setText(dictionary.getText());
                    dialog.dismiss();
                };
                dictDialog.show();
                break;
            case R.id.cvChargeBasis:
                dictDialog.setData(DictHelper.getInstance().get("MtChargingBasis").getItems());
                dictDialog.onItemClickListener = (dialog, position, data) -> {
                    DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) data;
                    cvChargeBasis.setTag(dictionary);
                    cvChargeBasis.setText(dictionary.getText());
                    dialog.dismiss();
                };
                dictDialog.show();
                break;
            case R.id.cvSettlementMethod:
                // The settlement picker is blocked for userClassify 0, and for userClassify 1
                // while platform billing is checked. Because the tag is set before the text in the
                // callback, the settlement watcher sees the new id, and an id of "2" then switches
                // insurance to the second insure type.
                if (CargoSession.getLoginData().getUserInfo().getUserClassify() == 0) {
                    showToast("个人货方只能自主结算");
                    return;
                }
                if (CargoSession.getLoginData().getUserInfo().getUserClassify() == 1) {
                    if (rbPlatformBilling.isChecked()) {
                        showToast("公司货方平台开票交易只能平台结算");
                        return;
                    }
                }
                dictDialog.setData(DictHelper.getInstance().get("MtSettleType").getItems());
                dictDialog.onItemClickListener = (dialog, position, data) -> {
                    DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) data;
                    cvSettlementMethod.setTag(dictionary);
                    cvSettlementMethod.setText(dictionary.getText());
                    dialog.dismiss();
                };
                dictDialog.show();
                break;
            case R.id.cvOrigin:
                selectingOrigin = true;
                CargoAddressListActivity.start(mContext, true);
                break;
            case R.id.cvTransportLossType:
                // Changing the loss type swaps only the suffix. Id "1" shows "‰", and any other id
                // shows the current volume unit text. The number already typed is kept as it is.
                dictDialog.setData(DictHelper.getInstance().get("MtLossType").getItems());
                dictDialog.onItemClickListener = (dialog, position, data) -> {
                    DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) data;
                    cvTransportLossType.setTag(dictionary);
                    cvTransportLossType.setText(dictionary.getText());
                    if ("1".equals(dictionary.getId())) {
                        cvTransportLoss.setSuffixText("‰");
                    } else {
                        cvTransportLoss.setSuffixText(((DictionaryResult.Dictionary) cvTotalAmount.getSuffixText().getTag()).getText());
                    }
                    dialog.dismiss();
                };
                dictDialog.show();
                break;
            case R.id.cvTransportType:
                // Request code 700 is the one onActivityResult checks for the returned
                // TransportType.
                ActivityUtils.startActivityForResult(mActivity, TransportTypeSelectActivity.class, 700);
                break;
            case R.id.tvContract:
                //兜底运输函
                WebActivity.start(mContext, ApiConstants.BASE_URL + "chengnuohan/huofanglianshui.html", "货方会员兜底运输函");
                break;
            case R.id.tvStartTime:
            // Both date views share one picker. Passing the tapped view to show() is what lets
            // onTimeSelect tell the start date from the end date.
            case R.id.tvEndTime:
                // the picker shows for the tapped date view
                timePickerView.show(view);
                break;
            case R.id.cvDealType:
                if (TextUtils.isEmpty(shipperType)) {
                    return;
                }

                // When shipperType is "0", the first entry is removed from this list before it is
                // shown, so the dialog offers the remaining transaction types.
                List<DictionaryResult.Dictionary> dataList = DictHelper.getInstance().get("MtTransactionType").getItems();

                if ("0".equals(shipperType)) {
                    dataList.remove(0);
                }

                dictDialog.setData(dataList);
                dictDialog.onItemClickListener = (dialog, position, data) -> {
                    DictionaryResult.Dictionary dictionary = (DictionaryResult.Dictionary) data;
                    cvDealType.setTag(dictionary);
                    cvDealType.setText(dictionary.getText());
                    // Choosing transaction type id "1" turns the appointed-carrier switch off.
                    if (dictionary.getId().equals("1")) {
                        sbDouDi.setChecked(false);
                    }
                    dialog.dismiss();
                };
                dictDialog.show();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistering in onDestroy. onMessageReceived is delivered
        // on the main thread while the activity exists.
        EventBus.getDefault().register(DistributePlatformSourceActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister since the activity is about to be closed.
        EventBus.getDefault().unregister(DistributePlatformSourceActivity.this);
    }

    // 33: carriers picked, 22: address picked
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        switch (event.what) {
            case 33:
                // The event object is cast to a carrier list without a check. It replaces
                // selectedCarriers, becomes the cvDouDi tag and is joined by real name for the
                // field text.
                selectedCarriers = (List<CarrierInfo>) event.obj;
                cvDouDi.setTag(selectedCarriers);
                cvDouDi.setText(joinSelectedCarriers(true));
                break;
            case 22:
                // The address becomes the tag of the field chosen by selectingOrigin. The text
                // shows the contact on one line and province, city, county and address on the
                // next, the same format initView uses for a stored listing.
                CargoAddress address = (CargoAddress) event.obj;
                if (selectingOrigin) {
                    cvOrigin.setTag(address);
                    cvOrigin.setText(address.getContacts() + "\n" + address.getProvince_() + address.getCity_() + address.getCounty_() + address.getAddress());
                } else {
                    cvDestination.setTag(address);
                    cvDestination.setText(address.getContacts() + "\n" + address.getProvince_() + address.getCity_() + address.getCounty_() + address.getAddress());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (v instanceof TextView) {
            long startTime = 0;
            long endTime = 0;
            boolean valid = true;
            if (v.getId() == R.id.tvStartTime) {
                startTime = date.getTime();
                if (tvEndTime.getTag() != null) {
                    endTime = ((Date) tvEndTime.getTag()).getTime();
                }
            } else {
                endTime = date.getTime();
                if (tvStartTime.getTag() != null) {
                    startTime = ((Date) tvStartTime.getTag()).getTime();
                }
            }
            if (startTime != 0 && endTime != 0) {
                // A positive day offset is rejected as an end date before the start date, and an
                // offset below -5 is rejected as a span longer than five days. For example, a
                // start and end date with an offset of -3 is accepted.
                if (TimeUtil.getOffectDay(startTime, endTime) > 0) {
                    showToast("结束日期不能早于开始日期");
                    valid = false;
                } else if (TimeUtil.getOffectDay(startTime, endTime) < -5) {
                    showToast("日期跨度不能大于5天");
                    valid = false;
                }
            }
            if (valid) {
                TextView tvTime = (TextView) v;
                // The full Date goes in the tag for submit and later checks, while the text shows
                // only month and day.
                tvTime.setTag(date);
                tvTime.setText(monthDayFormat.format(date));
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose view ids are bound to the fields above.
        return R.layout.cargo_activity_distribute_platform_source;
    }
}
