package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加对公账户
 */
public class AddBankAccountActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_add_bank_account;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("添加对公账户");
        EditText etAccountName = findViewById(R.id.etAccountName);
        EditText etBankName = findViewById(R.id.etBankName);
        EditText etAccountNo = findViewById(R.id.etAccountNo);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("accountName", etAccountName.getText().toString().trim());
            params.put("bankName", etBankName.getText().toString().trim());
            params.put("accountNo", etAccountNo.getText().toString().trim());
            params.put("type", 1);
            if (TextUtils.isEmpty((String) params.get("accountName"))) {
                showToast("请输入账户名称");
            } else if (TextUtils.isEmpty((String) params.get("bankName"))) {
                showToast("请输入开户银行");
            } else if (TextUtils.isEmpty((String) params.get("accountNo"))) {
                showToast("请输入银行账号");
            } else {
                rxDisposable.add(ApiClient.getService().addBankAccount(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            showToast(response.getErrorMessage());
                            if (response.codeSuccess()) {
                                // Opened by the certification flow, the account ends that flow (event 18).
                                if (getIntent().getBooleanExtra("fromCertification", false)) {
                                    EventBus.getDefault().post(new MessageEvent(18));
                                }
                                finish();
                            }
                        }, this::handleNetworkError));
            }
        });
    }
}
