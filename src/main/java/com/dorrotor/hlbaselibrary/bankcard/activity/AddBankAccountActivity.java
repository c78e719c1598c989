/*
 * Form for a corporate account. It reads three trimmed fields, checks them in order, and hands the
 * add-account call to the shared submit in AddInfoActivity, which closes the screen on success.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加对公账户
 */
public class AddBankAccountActivity extends AddInfoActivity {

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
            // Values are trimmed before the checks, so input made only of spaces counts as empty.
            Map<String, Object> params = new HashMap<>();
            params.put("accountName", etAccountName.getText().toString().trim());
            params.put("bankName", etBankName.getText().toString().trim());
            params.put("accountNo", etAccountNo.getText().toString().trim());
            // type 1 is the same corporate-account type that BankCardListActivity queries with.
            params.put("type", 1);
            // Only the first empty field is reported, and nothing is sent until all three are
            // filled.
            if (TextUtils.isEmpty((String) params.get("accountName"))) {
                showToast("请输入账户名称");
            } else if (TextUtils.isEmpty((String) params.get("bankName"))) {
                showToast("请输入开户银行");
            } else if (TextUtils.isEmpty((String) params.get("accountNo"))) {
                showToast("请输入银行账号");
            } else {
                // submit toasts the server's message and finishes only on success, so after a
                // failure the form stays filled in.
                submit(ApiClient.getService().addBankAccount(params));
            }
        });
    }
}
