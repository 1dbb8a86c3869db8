/*
 * Acts as the host of the Pelvito channel plugin in a Robolectric test. It builds one activity,
 * creates the plugin for it, and sets login, logout and pay listeners that each add a line to a
 * shared queue. It then calls every lifecycle hook once and runs three logins, a switch-account
 * tap, a role report, three pays, logout and exit, printing one queued answer after each job that
 * sends one.
 */
import android.app.Activity;
import android.content.Intent;

import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.UserInfo;
import com.elbeto.sdk.union.plugin.PelviToSDKPlugin;
import com.pelvito.sdk.PelvitoSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Plays the union SDK host's part: loads the channel plugin in a game activity, sets the host's
 * listeners, drives each job and prints what comes back. Run: mvn -B -q test -Dtest=PluginHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {

    /**
     * The listeners fill this queue, possibly from another thread, and printAnswer drains it one
     * line at a time.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    @Test
    public void run() throws InterruptedException {
        // Prints android.util.Log output to the console, so hooks and calls that only log still
        // show.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PelviToSDKPlugin plugin = new PelviToSDKPlugin(activity.getApplication());
        plugin.setCurrentActivity(activity);
        plugin.setOnSdkLoginListener(new AbsSDKPlugin.OnSdkLoginListener() {
            @Override
            public void onSuccess(UserInfo user) {
                answers.add("login success: userId=" + user.getUserId() + " token=" + user.getToken());
            }

            @Override
            public void onFailed(String msg) {
                answers.add("login failed: " + msg);
            }
        });
        plugin.setOnSdkLogoutListener(bundle -> answers.add("logout came: " + bundle));
        plugin.setOnSdkPayListener(msg -> answers.add("pay failed: " + msg));

        plugin.onApplicationCreate(activity.getApplication());
        plugin.onUSDKInit();
        plugin.onCreate(activity);
        plugin.onStart(activity);
        plugin.onResume(activity);
        plugin.onPause(activity);
        plugin.onStop(activity);
        plugin.onRestart(activity);
        plugin.onDestroy(activity);
        plugin.onNewIntent(activity, new Intent());
        plugin.onActivityResult(activity, 1, Activity.RESULT_OK, null);

        // Without an activity the channel SDK cannot start, so this login should answer with the
        // init failure. The two later logins succeed, and the last one skips init.
        plugin.login(null);
        printAnswer();
        plugin.login(activity);
        printAnswer();
        plugin.login(activity);
        printAnswer();
        // This needs the successful login above, because the stub sends the tap to the SDK last
        // started by init. The answer arrives at the logout listener set above.
        PelvitoSDK.tapSwitchAccount();
        printAnswer();

        RoleInfo role = new RoleInfo();
        role.setType("enterServer");
        role.setServerId("s1");
        role.setServerName("Server One");
        role.setRoleId("r100");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        role.setRolePower("3400");
        plugin.onReportRoleInfo(role);

        PayInfo payInfo = new PayInfo();
        payInfo.setServerPayData("{\"money\":\"6\",\"attach\":\"order-1\"}");
        payInfo.setServerId("");
        payInfo.setRoleId("");
        plugin.pay(activity, payInfo);
        payInfo.setServerPayData("");
        plugin.pay(activity, payInfo);
        printAnswer();
        payInfo.setServerPayData("not json");
        plugin.pay(activity, payInfo);
        printAnswer();

        plugin.logout(activity);
        plugin.exit(activity, role, null);
    }

    /**
     * Takes exactly one answer per call, so a job that answers twice or never shifts every later
     * printed line.
     */
    private void printAnswer() throws InterruptedException {
        String answer = answers.poll(10, TimeUnit.SECONDS);
        System.out.println("host got: " + (answer == null ? "no answer within 10 s" : answer));
    }
}
