/*
 * Shows the user's billing entries, reloaded from the bill page endpoint whenever the screen comes
 * back into view. A button opens the billing form.
 */
package com.dorrotor.hlbaselibrary.bankcard.activity;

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
 * 开票信息列表，可去添加
 */
public class BillingInfoListActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_info_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("开票信息");
        ((ListView) findViewById(R.id.lvList)).setEmptyView(findViewById(R.id.tvEmpty));
        Button btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setText("添加开票信息");
        // No result is passed back; the reload in onResume picks up the new entry.
        btnAdd.setOnClickListener(v -> startActivity(new Intent(mContext, AddBillingInfoActivity.class)));
    }

    // Reloads on every return, so billing info added on the add screen shows up.
    @Override
    public void onResume() {
        super.onResume();
        // Asks only for the first page of 20 entries.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 20);
        rxDisposable.add(ApiClient.getService().queryBills(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a failed code the message is shown and the list is left as it was.
                    if (!response.codeSuccess()) {
                        showToast(response.getErrorMessage());
                        return;
                    }
                    List<String> rows = new ArrayList<>();
                    // Entries are maps from field name to value, as Gson produces for Object
                    // items.
                    for (Object item : response.getData().getList()) {
                        Map<?, ?> bill = (Map<?, ?>) item;
                        // Each row has three lines: the title, the tax number after its label,
                        // then the bank and the account. Absent keys print as "null".
                        rows.add(bill.get("invoiceTitle") + "\n税号：" + bill.get("taxNo")
                                + "\n" + bill.get("bankName") + "  " + bill.get("bankAccount"));
                    }
                    ((ListView) findViewById(R.id.lvList)).setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                }, this::handleNetworkError));
    }
}
