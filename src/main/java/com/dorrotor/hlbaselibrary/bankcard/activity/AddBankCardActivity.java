/*
 * Form for a personal bank card. It reads the holder name, bank and card number, checks that each
 * is filled, and sends them through the shared submit in AddInfoActivity.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加个人银行卡
 */
public class AddBankCardActivity extends AddInfoActivity {

    /**
     * fromCertification makes AddInfoActivity.submit post event 18 after a successful add;
     * BankCardListActivity passes false.
     */
    public static void start(Context context, int type, boolean fromCertification) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra("fromCertification", fromCertification);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_add_bank_card;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("添加银行卡");
        EditText etName = findViewById(R.id.etName);
        EditText etBankName = findViewById(R.id.etBankName);
        EditText etCardNo = findViewById(R.id.etCardNo);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // The map is built before validation, and the same map is both checked and sent, so
            // its keys must be the server's field names.
            Map<String, Object> params = new HashMap<>();
            params.put("realName", etName.getText().toString().trim());
            params.put("bankName", etBankName.getText().toString().trim());
            params.put("cardNo", etCardNo.getText().toString().trim());
            // type 0 matches the personal list in BankCardListActivity.
            params.put("type", 0);
            // Fields are checked in display order and only the first empty one is toasted. Because
            // of trimming, input of only spaces counts as empty.
            if (TextUtils.isEmpty((String) params.get("realName"))) {
                showToast("请输入持卡人姓名");
            } else if (TextUtils.isEmpty((String) params.get("bankName"))) {
                showToast("请输入开户银行");
            } else if (TextUtils.isEmpty((String) params.get("cardNo"))) {
                showToast("请输入银行卡号");
            } else {
                // On a failed response the screen stays open with the server's message shown.
                submit(ApiClient.getService().addBankCard(params));
            }
        });
    }
}
