/*
 * Robolectric tests that drive the SPlatform facade against the stub channel SDK. Each checks, in
 * order, what the game listener and the stub write to the log. setUp initialises with full params,
 * stores a role, then clears the log, so each test sees only its own events. The stub keeps the
 * receiver and the last role and pay data in static fields; tests read those fields or call the
 * receiver directly to fake SDK answers.
 */
package com.s.plugin.platform;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Log;

import com.s.plugin.platform.base.SPlatform;
import com.s.plugin.platform.base.SPlatformListener;
import com.s.plugin.platform.entity.SAppInfo;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.zhengchong.zcgamesdk.ZCProxy;
import com.zhengchong.zcgamesdk.model.GameRoleInfo;
import com.zhengchong.zcgamesdk.model.PayInfo;
import com.zhengchong.zcgamesdk.model.SubAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** 入口的测试 */
@RunWith(RobolectricTestRunner.class)
public class SPlatformTest {

    private final SAppInfo appInfo = new SAppInfo();
    private JSONObject params;

    @Before
    public void setUp() throws Exception {
        appInfo.name = "Game";
        // The platform keeps this same object, so a test can change it after init and the adapter
        // sees the change.
        params = new JSONObject("{appId: 1, appKey: k, callbackURL: cb}");
        init();
        // These role values reappear in the role-report and pay assertions; level 12 and balance 3
        // travel as ints and come back as strings.
        SPlatform.setRoleInfo(map("roleId=r1,roleName=Ann,roleLevel=12,zoneId=z1,zoneName=Z,balance=3"));
        // Clearing here drops the "init" entry from setUp, so log() starts empty in each test.
        ShadowLog.clear();
    }

    private void init() {
        // Each call builds a fresh activity and replaces the platform instance. The listener logs
        // fixed strings under the tag "game", matching the assertions.
        SPlatform.init(Robolectric.buildActivity(Activity.class).setup().get(), appInfo, params, new SPlatformListener() {
            public void onInitSuccess() { Log.i("game", "init"); }
            public void onInitFailure(SErrorPlatform error) { Log.i("game", "initFail"); }
            // The adapter's user map is expected to hold the SDK account id as "uid" and the name
            // as "username".
            public void onLoginSuccess(Map<String, Object> user) { Log.i("game", user.get("uid") + " " + user.get("username")); }
            public void onLoginFailure(SErrorPlatform error) { Log.i("game", "loginFail " + error.code); }
            public void onLogout() { Log.i("game", "logout"); }
            public void onPaySuccess() { Log.i("game", "paid"); }
            public void onPayFailure(SErrorPlatform error) { Log.i("game", "payFail " + error.code); }
            public void onAntiAddiction(int result) { Log.i("game", "antiAddiction " + result); }
        });
    }

    private List<String> log() {
        List<String> log = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Listener and stub entries stay interleaved in their real order, so assertions check
            // the sequence across both sides.
            if (item.tag.equals("game") || item.tag.equals("ZCProxy")) {
                log.add(item.msg);
            }
        }
        return log;
    }

    /**
     * Each pair must contain "=", and no value may contain "," or "="; a pair without "=" throws
     * ArrayIndexOutOfBoundsException.
     */
    private Map<String, String> map(String pairs) {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : pairs.split(",")) {
            map.put(pair.split("=")[0], pair.split("=")[1]);
        }
        return map;
    }

    @Test
    public void initWithoutAppKeyTellsFailureAndLoginRetries() throws Exception {
        // Without appKey the adapter is expected to report initFail itself, since the stub's init
        // always succeeds.
        params.remove("appKey");
        init();
        // This restores the key on the shared JSONObject before login, so login's retried init
        // succeeds and the pending login is replayed. That produces "init" and then "startLogin".
        params.put("appKey", "k");
        SPlatform.login();
        assertEquals(asList("initFail", "init", "startLogin"), log());
    }

    @Test
    public void loginReportsUserFailureAndCancel() {
        SPlatform.login();
        // This calls the receiver the stub stored during setUp's init, faking SDK answers. The
        // failure and the cancel map to codes 2 and 3.
        ZCProxy.receiver.onZCLoginSuccess(new SubAccount("7", "bob"));
        ZCProxy.receiver.onZCLoginFailed("no");
        ZCProxy.receiver.onZCLoginCancel("no");
        assertEquals(asList("startLogin", "7 bob", "loginFail 2", "loginFail 3"), log());
    }

    @Test
    public void roleReportFromSetUpReachesSdk() {
        // The report was already sent by setRoleInfo in setUp; ShadowLog.clear does not touch this
        // static field.
        GameRoleInfo sent = ZCProxy.roleInfo;
        assertEquals(asList("Ann", "r1", "Game", "Z", "z1", "12", "3"),
                asList(sent.role, sent.role_id, sent.game_name, sent.zone, sent.zone_id, sent.role_level, sent.balance));
    }

    @Test
    public void accountSwitchLogsOutThenOpensLoginAfterTwoSeconds() {
        SPlatform.accountSwitch();
        // Logout arrives at once because the stub's exitLogin answers synchronously.
        assertEquals(asList("logout"), log());
        // This advances the main looper by 2000 ms; the login was posted with that delay, so it
        // only appears now.
        ShadowLooper.idleMainLooper(2000);
        assertEquals(asList("logout", "startLogin"), log());
    }

    @Test
    public void payHandsOrderToSdkAndReportsEachAnswer() {
        SPlatform.pay(map("orderId=o1,productId=p1,productName=Gem,productPrice=6.99,productCount=3"));
        PayInfo sent = ZCProxy.payInfo;
        // A price of 6.99 with count 3 becomes amount "6": only the whole part of the unit price
        // is sent, not multiplied by the count. The callback comes from callbackURL in params.
        assertEquals(asList("o1", "6", "p1", "Gem", "3", "Ann", "r1", "Z", "z1", "cb"), asList(sent.order, sent.order_amount,
                sent.product_id, sent.product_name, sent.product_quantity, sent.role, sent.role_id, sent.zone, sent.zone_id, sent.callback));
        ZCProxy.receiver.onZCPaySuccess();
        ZCProxy.receiver.onZCPayCancel();
        // "payFail 4" is logged inside pay itself, because the stub's startPay reports failure
        // immediately; the later cancel maps to code 5.
        assertEquals(asList("payFail 4", "paid", "payFail 5"), log());
    }

    @Test
    public void exitOpensSdkExit() {
        SPlatform.exit();
        // Exit is expected to reach the SDK only, with no listener callback.
        assertEquals(asList("exitApp"), log());
    }

    @Test
    public void antiAddictionAnswersTwo() {
        SPlatform.antiAddiction();
        // The answer 2 arrives synchronously and no stub log entry appears.
        assertEquals(asList("antiAddiction 2"), log());
    }

    @Test
    public void activityCallsReachSdk() {
        SPlatform.onResume();
        SPlatform.onPause();
        SPlatform.onStop();
        SPlatform.onDestroy();
        SPlatform.onRequestPermissionsResult(1, new String[0], new int[0]);
        SPlatform.onBackPressed();
        SPlatform.onRestart();
        // Each lifecycle call should reach its matching stub method once, in call order.
        assertEquals(asList("onZCResume", "onZCPause", "onZCStop", "onZCDestroy", "onZCRequestPermissionsResult",
                "onZCBackPressed", "onZCRestart"), log());
    }
}
