/*
 * Shows the page named by the "url" extra, with the "title" extra above it. start builds that
 * intent, so callers need not repeat the keys.
 */
package com.dorrotor.hlbaselibrary.web.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

/**
 * 网页：标题加 WebView
 */
public class WebActivity extends HLBaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_web;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // Needed by pages that build their content with scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
