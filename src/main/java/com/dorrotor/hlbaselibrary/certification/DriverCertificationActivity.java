/*
 * Collects a driver's name and ID number, rejects either when it is empty after trimming, and
 * hands both to FaceIdentifyActivity as an IndividualCertificationRequest with fixed flags. The
 * form closes as soon as the face screen starts, so going back does not return to it.
 */
package com.dorrotor.hlbaselibrary.certification;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;
import com.dorrotor.hlbaselibrary.certification.model.request.IdCardInfo;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

/**
 * 驾驶员认证：填写姓名和身份证号后进入人脸识别
 */
public class DriverCertificationActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_driver_certification;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("驾驶员认证");
        // Both fields are captured by the click lambda, which reads their text only when submit is
        // tapped.
        EditText etName = findViewById(R.id.etName);
        EditText etIdNo = findViewById(R.id.etIdNo);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            IndividualCertificationRequest request = new IndividualCertificationRequest();
            request.idCardInfo = new IdCardInfo();
            request.idCardInfo.name = etName.getText().toString().trim();
            request.idCardInfo.idNo = etIdNo.getText().toString().trim();
            // The name is checked before the ID number, so with both empty only the name toast
            // shows; text made only of spaces counts as empty because of trim.
            if (TextUtils.isEmpty(request.idCardInfo.name)) {
                showToast("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(request.idCardInfo.idNo)) {
                showToast("请输入身份证号");
                return;
            }
            // After the face matches, FaceIdentifyActivity submits this request (verified) and,
            // for userType 1 outside the identity flow, goes on to bank card binding.
            Intent intent = new Intent(mContext, FaceIdentifyActivity.class);
            // The request travels as a Serializable extra, which is why it and IdCardInfo
            // implement Serializable.
            intent.putExtra("data", request);
            intent.putExtra("verified", true);
            intent.putExtra("authenticateIdentity", false);
            intent.putExtra("userType", 1);
            startActivity(intent);
            finish();
        });
    }
}
