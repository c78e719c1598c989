/*
 * Full-screen image viewer: jump puts the file's URL into the "url" extra, initView loads it with
 * Glide, and any tap on the image closes the screen.
 */
package com.dorrotor.hlbaselibrary.preview;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

/**
 * 图片全屏预览，点击关闭
 */
public class PreviewActivity extends HLBaseActivity {

    /**
     * fileResult must be non-null, because its URL is read here before the activity starts.
     */
    public static void jump(Activity activity, FileResult fileResult, int position, boolean readOnly) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("url", fileResult.getUrl());
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_preview;
    }

    @Override
    public void initView() {
        ImageView ivPreview = findViewById(R.id.ivPreview);
        // Glide ties the load to this activity, so the request stops when the screen is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(ivPreview);
        ivPreview.setOnClickListener(v -> finish());
    }
}
