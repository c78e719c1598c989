/*
 * Lists personal cards (type 0) or corporate accounts (any other type) from the bank card page
 * endpoint and links to the matching add screen. initView sets the titles and the add button from
 * the type extra. onResume reloads the first page every time the screen shows, so entries added on
 * an add screen appear on return.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 银行卡列表（type 0 个人银行卡，1 对公账户），可去添加
 */
public class BankCardListActivity extends HLBaseActivity {

    /**
     * Read from the intent in initView; it also selects the row format and the add screen.
     */
    public int type;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BankCardListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_info_list;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        ((ListView) findViewById(R.id.lvList)).setEmptyView(findViewById(R.id.tvEmpty));
        ((TextView) findViewById(R.id.tvTitle)).setText(type == 0 ? "银行卡" : "对公账户");
        Button btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setText(type == 0 ? "添加银行卡" : "添加对公账户");
        // Type 0 opens the card form without the certification flag; any other type opens the
        // corporate-account form.
        btnAdd.setOnClickListener(v -> {
            if (type == 0) {
                AddBankCardActivity.start(mContext, 0, false);
            } else {
                startActivity(new Intent(mContext, AddBankAccountActivity.class));
            }
        });
    }

    // Reloads on every return, so a card added on the add screen shows up.
    @Override
    public void onResume() {
        super.onResume();
        // Asks only for the first page of 20 entries, filtered by type.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        params.put("type", type);
        rxDisposable.add(ApiClient.getService().queryBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a failed code the message is shown and the previous list stays on screen.
                    if (!response.codeSuccess()) {
                        showToast(response.getErrorMessage());
                        return;
                    }
                    List<String> rows = new ArrayList<>();
                    // Items arrive as maps because the list is typed Object.
                    for (Object item : response.getData().getList()) {
                        Map<?, ?> card = (Map<?, ?>) item;
                        // Each row has two lines: the bank and the number, then the holder. A
                        // missing key prints as "null" through string concatenation.
                        rows.add(type == 0
                                ? card.get("bankName") + "  " + card.get("cardNo") + "\n" + card.get("realName")
                                : card.get("bankName") + "  " + card.get("accountNo") + "\n" + card.get("accountName"));
                    }
                    ((ListView) findViewById(R.id.lvList)).setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                }, this::handleNetworkError));
    }
}
