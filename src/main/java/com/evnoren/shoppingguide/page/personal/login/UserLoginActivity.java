/*
 * Sends the typed name and password to the user/login route and reacts to the single callback
 * result. A null map shows the error text and keeps the screen open; any other map saves the user
 * id and closes the screen. BaseActivity runs initView before initListeners, so the fields are set
 * before any click can reach login.
 */
package com.evnoren.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app762747.R;
import com.evnoren.shoppingguide.net.ApiClient;
import com.evnoren.shoppingguide.net.ApiParamUtil;
import com.evnoren.shoppingguide.ui.activity.base.BaseActivity;
import com.evnoren.shoppingguide.util.common.LoginUtil;

import java.util.Map;

import rx.functions.Action1;

/**
 * 登录：账号密码由服务端核对，成功后保存用户并返回
 */
public class UserLoginActivity extends BaseActivity {

    private EditText etLoginName;
    private EditText etLoginPassword;
    private TextView tvLoginError;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    /**
     * There is no presenter; the request is made directly from this screen.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etLoginName = (EditText) findViewById(R.id.et_login_name);
        etLoginPassword = (EditText) findViewById(R.id.et_login_password);
        tvLoginError = (TextView) findViewById(R.id.tv_login_error);
    }

    @Override
    protected void initListeners() {
        // Both views reach onClick below because this activity is their listener.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        // Hides the previous failure's message so it does not stay visible during a retry.
        tvLoginError.setVisibility(View.GONE);
        // Both fields are sent exactly as typed, without trimming.
        ApiClient.subscribe(ApiClient.getService(ApiClient.BASE_URL)
                .login(ApiParamUtil.route(this, "user/login", "name", etLoginName.getText().toString(),
                        "password", etLoginPassword.getText().toString())), new Action1<Map<String, String>>() {
            @Override
            public void call(Map<String, String> data) {
                signedIn(data);
            }
        });
    }

    /**
     * Stores the signed-in user and returns; user is null when the sign-in failed.
     */
    private void signedIn(Map<String, String> user) {
        if (user == null) {
            tvLoginError.setVisibility(View.VISIBLE);
            return;
        }
        // Only the "id" entry of the returned map is kept.
        LoginUtil.saveUser(this, user.get("id"));
        finish();
    }
}
