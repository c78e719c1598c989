/*
 * Runs a camera liveness capture, checks the best frame against a police identity database, and
 * then drives a chain of certification and onboarding requests chosen by intent extras. onCreate
 * reads the held certification request and the flags. saveImage decodes and uploads the frame, and
 * verifyFace resolves the name and ID number and asks for a similarity score. A match either
 * submits the held company or individual request or only the face ids. Each later step is an
 * RxJava request whose main-thread callback starts the next one: role certification, then bank
 * card or account, invoice and vehicle checks. Completed or skipped flows end in finishFlow, while
 * hard failures call finish directly.
 */
package com.dorrotor.hlbaselibrary.certification.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.app.user.UserHelper;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankAccountActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBankCardActivity;
import com.dorrotor.hlbaselibrary.bankcard.activity.AddBillingInfoActivity;
import com.dorrotor.hlbaselibrary.certification.DriverCertificationActivity;
import com.dorrotor.hlbaselibrary.certification.model.request.CompanyCertificationRequest;
import com.dorrotor.hlbaselibrary.certification.model.request.IndividualCertificationRequest;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.hlbaselibrary.model.request.OwnerRequest;
import com.dorrotor.hlbaselibrary.model.request.PoliceVerifyRequest;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.hlbaselibrary.model.result.RolesAndInfoResult;
import com.dorrotor.hlbaselibrary.util.ListUtil;
import com.dorrotor.hlbaselibrary.util.LogoutUtil;
import com.dorrotor.hlbaselibrary.util.NetworkErrorHandler;
import com.dorrotor.hlbaselibrary.util.ProgressDialogManager;
import com.dorrotor.hlbaselibrary.util.UploadManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends the library's liveness screen, which calls onLivenessCompletion and saveImage with the
 * captured frames; tvTitle and mIsEnableSound come from that parent.
 */
public class FaceIdentifyActivity extends FaceLivenessActivity {
    /**
     * Set in onCreate only when the "data" extra is a CompanyCertificationRequest; verifyFace
     * reads its business ID card info and may attach the face gid before submitting it.
     */
    public CompanyCertificationRequest companyRequest;
    /**
     * Set only when "data" is an IndividualCertificationRequest; the else-if in onCreate means at
     * most one of this and companyRequest is non-null.
     */
    public IndividualCertificationRequest individualRequest;
    /**
     * Filled by verifyFace from the first source that has ID card data and sent with the uploaded
     * file id for police comparison; stays null if no source supplies one.
     */
    public String idNo;
    /**
     * Resolved by verifyFace alongside idNo, from the same source in the same priority order.
     */
    public String personName;
    /**
     * From the "verified" extra; when true a successful comparison, or a run with no captured
     * file, submits the held certification request instead of only posting the face ids.
     */
    public boolean faceVerified = false;
    /**
     * From the "authenticateIdentity" extra, default true; selects which of the two userType
     * switch tables runs after a certification or face-id submission succeeds.
     */
    public boolean authenticateIdentity = true;
    /**
     * From the "faceSwitch" extra; false skips the camera entirely and goes straight to verifyFace
     * with no file.
     */
    public boolean faceSwitchEnabled = true;
    /**
     * From the "userType" extra; the default -1 matches no switch case, so success callbacks take
     * no further step for it.
     */
    public int userType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate builds the liveness screen.
        ScreenUtils.setPortrait(this);
        super.onCreate(savedInstanceState);
        // A missing extra is null, which fails both instanceof checks and leaves both request
        // fields null.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data instanceof CompanyCertificationRequest) {
            companyRequest = (CompanyCertificationRequest) data;
        } else if (data instanceof IndividualCertificationRequest) {
            individualRequest = (IndividualCertificationRequest) data;
        }
        faceVerified = getIntent().getBooleanExtra("verified", false);
        authenticateIdentity = getIntent().getBooleanExtra("authenticateIdentity", true);
        userType = getIntent().getIntExtra("userType", -1);
        faceSwitchEnabled = getIntent().getBooleanExtra("faceSwitch", true);
        // Capture mode: the title is hidden and camera permission requested; granting needs no
        // action here, while denial shows a "missing camera permission" toast and closes the
        // screen.
        if (faceSwitchEnabled) {
            tvTitle.setVisibility(View.GONE);
            PermissionUtils.permission(PermissionConstants.CAMERA).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("缺少相机权限");
                    finish();
                }
            }).request();
        } else {
            // No-capture mode: sound is turned off and verifyFace runs with a null file, which
            // submits only when faceVerified is true and otherwise shows an "unknown flow" toast.
            mIsEnableSound = false;
            verifyFace(null);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageCropMap) {
        super.onLivenessCompletion(status, message, base64ImageCropMap);
        // super handles every status first; the extra "liveness capture timed out" toast appears
        // only for the three timeout statuses and only in capture mode.
        if ((status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) && faceSwitchEnabled) {
            ToastUtils.showShort("活体检测采集超时");
        }
    }

    @Override
    public void saveImage(HashMap<String, String> image) {
        // A null map does nothing, so no upload, verification or progress bar happens.
        if (image != null) {
            // Only the "bestImage0" entry is used; it is Base64-decoded to bytes and then to a
            // bitmap.
            Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(image.get("bestImage0")));
            // The file goes in the app cache directory, named by the current millisecond time, so
            // repeated captures do not overwrite each other.
            File saveFile = new File(getApplicationContext().getCacheDir(), System.currentTimeMillis() + ".png");
            if (ImageUtils.save(bitmap, saveFile, Bitmap.CompressFormat.PNG, false)) {
                // The progress bar started here stays up through upload and police comparison; the
                // comparison callbacks stop it.
                ProgressDialogManager.startProgressBar(this);
                UploadManager.startUpload(saveFile, new UploadManager.UploadListener() {
                    @Override
                    public void uploadSuccess(FileResult fileResult) {
                        LogUtils.e("faceIdentify---上传成功");
                        // The uploaded file's id becomes the face gid passed to the police check
                        // and to later submissions.
                        verifyFace(fileResult);
                    }

                    @Override
                    public void uploadFail(Throwable throwable) {
                        LogUtils.e("faceIdentify---上传失败" + throwable.getMessage());
                        // Upload failure is only logged and passed to the error handler; no
                        // comparison runs.
                        NetworkErrorHandler.handleThrowable(throwable);
                    }
                });
            } else {
                ToastUtils.showShort("图片保存失败");
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void verifyFace(FileResult fileResult) {
        // Sources are tried in order: the individual request's ID card, the company request's
        // business ID card, a session user with classify 1 (business name plus enterprise ID card
        // number), and finally the session real name plus certificate number.
        if (individualRequest != null && individualRequest.getIdCardInfo() != null) {
            idNo = individualRequest.getIdCardInfo().getIdNo();
            personName = individualRequest.getIdCardInfo().getName();
        } else if (companyRequest != null && companyRequest.getBizIdCardInfo() != null) {
            idNo = companyRequest.getBizIdCardInfo().getIdNo();
            personName = companyRequest.getBizIdCardInfo().getName();
        } else if (UserHelper.getSession().getUserInfo() != null && 1 == UserHelper.getSession().getUserInfo().getUserClassify()) {
            personName = UserHelper.getSession().getUserInfo().getBizName();
            if (UserHelper.getSession().getEntExtInfo() != null && UserHelper.getSession().getEntExtInfo().getBizIdCardInfo() != null) {
                idNo = UserHelper.getSession().getEntExtInfo().getBizIdCardInfo().getIdNo();
            }
        } else {
            personName = UserHelper.getSession().getRealname();
            if (UserHelper.getSession().getUserInfo() != null) {
                idNo = UserHelper.getSession().getUserInfo().getCertNo();
            }
        }

        // Only a captured file triggers the comparison; the request carries idNo, the file id and
        // personName.
        if (fileResult != null) {
            ApiClient.getService()
                    .verifyFace2PoliceDatabase(new PoliceVerifyRequest(idNo, fileResult.getId(), personName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // A similarity score above 85 counts as a match
                        if (response.codeSuccess() && response.getData() > 85) {
                            ToastUtils.showShort("验证成功 相似度为" + response.getData());
                            // A one-element list holding the uploaded file id; a score of 86
                            // reaches here, while exactly 85 goes to the failure branch.
                            ArrayList<String> gids = new ArrayList<>();
                            gids.add(fileResult.getId());
                            // faceVerified decides between submitting the full certification
                            // request with the gid attached and posting only the gid list through
                            // submitFaceIds.
                            if (faceVerified) {
                                if (companyRequest != null) {
                                    // The gid is attached to the business ID card info so the
                                    // company certification carries the face result.
                                    companyRequest.getBizIdCardInfo().setFaceVerifiedGidList(gids);
                                    submitCompanyCertification(companyRequest);
                                } else if (individualRequest != null) {
                                    individualRequest.getIdCardInfo().setFaceVerifiedGidList(gids);
                                    submitIndividualCertification(individualRequest);
                                }
                            } else {
                                submitFaceIds(gids);
                            }
                        } else {
                            // Failure shows the score, stops the progress bar started in saveImage
                            // and closes without posting the flow-end event.
                            ToastUtils.showShort("人脸验证失败相似度为" + response.getData());
                            ProgressDialogManager.stopProgressBar();
                            finish();
                        }
                    }, throwable -> {
                        // A request error also closes the screen directly rather than through
                        // finishFlow.
                        finish();
                        LogUtils.e("faceIdentify---验证失败t" + throwable.getMessage());
                        NetworkErrorHandler.handleThrowable(throwable);
                    });
        } else if (faceVerified) {
            if (companyRequest != null) {
                submitCompanyCertification(companyRequest);
            } else if (individualRequest != null) {
                submitIndividualCertification(individualRequest);
            }
        } else {
            // Neither a file nor faceVerified: only an "unknown flow" toast, and the screen stays
            // open.
            ToastUtils.showShort("未知流程");
        }
    }

    @SuppressLint("CheckResult")
    public final void submitIndividualCertification(IndividualCertificationRequest certificationRequest) {
        // Submits the individual ID card certification; success refreshes the session, posts
        // MessageEvent 16 and continues according to authenticateIdentity and userType.
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().authenticateIdCard(certificationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    // refreshUserInfo is not awaited, so the next step starts at once while the
                    // session refresh is still in flight.
                    if (commonResponse.codeSuccess()) {
                        refreshUserInfo();
                        EventBus.getDefault().post(new MessageEvent(16));
                        // Without identity authentication, type 0 goes to the driver role check,
                        // and types 1, 3 and 4 go to the bank card check (type 0, card rather than
                        // account).
                        if (!authenticateIdentity) {
                            switch (userType) {
                                case 0:
                                    checkDriverRole();
                                    break;
                                case 1:
                                case 3:
                                case 4:
                                    checkBankCard(0);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // With identity authentication: 0 certifies the owner role, 1 opens
                            // driver certification with MessageEvent 17, 3 certifies the
                            // enterprise and 4 the account (each followed by the card check), and
                            // 5 logs out.
                            switch (userType) {
                                case 0:
                                    submitOwnerRequest();
                                    break;
                                case 1:
                                    startActivity(new Intent(this, DriverCertificationActivity.class));
                                    EventBus.getDefault().post(new MessageEvent(17));
                                    finish();
                                    break;
                                case 3:
                                    certifyEnterpriseThenBankCard();
                                    break;
                                case 4:
                                    certifyAccountThenBankCard();
                                    break;
                                case 5:
                                    logout();
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        // A rejected certification closes with finish alone, so MessageEvent 18 is
                        // not posted.
                        finish();
                        ToastUtils.showShort(commonResponse.getErrorMessage());
                    }
                }, throwable -> {
                    // Request errors likewise close without posting the flow-end event.
                    finish();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void logout() {
        // The logout body carries the session user id, phone as account, and real name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserHelper.getSession().getUserId());
        map.put("account", UserHelper.getSession().getPhone());
        map.put("realname", UserHelper.getSession().getRealname());
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().logout(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    // The session is cleared only after the server accepts the logout, then the
                    // user is sent to the login screen.
                    if (commonResponse.codeSuccess()) {
                        LogoutUtil logoutUtil = new LogoutUtil(this);
                        UserHelper.clearSession();
                        logoutUtil.toLoginActivity().onDestroy();
                    } else {
                        // A refused logout still ends the flow normally.
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void submitOwnerRequest() {
        ProgressDialogManager.startProgressBar(this);
        // Same shape as submitConsignorRequest except for the second OwnerRequest argument (0
        // here, 1 there) and the follow-up step.
        ApiClient.getService().authenticateOwner(new OwnerRequest(UserHelper.getSession().getUserId(), 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    if (commonResponse.codeSuccess()) {
                        // Owner success continues to the driver role check, which ends the flow
                        // itself.
                        checkDriverRole();
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void submitConsignorRequest() {
        ProgressDialogManager.startProgressBar(this);
        // The second OwnerRequest argument is 1 here, against 0 for the owner request.
        ApiClient.getService().authenticateConsignor(new OwnerRequest(UserHelper.getSession().getUserId(), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    if (commonResponse.codeSuccess()) {
                        // Consignor success moves to the bank account check (type 1), which then
                        // leads to the invoice check.
                        checkBankCard(1);
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void certifyEnterpriseThenInvoice() {
        // Enterprise certification for the session user id; success goes to the invoice check
        // rather than any bank step.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserHelper.getSession().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().certificationToEnterprise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    // Any non-success code ends the flow through finishFlow below.
                    if (commonResponse.codeSuccess()) {
                        checkInvoiceInfo();
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void certifyAccountThenBankAccount() {
        // Account certification for the session user; success checks for a bank account (type 1).
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserHelper.getSession().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().certificationToAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    // Type 1 makes checkBankCard prompt for a bank account and continue to the
                    // invoice check.
                    if (commonResponse.codeSuccess()) {
                        checkBankCard(1);
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void certifyAccountThenBankCard() {
        // Same account certification, but success checks for a bank card (type 0), whose follow-up
        // is the vehicle check or the end of the flow.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserHelper.getSession().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().certificationToAccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    if (commonResponse.codeSuccess()) {
                        checkBankCard(0);
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void certifyEnterpriseThenBankCard() {
        // Enterprise certification followed by the bank card check instead of the invoice check
        // used by certifyEnterpriseThenInvoice.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", UserHelper.getSession().getUserId());
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().certificationToEnterprise(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    if (commonResponse.codeSuccess()) {
                        checkBankCard(0);
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void submitFaceIds(final List<String> gids) {
        // Posts the user id with the face gid list; the same list is reused on retry, so retrying
        // does not need a new capture.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserHelper.getSession().getUserId());
        map.put("faceVerifiedGidList", gids);
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().submitFaceIds(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    // A rejected submission or request error opens the retry dialog instead of
                    // closing.
                    if (commonResponse.codeSuccess()) {
                        // Only the identity-authentication flow dispatches by userType; otherwise
                        // a successful submission simply ends the flow.
                        if (authenticateIdentity) {
                            switch (userType) {
                                case 0:
                                    submitOwnerRequest();
                                    break;
                                case 1:
                                    startActivity(new Intent(this, DriverCertificationActivity.class));
                                    EventBus.getDefault().post(new MessageEvent(17));
                                    finish();
                                    break;
                                case 2:
                                    submitConsignorRequest();
                                    break;
                                case 3:
                                    // Type 3 branches on the session user classify: 0 certifies
                                    // the enterprise then checks the card, 1 certifies the
                                    // enterprise then checks invoices, and anything else or a
                                    // missing user shows a "not real-name verified" toast and
                                    // leaves the screen open.
                                    if (UserHelper.getSession().getUserInfo() != null) {
                                        if (UserHelper.getSession().getUserInfo().getUserClassify() == 0) {
                                            certifyEnterpriseThenBankCard();
                                        } else if (UserHelper.getSession().getUserInfo().getUserClassify() == 1) {
                                            certifyEnterpriseThenInvoice();
                                        } else {
                                            ToastUtils.showShort("用户未实名，无法认证货方");
                                        }
                                    } else {
                                        ToastUtils.showShort("用户未实名，无法认证货方");
                                    }
                                    break;
                                case 4:
                                    // Type 4 uses the same classify split with account
                                    // certification: 0 leads to the card check, 1 to the bank
                                    // account check.
                                    if (UserHelper.getSession().getUserInfo() != null) {
                                        if (UserHelper.getSession().getUserInfo().getUserClassify() == 0) {
                                            certifyAccountThenBankCard();
                                        } else if (UserHelper.getSession().getUserInfo().getUserClassify() == 1) {
                                            certifyAccountThenBankAccount();
                                        } else {
                                            ToastUtils.showShort("用户未实名，无法认证船方");
                                        }
                                    } else {
                                        ToastUtils.showShort("用户未实名，无法认证船方");
                                    }
                                    break;
                                case 5:
                                    // Type 5 logs out only for classify 0; classify 1 and other
                                    // users get a toast and the screen stays open.
                                    if (UserHelper.getSession().getUserInfo() != null) {
                                        if (UserHelper.getSession().getUserInfo().getUserClassify() == 0) {
                                            logout();
                                        } else if (UserHelper.getSession().getUserInfo().getUserClassify() == 1) {
                                            ToastUtils.showShort("无法认证北斗公司用户");
                                        } else {
                                            ToastUtils.showShort("用户未实名，无法认证北斗用户");
                                        }
                                    } else {
                                        ToastUtils.showShort("用户未实名，无法认证北斗用户");
                                    }
                                    break;
                                case 6:
                                    // Type 6 ends immediately; unmatched types take no further
                                    // step.
                                    finishFlow();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            finishFlow();
                        }
                    } else {
                        // Covers both an explicit failure code here and the request error below.
                        showRetryFaceDialog(gids);
                    }

                }, throwable -> {
                    showRetryFaceDialog(gids);
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    public final void showRetryFaceDialog(final List<String> gids) {
        // Not cancelable, so the user must choose: confirm resubmits the same gids, cancel ends
        // the flow through finishFlow.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("人脸提交失败是否重新提交")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitFaceIds(gids);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishFlow();
                    }
                }).show();

    }

    @SuppressLint("CheckResult")
    public final void submitCompanyCertification(CompanyCertificationRequest companyRequest) {
        // The parameter shadows the companyRequest field; callers pass that field. Success
        // refreshes the session, posts MessageEvent 16 and dispatches by authenticateIdentity and
        // userType.
        ProgressDialogManager.startProgressBar(this);
        ApiClient.getService().authenticateCompany(companyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(commonResponse.getErrorMessage());
                    // Refresh is started without waiting, as in the individual path.
                    if (commonResponse.codeSuccess()) {
                        refreshUserInfo();
                        EventBus.getDefault().post(new MessageEvent(16));
                        // With identity authentication, 2 certifies the consignor, 3 certifies the
                        // enterprise then checks invoices, and 4 certifies the account then checks
                        // the bank account.
                        if (authenticateIdentity) {
                            switch (userType) {
                                case 2:
                                    submitConsignorRequest();
                                    break;
                                case 3:
                                    certifyEnterpriseThenInvoice();
                                    break;
                                case 4:
                                    certifyAccountThenBankAccount();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Without it, 2 and 4 go straight to the bank account check, 3 to the
                            // invoice check, and 6 ends the flow.
                            switch (userType) {
                                case 2:
                                    checkBankCard(1);
                                    break;
                                case 3:
                                    checkInvoiceInfo();
                                    break;
                                case 4:
                                    checkBankCard(1);
                                    break;
                                case 6:
                                    finishFlow();
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        ToastUtils.showShort(commonResponse.getErrorMessage());
                        // Rejection closes without posting MessageEvent 18.
                        finish();
                    }
                }, throwable -> {
                    finish();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    public final void finishFlow() {
        // The event is posted before finish so listeners see the flow end; every skipped or
        // completed branch uses this, while hard failures call finish alone.
        EventBus.getDefault().post(new MessageEvent(18));
        finish();
    }

    @SuppressLint("CheckResult")
    public final void checkBankCard(final int type) {
        // type 0 checks for a bank card, any other value for a bank account; only the first page
        // of 20 entries is fetched.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> param = new HashMap<>();
        param.put("page", 1);
        param.put("pageSize", 20);
        ApiClient.getService().queryBankCard(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listCommonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(listCommonResponse.getErrorMessage());
                    // The prompt appears only when the query succeeds and the list is empty; a
                    // non-empty list or failure code takes the same path as skipping.
                    if (listCommonResponse.codeSuccess() && ListUtil.isEmpty(listCommonResponse.getData().getList())) {
                        // Card case: confirm opens the add-card screen flagged as coming from
                        // certification and closes this one; skip goes to the vehicle check in the
                        // vehicle app, otherwise ends the flow.
                        if (type == 0) {
                            new AlertDialog.Builder(this)
                                    .setTitle("银行卡绑定")
                                    .setMessage("立即绑定银行卡")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        Intent intent = new Intent(this, AddBankCardActivity.class);
                                        intent.putExtra("fromCertification", true);
                                        startActivity(intent);
                                        finish();
                                    })
                                    .setNegativeButton("跳过", (dialog, which) -> {
                                        // The vehicle check is reached only when the running app's
                                        // package name equals this hard-coded value.
                                        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
                                            checkVehicle();
                                        } else {
                                            finishFlow();
                                        }
                                    }).show();
                        } else {
                            // Account case: confirm opens the add-account screen; skip continues
                            // to the invoice check.
                            new AlertDialog.Builder(this)
                                    .setTitle("银行账户绑定")
                                    .setMessage("立即绑定银行账户")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        Intent intent = new Intent(this, AddBankAccountActivity.class);
                                        intent.putExtra("fromCertification", true);
                                        startActivity(intent);
                                        finish();
                                    })
                                    .setNegativeButton("跳过", (dialog, which) -> checkInvoiceInfo()).show();
                        }
                    } else if (type == 0) {
                        // An existing card means no prompt: continue as if skipped.
                        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
                            checkVehicle();
                        } else {
                            finishFlow();
                        }
                    } else {
                        checkInvoiceInfo();
                    }
                }, throwable -> {
                    // A request error is treated like skipping, so the flow continues to the next
                    // check rather than stopping.
                    if (type == 0) {
                        if ("com.dorrotor.jppt.vehicle".equals(AppUtils.getAppPackageName())) {
                            checkVehicle();
                        } else {
                            finishFlow();
                        }
                    } else {
                        checkInvoiceInfo();
                    }
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void checkInvoiceInfo() {
        // Fetches the first 20 billing records; prompting happens only when the query succeeds
        // with an empty list.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> param = new HashMap<>();
        param.put("page", 1);
        param.put("pageSize", 20);
        ApiClient.getService().queryBills(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listCommonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(listCommonResponse.getErrorMessage());
                    // A non-empty list, a failure code or an error all end the flow.
                    if (listCommonResponse.codeSuccess() && ListUtil.isEmpty(listCommonResponse.getData().getList())) {
                        // When the package name matches this hard-coded value, the add-billing
                        // screen opens directly with no prompt, and this screen closes.
                        if ("com.dorrotor.jppt.cargo".equals(AppUtils.getAppPackageName())) {
                            Intent intent = new Intent(this, AddBillingInfoActivity.class);
                            intent.putExtra("fromCertification", true);
                            startActivity(intent);
                            finish();
                        } else {
                            // Elsewhere the dialog is cancelable; confirm only posts the
                            // add-invoice event and leaves this screen open, while skip ends the
                            // flow.
                            new AlertDialog.Builder(this)
                                    .setTitle("开票信息绑定")
                                    .setMessage("立即绑定开票信息")
                                    .setPositiveButton("确定", (dialog, which) -> EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_ADD_INVOICE)))
                                    .setNegativeButton("跳过", (dialog, which) -> finishFlow()).show();
                        }
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void checkVehicle() {
        // Queries the first 20 of the user's trucks with tabStatus 0.
        ProgressDialogManager.startProgressBar(this);
        Map<String, Object> param = new HashMap<>();
        param.put("page", 1);
        param.put("pageSize", 20);
        param.put("tabStatus", 0);
        ApiClient.getService().queryUserTrucks(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listCommonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    ToastUtils.showShort(listCommonResponse.getErrorMessage());
                    // Prompts only when the query succeeds with an empty list; otherwise the flow
                    // ends.
                    if (listCommonResponse.codeSuccess() && ListUtil.isEmpty(listCommonResponse.getData().getList())) {
                        new AlertDialog.Builder(this)
                                .setTitle("提示")
                                .setMessage("你还没有添加车辆，不添加车辆可能会影响后续流程")
                                .setPositiveButton("添加", (dialog, which) -> {
                                    // Adding needs getFirstCertify equal to 1; otherwise a toast
                                    // asks for personal certification first, and the screen stays
                                    // open in both cases.
                                    if (UserHelper.getSession().getFirstCertify() == 1) {
                                        EventBus.getDefault().post(new MessageEvent(MessageEvent.ACTION_ADD_VEHICLE));
                                    } else {
                                        ToastUtils.showShort("你还未认证个人，认证个人后方可添加车辆");
                                    }
                                })
                                .setNegativeButton("跳过", (dialog, which) -> finishFlow())
                                .show();
                    } else {
                        finishFlow();
                    }
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }

    @SuppressLint("CheckResult")
    public final void refreshUserInfo() {
        // Fetches the current user and replaces the saved session on success; it also stops the
        // progress bar, and errors go only to the error handler.
        ApiClient.getService().getCurrentUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    // A success code with null data is treated as a failure and shows the server
                    // message.
                    if (commonResponse.codeSuccess() && commonResponse.getData() != null) {
                        UserHelper.saveSession(commonResponse.getData());
                    } else {
                        ToastUtils.showShort(commonResponse.getErrorMessage());
                    }
                }, throwable -> NetworkErrorHandler.handleThrowable(throwable));
    }

    @SuppressLint("CheckResult")
    public final void checkDriverRole() {
        // Queries roles with "1" and looks for the first role with code 2 that is not yet
        // authenticated.
        ApiClient.getService().rolesListAndInfoQuery("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonResponse -> {
                    ProgressDialogManager.stopProgressBar();
                    if (commonResponse.codeSuccess() && commonResponse.getData() != null) {
                        // The loop returns right after showing the dialog, so only one prompt
                        // appears and the finishFlow after the loop is skipped.
                        for (RolesAndInfoResult.UserRolesBean userRolesBean : commonResponse.getData().getUserRoles()) {
                            if (userRolesBean.getCode() == 2 && !userRolesBean.isIsAuth()) {
                                new AlertDialog.Builder(this)
                                        .setTitle("提示")
                                        .setMessage("确定要继续验证驾驶员吗？")
                                        .setCancelable(false)
                                        .setPositiveButton("确定", (dialog, which) -> {
                                            Intent intent = new Intent(this, DriverCertificationActivity.class);
                                            // Confirm opens driver certification with
                                            // authenticateIdentity and hideBottomView set, then
                                            // closes this screen; skip ends the flow.
                                            intent.putExtra("authenticateIdentity", true);
                                            intent.putExtra("hideBottomView", true);
                                            startActivity(intent);
                                            finish();
                                        })
                                        .setNegativeButton("跳过", (dialog, which) -> finishFlow())
                                        .show();
                                return;
                            }
                        }
                    }
                    // No driver role left to verify: the flow ends here.
                    finishFlow();
                }, throwable -> {
                    finishFlow();
                    NetworkErrorHandler.handleThrowable(throwable);
                });
    }
}
