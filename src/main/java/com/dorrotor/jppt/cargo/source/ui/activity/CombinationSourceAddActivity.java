/*
 * Collects a combination cargo source in a form and posts it with addCombination. The form starts
 * blank with the logged-in user's phone and name, or is filled from a CombinationSource passed as
 * the "data" intent extra. The combinationSource field is the one shared model: initView seeds it,
 * the date picker and the claim and method dialog callbacks write into it as the user picks, and
 * the release click copies the remaining text fields in before sending. Origin and destination are
 * Address objects held in the tags of cvFrom and cvTo; AddressActivity results arrive through
 * EventBus, and the exchange icon swaps the two tags.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.common.util.helper.CargoSession;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.network.api.CargoApiManager;

import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.baselibrary.utils.StringUtil;
import com.dorrotor.baselibrary.utils.TimeUtil;
import com.dorrotor.hlbaselibrary.address.activity.AddressActivity;
import com.dorrotor.hlbaselibrary.address.model.Address;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.result.AddressBean;
import com.dorrotor.hlbaselibrary.model.result.DictionaryResult;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.TimePickerViewHelper;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.widget.CargoInputView;
import com.dorrotor.jppt.cargo.ui.widget.CargoLoadMethodDialog;
import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;
import com.dorrotor.jpptbaselibrary.model.CombinationSource;
import com.dorrotor.jpptbaselibrary.ui.dialog.ClaimDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form screen for creating or editing a CombinationSource and sending it with
 * addCombination. Each address field keeps its Address in the view tag, and
 * refreshAddressText builds the field's text from that tag for display only.
 */
public class CombinationSourceAddActivity extends JpptBaseActivity implements OnTimeSelectListener {

    @BindView(com.dorrotor.jppt.cargo.R.id.cargo_title_bar)
    public HLCommonToolbar cargoTitleBar;
    @BindView(com.dorrotor.jppt.cargo.R.id.iv_exchange)
    public ImageView ivExchange;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_from)
    public CargoInputView cvFrom;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_to)
    public CargoInputView cvTo;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_goods_name)
    public CargoInputView cvGoodsName;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_goods_quantity)
    public CargoInputView cvGoodsQuantity;
    @BindView(com.dorrotor.jppt.cargo.R.id.rb_first)
    public RadioButton rbFirst;
    @BindView(com.dorrotor.jppt.cargo.R.id.rb_second)
    public RadioButton rbSecond;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_contact)
    public CargoInputView cvContact;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_phone)
    public CargoInputView cvPhone;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_claim)
    public CargoInputView cvClaim;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_method)
    public CargoInputView cvMethod;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_total)
    public CargoInputView cvTotal;
    @BindView(com.dorrotor.jppt.cargo.R.id.cv_remarks)
    public CargoInputView cvRemarks;
    @BindView(com.dorrotor.jppt.cargo.R.id.bt_release)
    public Button btRelease;
    @BindView(com.dorrotor.jppt.cargo.R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(com.dorrotor.jppt.cargo.R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(com.dorrotor.jppt.cargo.R.id.checkBox)
    public AppCompatCheckBox checkBox;

    /**
     * Model shared by every handler; initView always leaves it non-null, so the dialog callbacks,
     * onTimeSelect and the release click write into it without a null check.
     */
    public CombinationSource combinationSource;

    /**
     * Created on the first claim click and then reused, so its listener is installed only once and
     * later clicks show the same dialog instance.
     */
    public ClaimDialog claimDialog;
    /**
     * Built once in initView; one picker serves both date fields, and onTimeSelect tells them
     * apart by the view that was passed to show.
     */
    public TimePickerView pickerView;

    @Override
    public int getLayoutId() {
        return R.layout.cargo_activity_combination_source_add;
    }

    /**
     * Reads and writes the ButterKnife-bound fields, so it depends on those fields being set
     * before it runs.
     */
    @Override
    public void initView() {
        combinationSource = (CombinationSource) getIntent().getSerializableExtra("data");
        // No extra means a new entry: start from an empty model and prefill contact and phone from
        // the logged-in session.
        if(null == combinationSource){
            combinationSource = new CombinationSource();
            cvPhone.setText(CargoSession.getLoginData().getPhone());
            cvContact.setText(CargoSession.getLoginData().getRealname());
        }else{
            // Rebuilds Address objects from the stored codes and names so the tags have the same
            // shape as the ones AddressActivity delivers; refreshAddressText and the release
            // handler then treat both cases alike.
            Address from = new Address(new AddressBean(combinationSource.getDeliveryProvince(), combinationSource.getDeliveryProvinceName()),
                    new AddressBean(combinationSource.getDeliveryCity(), combinationSource.getDeliveryCityName()),
                    new AddressBean(combinationSource.getDeliveryCounty(), combinationSource.getDeliveryCountyName()));
            cvFrom.setTag(from);
            Address to = new Address(new AddressBean(combinationSource.getReceivingProvince(), combinationSource.getReceivingProvinceName()),
                    new AddressBean(combinationSource.getReceivingCity(), combinationSource.getReceivingCityName()),
                    new AddressBean(combinationSource.getReceivingCounty(), combinationSource.getReceivingCountyName()));
            cvTo.setTag(to);
            refreshAddressText();
            // Zero means no date is stored. Otherwise the field text is filled and the value is
            // also copied into deliveryStart, the same pairing that onTimeSelect keeps when a date
            // is picked.
            if(combinationSource.getDeliveryStartDate() != 0){
                tvStartTime.setText(ConversionTimeUtil.dateToString(combinationSource.getDeliveryStartDate()));
                combinationSource.setDeliveryStart(combinationSource.getDeliveryStartDate());
            }
            if(combinationSource.getDeliveryEndDate() != 0){
                tvEndTime.setText(ConversionTimeUtil.dateToString(combinationSource.getDeliveryEndDate()));
                combinationSource.setDeliveryEnd(combinationSource.getDeliveryEndDate());
            }
            cvGoodsName.setText(combinationSource.getCargoName());
            // A zero or negative volume leaves the field blank instead of showing 0.
            if(combinationSource.getFreightVolume() > 0 )cvGoodsQuantity.setText(NumberUtil.formatWithoutTrailingZeros(combinationSource.getFreightVolume()));
            // Any unit other than "00", including null, selects the second radio button.
            if("00".equals(combinationSource.getVolumeUnit())){
                rbFirst.setChecked(true);
            }else{
                rbSecond.setChecked(true);
            }
            cvContact.setText(combinationSource.getDeliveryContacts());
            cvPhone.setText(combinationSource.getDeliveryContactsTel());
            // The claim text has two lines for a truck, vehicle type then length, and one line
            // otherwise, matching what the claim dialog callback writes.
            if(combinationSource.isTruck()){
                cvClaim.setText(combinationSource.getVehicleTypeText() + "\n" + combinationSource.getVehicleLengthTypeText());
            }else{
                cvClaim.setText(combinationSource.getShipTypeText());
            }
            cvMethod.setText(combinationSource.getHandlingModeText() + "\n" + combinationSource.getPayMethodText());
            if(combinationSource.getTotalPrice() > 0)cvTotal.setText(NumberUtil.formatWithoutTrailingZeros(combinationSource.getTotalPrice()));
            cvRemarks.setText(combinationSource.getRemark());
            // The box is checked only when visibleStatus is exactly "1"; release writes back "1"
            // or "0".
            checkBox.setChecked("1".equals(combinationSource.getVisibleStatus()));
        }
        // Applied in both new and edit mode; total also accepts a decimal point, while phone and
        // quantity take digits only.
        cvPhone.getInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        cvTotal.getInput().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cvGoodsQuantity.getInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        //时间选择器
        Calendar selectedDate = Calendar.getInstance(Locale.getDefault());//系统当前时间
        Calendar endDate = Calendar.getInstance();//终止时间

        // The picker runs from the current time up to this fixed far-off end, so days before today
        // cannot be chosen.
        endDate.set(2200, Calendar.DECEMBER, 31);
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = mContext;
        options.timeSelectListener = this;
        options.isDialog = true;
        options.date = selectedDate;
        options.startDate = selectedDate;
        options.endDate = endDate;
        // Only the year, month and day columns are shown; hour, minute and second are off.
        options.type = new boolean[]{true, true, true, false, false, false};
        options.isCenterLabel = false;
        options.dividerColor = getResources().getColor(R.color.colorPrimary);
        pickerView = new TimePickerView(options);
        TimePickerViewHelper.setDialogFromBottom(pickerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so address results posted by
        // AddressActivity reach onMessageReceived for the screen's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // 1005 and 1006 are the codes passed to AddressActivity.start for origin and destination.
        // event.obj has to be an Address, because refreshAddressText casts the tag.
        switch (event.what) {
            case 1005:
                cvFrom.setTag(event.obj);
                refreshAddressText();
                break;
            case 1006:
                cvTo.setTag(event.obj);
                refreshAddressText();
                break;
            default:
                break;
        }
    }

    /**
     * Called after every tag change; a null tag clears the field text instead of leaving the old
     * address shown.
     */
    public final void refreshAddressText() {
        Address fromAddress = (Address) cvFrom.getTag();
        Address toAddress = (Address) cvTo.getTag();
        if (fromAddress != null) {
            cvFrom.setText(fromAddress.getProvince().getName()
                    + fromAddress.getCity().getName()
                    + fromAddress.getCounty().getName());
        } else {
            cvFrom.setText("");
        }

        if (toAddress != null) {
            cvTo.setText(toAddress.getProvince().getName()
                    + toAddress.getCity().getName()
                    + toAddress.getCounty().getName());
        } else {
            cvTo.setText("");
        }
    }

    /**
     * Handles the picked date for whichever field opened the picker. The new date is paired with
     * the other stored date, which is 0 if unset, and the pair is checked only when both are
     * non-zero. If the check fails, a toast is shown and neither the model nor the field changes.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        if(v instanceof TextView) {
            long startDate, endDate;
            if (v.getId() == R.id.tv_start_time) {
                startDate = date.getTime();
                endDate = combinationSource.getDeliveryEndDate();
            } else {
                startDate = combinationSource.getDeliveryStartDate();
                endDate = date.getTime();
            }

            boolean verified = true;
            if (startDate != 0 && endDate != 0) {
                // The pair is accepted only when getOffectDay(start, end) returns zero or less.
                // For example, picking a start while an end is already stored runs the check with
                // the new start and the stored end.
                verified = TimeUtil.getOffectDay(startDate, endDate) <= 0;
                if (!verified) {
                    showToast("结束日期不能早于开始日期");
                }
            }

            if (verified) {
                if(v.getId() == R.id.tv_start_time){
                    // Both date fields of the model are set together, the same pairing initView
                    // makes when it loads an existing entry.
                    combinationSource.setDeliveryStartDate(date.getTime());
                    combinationSource.setDeliveryStart(date.getTime());
                }else{
                    combinationSource.setDeliveryEndDate(date.getTime());
                    combinationSource.setDeliveryEnd(date.getTime());
                }
                ((TextView) v).setText(ConversionTimeUtil.dateToString(date.getTime()));
            }
        }
    }

    /**
     * One handler for every clickable view wired in the binding class; the switch picks the action
     * by view id.
     */
    @OnClick({R.id.cv_from, R.id.cv_to, R.id.cv_claim, R.id.cv_method, R.id.bt_release, R.id.tv_start_time, R.id.tv_end_time,R.id.iv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_from:
                // The last argument is the code that comes back as MessageEvent.what in
                // onMessageReceived.
                AddressActivity.start(mContext, "出发地", 1, false, null, 1005);
                break;
            case R.id.cv_to:
                AddressActivity.start(mContext, "目的地", 1, false, null, 1006);
                break;
            case R.id.cv_claim:
                if (claimDialog == null) {
                    claimDialog = new ClaimDialog();
                    // Ids are joined with commas and texts with spaces, and then the trailing
                    // separator is cut with deleteCharAt; for two types with ids 3 and 5 the
                    // stored ids become "3,5". A truck stores vehicle type and length; otherwise
                    // only ship type is set and the lengths are not used.
                    claimDialog.listener = (transport, types, lengths, startTime, endTime
                    ) -> {
                        combinationSource.setTransportType(transport.getId());
                        StringBuilder typeIds = new StringBuilder();
                        StringBuilder typeTexts = new StringBuilder();
                        StringBuilder lengthIds = new StringBuilder();
                        StringBuilder lengthTexts = new StringBuilder();
                        for (DictionaryResult.Dictionary type : types) {
                            typeIds.append(type.getId()).append(",");
                            typeTexts.append(type.getText()).append(" ");
                        }
                        for (DictionaryResult.Dictionary length : lengths) {
                            lengthIds.append(length.getId()).append(",");
                            lengthTexts.append(length.getText()).append(" ");
                        }
                        if (combinationSource.isTruck()) {
                            cvClaim.setText(typeTexts.deleteCharAt(typeTexts.length() - 1).toString() + "\n" + lengthTexts.deleteCharAt(lengthTexts.length() - 1));
                            combinationSource.setVehicleType(typeIds.deleteCharAt(typeIds.length() - 1).toString());
                            combinationSource.setVehicleLengthType(lengthIds.deleteCharAt(lengthIds.length() - 1).toString());
                        } else {
                            cvClaim.setText(typeTexts.deleteCharAt(typeTexts.length() - 1).toString());
                            combinationSource.setShipType(typeIds.deleteCharAt(typeIds.length() - 1).toString());
                        }
                    };
                }
                claimDialog.show(getSupportFragmentManager(), "ClaimDialog");
                break;
            case R.id.cv_method:
                // A new dialog is made on every click, unlike the claim dialog. Its callback
                // stores both ids and texts, so initView can show the texts again when an entry is
                // edited.
                CargoLoadMethodDialog dialog = new CargoLoadMethodDialog();
                dialog.listener = (packing, pay) -> {
                    combinationSource.setHandlingMode(packing.getId());
                    combinationSource.setHandlingModeText(packing.getText());
                    combinationSource.setPayMethod(pay.getId());
                    combinationSource.setPayMethodText(pay.getText());
                    cvMethod.setText(packing.getText() + "\n" + pay.getText());
                };
                dialog.show(getSupportFragmentManager(), "LoadMethodDialog");
                break;
            case R.id.bt_release:
                // Checks run in form order and only the first failure is shown; quantity, total
                // and remarks are not required.
                String message = null;
                if (cvFrom.isInputEmpty()) {
                    message = "请选择出发地";
                } else if (cvTo.isInputEmpty()) {
                    message = "请选择目的地";
                } else if (cvGoodsName.isInputEmpty()) {
                    message = "请输入货品名称";
                } else if (cvContact.isInputEmpty()) {
                    message = "请输入联系人";
                } else if (!StringUtil.isMobileNumber(cvPhone.getInputString())) {
                    message = "请输入正确的手机号";
                } else if (cvClaim.isInputEmpty()) {
                    message = "请选择车船型号";
                } else if (TextUtils.isEmpty(tvStartTime.getText())) {
                    message = "请选择装货开始日期";
                } else if (TextUtils.isEmpty(tvEndTime.getText())) {
                    message = "请选择装货结束日期";
                }
                if (!TextUtils.isEmpty(message)) {
                    showToast(message);
                    return;
                }
                // Only the province, city and county codes are copied from the tags into the model
                // here, not their names.
                Address fromAddress = (Address) cvFrom.getTag();
                combinationSource.setDeliveryProvince(fromAddress.getProvince().getCode());
                combinationSource.setDeliveryCity(fromAddress.getCity().getCode());
                combinationSource.setDeliveryCounty(fromAddress.getCounty().getCode());
                Address toAddress = (Address) cvTo.getTag();
                combinationSource.setReceivingProvince(toAddress.getProvince().getCode());
                combinationSource.setReceivingCity(toAddress.getCity().getCode());
                combinationSource.setReceivingCounty(toAddress.getCounty().getCode());
                combinationSource.setCargoName(cvGoodsName.getInput().getText().toString());
                // An empty quantity is stored as 0, which initView later treats as no value.
                combinationSource.setFreightVolume(cvGoodsQuantity.isInputEmpty() ? 0 : Double.parseDouble(cvGoodsQuantity.getInput().getText().toString()));
                if (rbFirst.isChecked()) {
                    combinationSource.setVolumeUnit("00");
                } else {
                    combinationSource.setVolumeUnit("01");
                }
                combinationSource.setDeliveryContacts(cvContact.getInput().getText().toString());
                combinationSource.setDeliveryContactsTel(cvPhone.getInput().getText().toString());
                // The same rule applies to the total, and a positive total is then written back
                // into the field through formatWithoutTrailingZeros.
                combinationSource.setTotalPrice(cvTotal.isInputEmpty() ? 0 : Double.parseDouble(cvTotal.getInputString()));
                if(combinationSource.getTotalPrice() > 0)cvTotal.setText(NumberUtil.formatWithoutTrailingZeros(combinationSource.getTotalPrice()));
                combinationSource.setRemark(cvRemarks.getInputString());
                combinationSource.setVisibleStatus(checkBox.isChecked() ? "1" : "0");
                // Every release from this screen sets the cargo source to "2".
                combinationSource.setCargoSource("2");
                // The progress bar shown here is closed in both subscriber branches.
                ProgressDialogManager.startProgressBar(mContext);
                // The request is subscribed on the io scheduler and its result is handled on the
                // main thread, where the views and EventBus are used.
                rxDisposable.add(CargoApiManager.getService().addCombination(combinationSource)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // The progress bar is stopped on both the success and the error path.
                            // The server message is shown either way, and only a success code
                            // closes the screen, after MessageEvent(2) is posted to EventBus.
                            ProgressDialogManager.stopProgressBar();
                            showToast(response.getErrorMessage());
                            if (response.codeSuccess()) {
                                EventBus.getDefault().post(new MessageEvent(2));
                                finish();
                            }
                        }, throwable -> {
                            // On error the screen stays open with the model as filled, so release
                            // can be pressed again.
                            ProgressDialogManager.stopProgressBar();
                            handleNetworkError(throwable);
                        }));
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // The picker gets the clicked view, so onTimeSelect knows which field and which
                // model date to update.
                pickerView.show(view);
                break;
            case R.id.iv_exchange:
                // Swaps the raw tags, nulls included, so a missing origin becomes a missing
                // destination, and then redraws both fields.
                Address tag1 = (Address) cvFrom.getTag();
                Object tag2 = cvTo.getTag();
                cvFrom.setTag(tag2);
                cvTo.setTag(tag1);
                refreshAddressText();
                break;
            default:
                break;
        }
    }
}
