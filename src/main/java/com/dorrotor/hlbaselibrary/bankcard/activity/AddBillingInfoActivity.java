/*
 * Form for invoice details. The title, tax number, bank and account are trimmed, checked in order,
 * and sent through AddInfoActivity.submit, which closes the screen when the server reports
 * success.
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
 * 添加开票信息
 */
public class AddBillingInfoActivity extends AddInfoActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_add_billing_info;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("添加开票信息");
        EditText etInvoiceTitle = findViewById(R.id.etInvoiceTitle);
        EditText etTaxNo = findViewById(R.id.etTaxNo);
        EditText etBankName = findViewById(R.id.etBankName);
        EditText etBankAccount = findViewById(R.id.etBankAccount);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // The map is built before validation, and the same map is both checked and sent, so
            // its keys must be the server's field names.
            Map<String, Object> params = new HashMap<>();
            params.put("invoiceTitle", etInvoiceTitle.getText().toString().trim());
            params.put("taxNo", etTaxNo.getText().toString().trim());
            params.put("bankName", etBankName.getText().toString().trim());
            params.put("bankAccount", etBankAccount.getText().toString().trim());
            // Stops at the first empty field and toasts its prompt; the request goes out only when
            // all four are filled.
            if (TextUtils.isEmpty((String) params.get("invoiceTitle"))) {
                showToast("请输入发票抬头");
            } else if (TextUtils.isEmpty((String) params.get("taxNo"))) {
                showToast("请输入纳税人识别号");
            } else if (TextUtils.isEmpty((String) params.get("bankName"))) {
                showToast("请输入开户银行");
            } else if (TextUtils.isEmpty((String) params.get("bankAccount"))) {
                showToast("请输入银行账号");
            } else {
                // submit toasts the server's message and finishes only on success, so after a
                // failure the form stays filled in.
                submit(ApiClient.getService().addBill(params));
            }
        });
    }
}
