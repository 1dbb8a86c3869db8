/*
 * Connects the union SDK's plugin hooks to PelvitoSDK. A login call starts the channel SDK through
 * initChannelSDK, then calls sdk.login() through a stored listener. The channel's onLogin token
 * goes to tokenCheck, which verifies it on a worker thread and reports login success or failure.
 * onReportRoleInfo caches server and role fields, and pay uses them when the PayInfo leaves them
 * empty. The init state, the sdk instance, the stored listener and the role cache are shared
 * across these calls, so pay relies on an earlier successful login to have created sdk.
 */
package com.elbeto.sdk.union.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.UserInfo;
import com.pelvito.sdk.ISDKCallback;
import com.pelvito.sdk.PelvitoSDK;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * Channel plugin bridging the union SDK to PelvitoSDK. The channel SDK is initialized lazily on
 * the first login, not in onCreate or onUSDKInit. Lifecycle, logout and exit hooks only log.
 */
public class PelviToSDKPlugin extends AbsSDKPlugin {

    /**
     * Changes only inside initChannelSDK(Activity): UN_INIT, then INIT_ING, then INIT_SUCCESS or
     * INIT_FAIL. The listener overload does not check for INIT_FAIL, so a later login after a
     * failure tries to initialize again.
     */
    private SDKInitState mSDKInitState = SDKInitState.UN_INIT;
    /**
     * Stays null until the first successful init. If pay runs before that, sdk.pay throws a
     * NullPointerException, which pay's catch reports through notifyPayFailed.
     */
    private PelvitoSDK sdk;

    public PelviToSDKPlugin(Context context) {
        super(context);
    }

    @Override
    public void onApplicationCreate(Application application) {
    }

    @Override
    public void onUSDKInit() {
        debug("onUSDKInit");
    }

    @Override
    public void onCreate(Activity activity) {
        debug("onCreate");
    }

    @Override
    public void onStart(Activity activity) {
        debug("onStart");
    }

    @Override
    public void onRestart(Activity activity) {
        debug("onRestart");
    }

    @Override
    public void onPause(Activity activity) {
        debug("onPause");
    }

    @Override
    public void onResume(Activity activity) {
        debug("onResume");
    }

    @Override
    public void onStop(Activity activity) {
        debug("onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        debug("onDestroy");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        debug("onNewIntent");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        debug("onActivityResult");
    }

    @Override
    public void login(Activity activity) {
        debug("login");
        // The listener runs right away if the SDK is already initialized, or after init otherwise.
        // If an init is already running, this call only replaces the stored listener, and that
        // init later runs the new one. Init failure calls notifyLoginFailed directly instead of
        // going through this listener.
        initChannelSDK(activity, new OnEventChainListener() {
            @Override
            public void onExecute(boolean success, String msg) {
                if (success) {
                    sdk.login();
                } else {
                    notifyLoginFailed(msg);
                }
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        debug("logout");
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo) {
        debug("pay");
        // The server pay data must be a JSON object. optString returns an empty string for a
        // missing "money" or "attach" key rather than throwing.
        String serverPayData = payInfo.getServerPayData();
        if (TextUtils.isEmpty(serverPayData)) {
            notifyPayFailed("server pay data is null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(serverPayData);
            String money = jsonObject.optString("money");
            String attach = jsonObject.optString("attach");

            String zoneId = payInfo.getServerId();
            String serverId;
            // The cached value is used only when the PayInfo value is empty and the cache is not.
            // For example, a PayInfo server id of "" with a cached "s1" gives "s1". If both are
            // empty, the PayInfo value is passed on.
            if (TextUtils.isEmpty(zoneId) && !TextUtils.isEmpty(mCacheServerId)) {
                debug("CP支付传的区服id为空，用缓存的区服id代替");
                serverId = mCacheServerId;
            } else {
                serverId = payInfo.getServerId();
            }
            String zoneName = payInfo.getServerName();
            String serverName;
            if (TextUtils.isEmpty(zoneName) && !TextUtils.isEmpty(mCacheServerName)) {
                debug("CP支付传的区服名为空，用缓存的区服名代替");
                serverName = mCacheServerName;
            } else {
                serverName = payInfo.getServerName();
            }
            String roleUid = payInfo.getRoleId();
            String roleId;
            if (TextUtils.isEmpty(roleUid) && !TextUtils.isEmpty(mCacheRoleId)) {
                debug("CP支付传的角色id为空，用缓存的角色id代替");
                roleId = mCacheRoleId;
            } else {
                roleId = payInfo.getRoleId();
            }
            String roleName = payInfo.getRoleName();
            if (TextUtils.isEmpty(roleName) && !TextUtils.isEmpty(mCacheRoleName)) {
                debug("CP支付传的角色名为空，用缓存的角色名代替");
                roleName = mCacheRoleName;
            } else {
                roleName = payInfo.getRoleName();
            }
            // The channel reports the result through mInitCallback.onPay, which only logs it, so
            // this method never calls notifyPaySuccess.
            sdk.pay(roleId, roleName, serverId, money, attach);
        } catch (Exception e) {
            e.printStackTrace();
            debug("pay->catch->" + e.getMessage());
            notifyPayFailed(TextUtils.isEmpty(e.getMessage()) ? "支付失败." : e.getMessage());
        }
    }

    @Override
    public void onReportRoleInfo(RoleInfo roleInfo) {
        // Each non-null report overwrites all four cached fields, even with empty values. So a
        // report with an empty role name followed by a pay with an empty role name passes the
        // empty PayInfo value.
        if (roleInfo != null) {
            debug("onReportRoleInfo->" + roleInfo.getType());
            mCacheServerId = roleInfo.getServerId(); //区服 id
            mCacheServerName = roleInfo.getServerName(); //区服名
            mCacheRoleId = roleInfo.getRoleId(); //角色id
            mCacheRoleName = roleInfo.getRoleName(); //角色名

            debug("缓存角色信息->cacheServerId=" + mCacheServerId + ",cacheServerName=" + mCacheServerName + ",cacheRoleId=" + mCacheRoleId + ",cacheRoleName=" + mCacheRoleName);
        } else {
            debug("onReportRoleInfo->null");
        }
        reportRoleInfo(roleInfo);
    }

    @Override
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener onExitListener) {
        debug("退出");
    }


    private void tokenCheck(final String token) {

        // Verification runs on a new thread, not on the thread that delivered onLogin. The login
        // notifications below are therefore sent from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Hashtable<String, Object> params = new Hashtable<String, Object>();
                    params.put("token", token);

                    Activity act = getCurrentActivity();
                    // Sends the current activity and the token parameter. The second argument is
                    // null.
                    TokenVerifyResponse resp = tokenVerify(act, null, params);
                    // A successful response becomes the current user before listeners are
                    // notified. A failed response passes its own message on. A null response or
                    // any exception reports "登录失败.".
                    if (resp != null) {
                        if (resp.isSuccess()) {
                            UserInfo userInfo = createUsdkUserInfo(resp);
                            setCurrentUser(userInfo);
                            notifyLoginSuccess(userInfo);
                        } else {
                            notifyLoginFailed(resp.getRespMsg());
                        }
                    } else {
                        notifyLoginFailed("登录失败.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyLoginFailed("登录失败.");
                }
            }
        }).start();
    }

    private void reportRoleInfo(RoleInfo roleInfo) {
        if (roleInfo == null) return;
        //如果渠道需要以下信息可调用
        String zoneId = roleInfo.getServerId();
        zoneId = !TextUtils.isEmpty(zoneId) ? zoneId : "";
        String zoneName = roleInfo.getServerName();
        zoneName = !TextUtils.isEmpty(zoneName) ? zoneName : "";
        String roleUid = roleInfo.getRoleId();
        roleUid = !TextUtils.isEmpty(roleUid) ? roleUid : "";
        String roleName = roleInfo.getRoleName();
        roleName = !TextUtils.isEmpty(roleName) ? roleName : "";
        String roleLevel = roleInfo.getRoleLevel();
        roleLevel = !TextUtils.isEmpty(roleLevel) ? roleLevel : "";
        String combatPower = roleInfo.getRolePower();
        combatPower = !TextUtils.isEmpty(combatPower) ? combatPower : "";
    }

    /**
     * The listener is stored before the state check so that initChannelSDK(Activity) can call it
     * once init finishes. INIT_SUCCESS calls it right away, INIT_ING returns without doing
     * anything, and UN_INIT or INIT_FAIL starts init.
     */
    private void initChannelSDK(Activity activity, OnEventChainListener listener) {
        mOnLoginEventChainListener = listener;
        if (mSDKInitState == SDKInitState.INIT_SUCCESS) {
            if (listener != null) {
                listener.onExecute(true, "渠道SDK已初始化成功");
            }
            return;
        }
        if (mSDKInitState == SDKInitState.INIT_ING) {
            debug("渠道SDK正在初始化，请稍候");
            return;
        }
        initChannelSDK(activity);
    }

    private OnEventChainListener mOnLoginEventChainListener;
    private String mCacheServerId;
    private String mCacheServerName;
    private String mCacheRoleId;
    private String mCacheRoleName;

    private void initChannelSDK(Activity activity) {

        // The state is set to INIT_ING before PelvitoSDK.Init is called, so a login that arrives
        // during the call only replaces the listener and does not start a second init.
        mSDKInitState = SDKInitState.INIT_ING;
        //回调* SDKCallback*可以用于监听登录（Callback）和支付回调
        sdk = PelvitoSDK.Init(activity, mInitCallback);
        // A null result from Init counts as failure. The stored listener is not called in that
        // case, and login failure is reported here instead.
        if (sdk == null) {
            mSDKInitState = SDKInitState.INIT_FAIL;
            notifyLoginFailed("初始化失败");
        } else {
            mSDKInitState = SDKInitState.INIT_SUCCESS;
            if (mOnLoginEventChainListener != null) {
                mOnLoginEventChainListener.onExecute(true, "渠道SDK初始化成功");
            }
        }
    }


    /**
     * The callback is handed to PelvitoSDK at init. A login token is verified through
     * tokenCheck. A switch-account event is forwarded as a logout with an empty Bundle, and only
     * when a logout listener is set. Pay results are only logged.
     */
    private final ISDKCallback mInitCallback = new ISDKCallback() {
        @Override
        public void onLogin(String token) {
            debug("onLogin");
            tokenCheck(token);
        }

        @Override
        public void onSwitchAccount(String token) {
            debug("onSwitchAccount");
            if (getOnSdkLogoutListener() != null) {
                getOnSdkLogoutListener().onLogout(new Bundle());
            }
        }

        @Override
        public void onPay(String params) {
            debug("onPay->msg:" + params);
        }
    };


    /**
     * INIT_FAIL is not treated as final, because initChannelSDK(Activity, OnEventChainListener)
     * starts a new attempt from it.
     */
    public enum SDKInitState {
        UN_INIT,
        INIT_ING,
        INIT_SUCCESS,
        INIT_FAIL
    }
}
