// Stand-in for the Baidu face liveness SDK UI module (FaceSDK 3.x, customised by the app), class
// com.baidu.idl.face.platform.ui.FaceLivenessActivity. No camera: a plain preview area; 1.5 s after
// onResume (again after each resume until it has captured) it "captures" a plain image (a small
// solid Bitmap as Base64 JPEG) and reports onLivenessCompletion(OK, ..., {"bestImage0": image}),
// whose OK branch hands the map to saveImage.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected TextView tvTitle;
    protected boolean mIsEnableSound = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable capture = this::capture;
    private boolean captured;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        TextView tips = new TextView(this);
        tips.setText("请正对屏幕，保持不动");
        tips.setTextColor(Color.WHITE);
        root.addView(tips, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvTitle = new TextView(this);
        tvTitle.setText("人脸识别");
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!captured) {
            handler.postDelayed(capture, 1500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(capture);
    }

    private void capture() {
        captured = true;
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(224, 187, 160));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        // This stub only ever reports OK; the Error_* timeout statuses, which the SDK sends when
        // detection or liveness times out, never arrive here.
        onLivenessCompletion(FaceStatusEnum.OK, "活体检测成功", images);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (status == FaceStatusEnum.OK) {
            saveImage(base64ImageMap);
        }
    }

    public void saveImage(HashMap<String, String> imageMap) {
    }
}
