/*
 * Base login screen: initView finds the title and the two inputs and sends the button click to
 * login. login checks the inputs, posts them to the login API off the main thread, and on success
 * stores the session, hands over to the subclass's onLoginSuccess, then finishes this screen. All
 * failures stay on this screen.
 */
package com.dorrotor.hlbaselibrary.user.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.app.user.UserHelper;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.api.ApiClient;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录页：账号密码登录，成功后保存会话并交给子类的 onLoginSuccess
 */
public abstract class HlBaseLoginActivity extends HLBaseActivity {

    /**
     * Public so subclasses can change the title text after initView.
     */
    public TextView tvLoginTitle;
    private EditText etAccount;
    private EditText etPassword;

    public abstract void onLoginSuccess();

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_login;
    }

    @Override
    public void initView() {
        tvLoginTitle = findViewById(R.id.tvLoginTitle);
        etAccount = findViewById(R.id.etAccount);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
    }

    public void login() {
        // The account is trimmed but the password is not, so spaces inside or around a password
        // are sent as typed.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // The account is checked first, so at most one prompt shows per tap.
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The request body is just these two keys.
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        rxDisposable.add(ApiClient.getService().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.codeSuccess()) {
                        // The session is saved before onLoginSuccess, so the subclass already sees
                        // the logged-in state when it opens the next screen.
                        UserHelper.saveSession(response.getData());
                        onLoginSuccess();
                        // The login screen leaves the back stack once the next screen is open.
                        finish();
                    } else {
                        showToast(response.getErrorMessage());
                    }
                }, this::handleNetworkError));
    }
}
