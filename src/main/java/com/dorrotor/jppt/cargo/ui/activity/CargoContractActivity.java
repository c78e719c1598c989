/*
 * Loads one consignment contract from the server, shows its terms in read-only text views, and
 * lets the user sign it with a delivery password and a receiving password. start packs an id and
 * two flags into the intent. initView reads them to pick one of two contract queries and to decide
 * whether the password card and the submit button appear. A successful query passes the contract
 * to fillContract, which stores it in the contract field. The submit click runs onViewClicked,
 * which checks the visible password fields, sends the sign request and hands the reply to
 * handleCommitResponse.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import app.network.api.CargoApiManager;
import app.module.common.net.Constants;

import com.dorrotor.jppt.cargo.R;
import com.dorrotor.baselibrary.utils.NumberUtil;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.IdRequest;
import com.dorrotor.hlbaselibrary.model.result.BaseResponse;
import com.dorrotor.hlbaselibrary.util.ConversionTimeUtil;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.web.ui.WebActivity;
import com.dorrotor.jpptbaselibrary.model.ConsignmentContract;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 合同预览，完善合同信息页面
 */
public class CargoContractActivity extends CargoBaseActivity {
    @BindView(R.id.TVPlatform)
    public TextView TVPlatform;
    @BindView(R.id.TVCargoMemberName)
    public TextView TVCargoMemberName;
    @BindView(R.id.TVCargoName)
    public TextView TVCargoName;
    @BindView(R.id.TVTransportLoss)
    public TextView TVTransportLoss;
    @BindView(R.id.TVAmount)
    public TextView TVAmount;
    @BindView(R.id.TVUnitPrice)
    public TextView TVUnitPrice;
    @BindView(R.id.TVTotalValue)
    public TextView TVTotalValue;
    @BindView(R.id.TVLoadAddress)
    public TextView TVLoadAddress;
    @BindView(R.id.TVUnLoadAddress)
    public TextView TVUnLoadAddress;
    @BindView(R.id.TVLoadDate)
    public TextView TVLoadDate;
    @BindView(R.id.TVTransportType)
    public TextView TVTransportType;
    @BindView(R.id.TVTruckType)
    public TextView TVTruckType;
    @BindView(R.id.TVOnceTransport)
    public TextView TVOnceTransport;
    @BindView(R.id.TVBillingType)
    public TextView TVBillingType;
    @BindView(R.id.TVInsureType)
    public TextView TVInsureType;
    @BindView(R.id.TVSettleType)
    public TextView TVSettleType;
    @BindView(R.id.TVBillingBasis)
    public TextView TVBillingBasis;
    @BindView(R.id.TVSpecialRequest)
    public TextView TVSpecialRequest;
    @BindView(R.id.etLoadPassword)
    public EditText etLoadPassword;
    @BindView(R.id.etLoadPasswordRepeat)
    public EditText etLoadPasswordRepeat;
    @BindView(R.id.etReceivingPasswordTitle)
    public TextView etReceivingPasswordTitle;
    @BindView(R.id.etReceivingPassword)
    public EditText etReceivingPassword;
    @BindView(R.id.etReceivingPasswordRepeatTitle)
    public TextView etReceivingPasswordRepeatTitle;
    @BindView(R.id.etReceivingPasswordRepeat)
    public EditText etReceivingPasswordRepeat;
    @BindView(R.id.cvPassword)
    public CardView cvPassword;
    @BindView(R.id.cb)
    public CheckBox cb;
    @BindView(R.id.cbText)
    public TextView cbText;
    @BindView(R.id.rlCommitmentCB)
    public RelativeLayout rlCommitmentCB;
    @BindView(R.id.submit)
    public View submit;

    /**
     * Set only by fillContract after a query succeeds; onViewClicked reads its id for the sign
     * request.
     */
    public ConsignmentContract contract;


    @Override
    public int getLayoutId() {
        return R.layout.cargo_activity_contract;
    }

    /**
     * @param id 委托单信息
     * @param isHistory   是否来自合同历史。
     * @param isSourceId  是否是货源id
     */
    public static void start(Context context, String id, boolean isHistory, boolean isSourceId) {
        Intent intent = new Intent(context, CargoContractActivity.class);
        // These three extra keys must match the names that initView and fillContract read back; a
        // misspelt key silently falls back to the defaults used when reading.
        intent.putExtra("id", id);
        intent.putExtra("isHistory", isHistory);
        intent.putExtra("isSourceId", isSourceId);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        setTitle("网签锁货");
        // The id is either a cargo source id or a contract id, depending on the isSourceId flag
        // read below.
        String id = getIntent().getStringExtra("id");
        // Each success callback stops the progress bar, whether or not the response code reports
        // success; failures go to the inherited handleNetworkError.
        ProgressDialogManager.startProgressBar(this);
        // A missing isSourceId extra defaults to false, so the contract is looked up by its own id
        // through viewContract.
        if (getIntent().getBooleanExtra("isSourceId", false)) {
            // The query runs on the io scheduler and its result is delivered on the main thread,
            // because fillContract and showToast touch views; the subscription is kept in the
            // inherited rxDisposable.
            rxDisposable.add(CargoApiManager.getService().getContractByCargoId(new IdRequest(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            fillContract(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }, this::handleNetworkError));
        } else {
            rxDisposable.add(CargoApiManager.getService().viewContract(new IdRequest(id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        ProgressDialogManager.stopProgressBar();
                        if (response.codeSuccess()) {
                            fillContract(response.getData());
                        } else {
                            showToast(response.getErrorMessage());
                        }
                    }, this::handleNetworkError));
        }

        // Unlike isSourceId, a missing isHistory extra defaults to true, so a screen opened
        // without extras is read-only: the password card, submit button and commitment row are all
        // hidden.
        if (getIntent().getBooleanExtra("isHistory", true)) {
            cvPassword.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            rlCommitmentCB.setVisibility(View.GONE);
        } else {
            // For a signable contract the commitment row stays hidden and submit is shown;
            // fillContract settles the password card's visibility later, once isShowPassword is
            // known.
            rlCommitmentCB.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        }

    }

    @SuppressLint("SetTextI18n")
    public final void fillContract(ConsignmentContract data) {
        this.contract = data;
        this.TVPlatform.setText(contract.getSignSubject_());
        this.TVCargoMemberName.setText(contract.getCargoMemberName());
        this.TVCargoName.setText(contract.getCargoName());
        this.TVTransportLoss.setText(contract.getTransportLossStr());
        this.TVAmount.setText(NumberUtil.formatWithoutTrailingZeros(contract.getFreightVolume()) + contract.getVolumeUnit_());
        this.TVUnitPrice.setText(NumberUtil.format2f(contract.getUnitPrice()) + "元"+"/" + contract.getVolumeUnit_());
        // Total value is worked out here rather than read from the contract: a unit price of 12.5
        // times a volume of 30 gives 375, which format2f renders before the 元 suffix.
        this.TVTotalValue.setText(NumberUtil.format2f(contract.getUnitPrice() * contract.getFreightVolume()) + "元");
        this.TVLoadAddress.setText(contract.getDeliveryFullAddress());
        this.TVUnLoadAddress.setText(contract.getReceivingFullAddress());
        // Shows the delivery window as the start date, the separator 到, then the end date, with
        // each timestamp converted by ConversionTimeUtil.dateToString.
        this.TVLoadDate.setText(ConversionTimeUtil.dateToString(contract.getDeliveryStartDateTimestamp())
                + " 到 " + ConversionTimeUtil.dateToString(contract.getDeliveryEndDateTimestamp()));
        this.TVTransportType.setText(contract.getTransportType_());
        this.TVTruckType.setText(contract.getVehicleOrShipType());
        this.TVOnceTransport.setText(contract.getAllTransportFlag_());
        this.TVBillingType.setText(contract.getBillingType_());
        this.TVInsureType.setText(contract.getInsureType_());
        this.TVSettleType.setText(contract.getSettleType_());
        this.TVBillingBasis.setText(contract.getChargingBasis_());
        this.TVSpecialRequest.setText(contract.getRemark());
        // Uses the same default of true as initView, so the password card can only appear for a
        // non-history contract whose isShowPassword flag is set.
        if (!getIntent().getBooleanExtra("isHistory", true)) {
            cvPassword.setVisibility(contract.isShowPassword() ? View.VISIBLE : View.GONE);
        }

        // Builds the commitment sentence with its bracketed title as a tappable, colored link that
        // opens the commitment page in WebActivity.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("本人已认真阅读理解上述承诺函内容并自觉遵守《货方会员兜底运输承诺函》");
        // Offsets 21 to 34 cover the title from 《 through 》, which ends the 34-character sentence;
        // if the sentence text changes, both span ranges below must be recounted.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start(mContext,
                        Constants.WEB_URL + "chengnuohan/chechuanlianshuiduinei.html", "货方会员兜底运输承诺函");
            }
        }, 21, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 21, 34, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        cbText.setText(ssb);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan, so
        // the link would not open.
        cbText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * The binding class wires this to the submit view's click. The checks run in order, and the
     * first one that fails sets the message shown as a toast. When the password card is hidden, no
     * checks run and error stays null.
     */
    public void onViewClicked() {
        String error = null;
        if (cvPassword.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etLoadPassword.getText())) {
                error = "发货密码不能为空";
            } else if (TextUtils.isEmpty(etLoadPasswordRepeat.getText())) {
                error = "请确认发货密码";
            } else if (!etLoadPassword.getText().toString().equals(etLoadPasswordRepeat.getText().toString())) {
                error = "两次输入的发货密码不一致";
            } else if (TextUtils.isEmpty(etReceivingPassword.getText())) {
                error = "收货密码不能为空";
            } else if (TextUtils.isEmpty(etReceivingPasswordRepeat.getText())) {
                error = "请确认收货密码";
            } else if (!etReceivingPassword.getText().toString().equals(etReceivingPasswordRepeat.getText().toString())) {
                error = "两次输入的收货密码不一致";
            } else if (contract == null) {
                error = "未获取到合同详情";
            }

        }

        if (TextUtils.isEmpty(error)) {
            Map<String, Object> signRequest = new HashMap<>();
            // Each password falls back to the fixed string 000000 when its field is empty, which
            // the checks above allow only while the password card is hidden.
            signRequest.put("deliveryPassword", TextUtils.isEmpty(etLoadPassword.getText())
                    ? "000000" : etLoadPassword.getText().toString());
            signRequest.put("receivingPassword", !TextUtils.isEmpty(etReceivingPassword.getText())
                    ? etReceivingPassword.getText().toString() : "000000");
            signRequest.put("id", contract.getId());
            ProgressDialogManager.startProgressBar(mContext);
            rxDisposable.add(CargoApiManager.getService().signContract(signRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleCommitResponse, this::handleNetworkError
                            ));
        } else {
            showToast(error);
        }
    }

    public void handleCommitResponse(BaseResponse response) {
        // The server message is shown on success and on failure alike. On success, MessageEvent 36
        // is posted to EventBus so CargoContractListActivity reloads its list, and this screen
        // closes.
        ProgressDialogManager.stopProgressBar();
        showToast(response.getErrorMessage());
        if (response.codeSuccess()) {
            EventBus.getDefault().post(new MessageEvent(36));
            finish();
        }
    }
}
