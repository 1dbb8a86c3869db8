package com.elbeto.sdk.union.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.UUID;

/**
 * Stand-in for the union SDK host's plugin base, which no registry serves. The host calls the
 * abstract hooks; a plugin hands its results back through the helpers, which pass them on to the
 * listeners that the host sets. tokenVerify plays the host's server check of a channel token.
 */
public abstract class AbsSDKPlugin {

    private static final String TAG = "USDK";

    private Activity currentActivity;
    private UserInfo currentUser;
    private OnSdkLoginListener onSdkLoginListener;
    private OnSdkLogoutListener onSdkLogoutListener;
    private OnSdkPayListener onSdkPayListener;

    public AbsSDKPlugin(Context context) {
    }

    public abstract void onApplicationCreate(Application application);

    public abstract void onUSDKInit();

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, PayInfo payInfo);

    public abstract void onReportRoleInfo(RoleInfo roleInfo);

    public abstract void exit(Activity activity, RoleInfo roleInfo, OnExitListener onExitListener);

    protected void debug(String msg) {
        Log.d(TAG, msg);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /** The host's server check of the channel's token in params; extension is not used here. */
    protected TokenVerifyResponse tokenVerify(Activity activity, String extension, Hashtable<String, Object> params) {
        Object token = params.get("token");
        if (!(token instanceof String) || TextUtils.isEmpty((String) token)) {
            return new TokenVerifyResponse(false, "token is empty", null, null);
        }
        String userId = UUID.nameUUIDFromBytes(((String) token).getBytes(StandardCharsets.UTF_8)).toString();
        return new TokenVerifyResponse(true, "ok", userId, (String) token);
    }

    protected UserInfo createUsdkUserInfo(TokenVerifyResponse resp) {
        return new UserInfo(resp.userId, resp.token);
    }

    protected void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    protected void notifyLoginSuccess(UserInfo user) {
        if (onSdkLoginListener != null) {
            onSdkLoginListener.onSuccess(user);
        }
    }

    protected void notifyLoginFailed(String msg) {
        if (onSdkLoginListener != null) {
            onSdkLoginListener.onFailed(msg);
        }
    }

    protected void notifyPayFailed(String msg) {
        if (onSdkPayListener != null) {
            onSdkPayListener.onFailed(msg);
        }
    }

    public void setOnSdkLoginListener(OnSdkLoginListener listener) {
        onSdkLoginListener = listener;
    }

    public OnSdkLogoutListener getOnSdkLogoutListener() {
        return onSdkLogoutListener;
    }

    public void setOnSdkLogoutListener(OnSdkLogoutListener listener) {
        onSdkLogoutListener = listener;
    }

    public void setOnSdkPayListener(OnSdkPayListener listener) {
        onSdkPayListener = listener;
    }

    /** One step of a plugin's chain of events, such as the channel's init before its login. */
    public interface OnEventChainListener {
        void onExecute(boolean success, String msg);
    }

    public interface OnSdkLoginListener {
        void onSuccess(UserInfo user);

        void onFailed(String msg);
    }

    public interface OnSdkLogoutListener {
        void onLogout(Bundle bundle);
    }

    public interface OnSdkPayListener {
        void onFailed(String msg);
    }

    /** The host's answer to a token check. */
    public static class TokenVerifyResponse {

        private final boolean success;
        private final String respMsg;
        private final String userId;
        private final String token;

        TokenVerifyResponse(boolean success, String respMsg, String userId, String token) {
            this.success = success;
            this.respMsg = respMsg;
            this.userId = userId;
            this.token = token;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getRespMsg() {
            return respMsg;
        }
    }
}
