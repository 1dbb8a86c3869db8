/*
 * Checks PelviToSDKPlugin against the stub host and stub channel SDK under Robolectric. Each test
 * gets a fresh activity and plugin. Its login listener queues either the UserInfo or the failure
 * text, and its pay listener collects failure texts in a list. Login results are awaited through
 * the queue, but pay failures are read right after each call, so those tests need failures
 * delivered before pay returns. Hook and pay behaviour is read back from log lines under the tag
 * that the base class's debug helper writes to.
 */
package com.elbeto.sdk.union.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.UserInfo;
import com.pelvito.sdk.PelvitoSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PelviToSDKPluginTest {

    /**
     * Holds a UserInfo for each success and a String for each failure, so tests tell them apart by
     * type. A blocking queue lets a later or off-thread answer still be awaited.
     */
    private final BlockingQueue<Object> logins = new LinkedBlockingQueue<>();
    private final List<String> payFailures = new ArrayList<>();
    private final List<Bundle> logouts = new ArrayList<>();
    private Activity activity;
    private PelviToSDKPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new PelviToSDKPlugin(activity.getApplication());
        plugin.setCurrentActivity(activity);
        plugin.setOnSdkLoginListener(new AbsSDKPlugin.OnSdkLoginListener() {
            @Override
            public void onSuccess(UserInfo user) {
                logins.add(user);
            }

            @Override
            public void onFailed(String msg) {
                logins.add(msg);
            }
        });
        // No logout listener is set here, because the switch-account test sets its own after a
        // first tap without one.
        plugin.setOnSdkPayListener(payFailures::add);
    }

    private Object nextLogin() throws InterruptedException {
        Object result = logins.poll(10, TimeUnit.SECONDS);
        assertNotNull("no login answer", result);
        return result;
    }

    /**
     * Collects the text of every entry under the USDK tag, which is the base class's debug tag, in
     * the order written.
     */
    private List<String> logs() {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("USDK")) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    @Test
    public void hooksLogTheirNames() {
        plugin.onApplicationCreate(activity.getApplication());
        plugin.onUSDKInit();
        plugin.onCreate(activity);
        plugin.onStart(activity);
        plugin.onRestart(activity);
        plugin.onPause(activity);
        plugin.onResume(activity);
        plugin.onStop(activity);
        plugin.onDestroy(activity);
        plugin.onNewIntent(activity, new Intent());
        plugin.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        plugin.logout(activity);
        plugin.exit(activity, null, null);
        // onApplicationCreate is absent from the list, so it must write no USDK line. Every other
        // call logs once, in call order, with exit's line last.
        assertEquals(Arrays.asList("onUSDKInit", "onCreate", "onStart", "onRestart", "onPause", "onResume",
                "onStop", "onDestroy", "onNewIntent", "onActivityResult", "logout", "退出"), logs());
    }

    @Test
    public void loginReachesHostWithChannelTokenAndLaterLoginsSkipInit() throws InterruptedException {
        plugin.login(activity);
        UserInfo user = (UserInfo) nextLogin();
        // The stub channel answers login with a fresh random token, and the stub token check turns
        // it into a name-based UUID user id. A non-empty token therefore means the check passed.
        assertFalse(user.getToken().isEmpty());
        assertSame(user, plugin.getCurrentUser());
        // Init would fail without an activity: a successful init is not run again.
        plugin.login(null);
        UserInfo second = (UserInfo) nextLogin();
        // Each login draws a new random token, so both the token and the user id derived from it
        // must differ from the first login's.
        assertNotEquals(user.getToken(), second.getToken());
        assertNotEquals(user.getUserId(), second.getUserId());
    }

    @Test
    public void failedInitReportsAndLaterLoginSucceeds() throws InterruptedException {
        plugin.login(null);
        assertEquals("初始化失败", nextLogin());
        // A failed init must not stick: this login, given an activity, has to start the channel
        // SDK and succeed.
        plugin.login(activity);
        assertTrue(nextLogin() instanceof UserInfo);
    }

    @Test
    public void switchAccountReachesLogoutListenerOnlyWhenSet() throws InterruptedException {
        plugin.login(activity);
        nextLogin();
        // This tap comes before any logout listener is set, so it must not throw or be counted. It
        // relies on the login above, because the tap reaches the SDK through a static field.
        PelvitoSDK.tapSwitchAccount();
        plugin.setOnSdkLogoutListener(logouts::add);
        PelvitoSDK.tapSwitchAccount();
        assertEquals(1, logouts.size());
    }

    private JSONObject payAndReadChannelParams(PayInfo payInfo) throws Exception {
        // Clearing the log first means the scan sees only this pay's lines. The first line with
        // the prefix holds the JSON the stub channel built from the plugin's arguments.
        ShadowLog.reset();
        plugin.pay(activity, payInfo);
        for (String msg : logs()) {
            if (msg.startsWith("onPay->msg:")) {
                return new JSONObject(msg.substring("onPay->msg:".length()));
            }
        }
        throw new AssertionError("no pay reached the channel: " + payFailures);
    }

    @Test
    public void payFillsEmptyFieldsFromReportedRoleAndKeepsGivenOnes() throws Exception {
        plugin.login(activity);
        nextLogin();
        RoleInfo role = new RoleInfo();
        role.setServerId("s1");
        role.setServerName("Server One");
        role.setRoleId("r1");
        role.setRoleName("Hero");
        plugin.onReportRoleInfo(role);
        // The asserts below need the cached role to survive this null report.
        plugin.onReportRoleInfo(null);

        PayInfo payInfo = new PayInfo();
        payInfo.setServerPayData("{\"money\":\"6\",\"attach\":\"order-1\"}");
        // serverId, serverName, roleId and roleName are unset on payInfo, so these values must
        // come from the reported role. money and attach come from the server pay data JSON.
        JSONObject params = payAndReadChannelParams(payInfo);
        assertEquals("s1", params.getString("serverId"));
        assertEquals("r1", params.getString("roleId"));
        assertEquals("Hero", params.getString("roleName"));
        assertEquals("6", params.getString("money"));
        assertEquals("order-1", params.getString("attach"));
        assertTrue(logs().contains("CP支付传的区服名为空，用缓存的区服名代替"));

        payInfo.setServerId("s2");
        payInfo.setServerName("Server Two");
        payInfo.setRoleId("r2");
        payInfo.setRoleName("Mage");
        // With every field given, the plugin must keep them and must not write the fallback line
        // checked above.
        params = payAndReadChannelParams(payInfo);
        assertEquals("s2", params.getString("serverId"));
        assertEquals("r2", params.getString("roleId"));
        assertEquals("Mage", params.getString("roleName"));
        assertFalse(logs().contains("CP支付传的区服名为空，用缓存的区服名代替"));
    }

    @Test
    public void payFailuresReachHostPayListener() throws InterruptedException {
        PayInfo payInfo = new PayInfo();
        payInfo.setServerPayData("{\"money\":\"6\"}");
        plugin.pay(activity, payInfo);
        assertEquals(1, payFailures.size());

        plugin.login(activity);
        nextLogin();
        payInfo.setServerPayData("");
        plugin.pay(activity, payInfo);
        payInfo.setServerPayData("not json");
        plugin.pay(activity, payInfo);
        assertEquals(3, payFailures.size());
        // Empty pay data gives this fixed text, while unparseable data only has to give some
        // non-empty text.
        assertEquals("server pay data is null", payFailures.get(1));
        assertFalse(payFailures.get(2).isEmpty());
    }
}
