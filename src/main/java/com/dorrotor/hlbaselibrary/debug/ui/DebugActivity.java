/*
 * Debug screen that edits the backend base URL. It shows the stored value, or
 * ApiConstants.BASE_URL when none is stored, then adds a trailing slash and validates the input. A
 * valid URL is saved in the "common" MMKV store, and an event is posted so listeners can react.
 */
package com.dorrotor.hlbaselibrary.debug.ui;

import android.widget.EditText;
import android.widget.TextView;

import app.client.base.network.RetrofitFactory;
import app.core.base.constant.ApiConstants;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

import org.greenrobot.eventbus.EventBus;

import okhttp3.HttpUrl;

/**
 * 调试：修改后端服务器地址
 */
public class DebugActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_debug;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("调试");
        EditText etBaseUrl = findViewById(R.id.etBaseUrl);
        etBaseUrl.setText(MMKVHelper.getInstance("common").getString("base_url", ApiConstants.BASE_URL));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            String url = etBaseUrl.getText().toString().trim();
            // Retrofit accepts only a base URL that ends with a slash.
            if (!url.endsWith("/")) {
                url += "/";
            }
            // HttpUrl.parse returns null for text that is not an http or https URL; for example
            // "abc/" is refused, and so is an empty field, which has become "/" by this point.
            if (HttpUrl.parse(url) == null) {
                showToast("请输入正确的服务器地址");
                return;
            }
            // The slash is added before the check and the save, so the stored value always ends
            // with "/".
            MMKVHelper.getInstance("common").put("base_url", url);
            // Every cached Retrofit is dropped so each service is rebuilt on the new address.
            RetrofitFactory.retrofitCache.clear();
            EventBus.getDefault().post(new MessageEvent(37));
            showToast("服务器地址已切换");
            finish();
        });
    }
}
