/*
 * Abstract base for one channel adapter. SPlatform fills the package-private activity, appInfo and
 * listener fields and then calls initSDK. The subclass wraps the channel SDK and reports each SDK
 * answer through the protected doXxx helpers, which forward one-to-one to the game's listener.
 * setRoleInfo and pay parse the game's string maps into the shared roleInfo and payInfo objects,
 * which are overwritten in place on every call. A login asked for before init finished is
 * replayed: doInitSDKSuccess calls doLogin once a subclass has set isDidCallLogin.
 */
package com.s.plugin.platform.base;

import android.app.Activity;

import com.s.plugin.platform.entity.SAppInfo;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayInfo;
import com.s.plugin.platform.entity.SPayOrder;
import com.s.plugin.platform.entity.SRoleInfo;

import java.util.Map;

import org.json.JSONObject;

/** 渠道适配器的基类 */
public abstract class SBasePlatform {

    /**
     * These three fields are package-private and written only by SPlatform.init. Subclasses in
     * other packages reach activity and appInfo through the getters below.
     */
    Activity activity;
    SAppInfo appInfo;
    /**
     * There is no getter, so subclasses reach the listener only through the doXxx helpers. Those
     * helpers have no null check, so init must have set this field first.
     */
    SPlatformListener listener;
    protected JSONObject jsonSDKParams;
    protected String callbackURL;
    /**
     * The base class only sets isInitSucceed and reads isDidCallLogin; isDidCallInitSDK is left to
     * subclasses.
     */
    protected boolean isDidCallInitSDK, isInitSucceed, isDidCallLogin;
    /**
     * There is one instance per platform, updated field by field, so whatever doPay or a role
     * report reads is the latest setRoleInfo data.
     */
    protected SRoleInfo roleInfo = new SRoleInfo();
    protected SPayInfo payInfo = new SPayInfo();

    public abstract String getPlatformKey();
    public abstract String getPlatformSDKVersion();
    protected abstract void initSDK();
    protected abstract void doPay(SPayOrder order);
    protected abstract void doPlatformAntiAddiction();

    protected Activity getActivity() { return activity; }
    protected SAppInfo getAppInfo() { return appInfo; }

    /**
     * This does nothing here; doInitSDKSuccess's login replay only has an effect when a subclass
     * overrides it.
     */
    public void doLogin() { }

    public void setRoleInfo(Map<String, String> roleInfoMap) {
        roleInfo.roleId = roleInfoMap.get("roleId");
        roleInfo.roleName = roleInfoMap.get("roleName");
        // A missing or non-numeric roleLevel or balance throws NumberFormatException ("12" gives
        // 12). By then the earlier fields are already overwritten, so roleInfo is left
        // half-updated.
        roleInfo.roleLevel = Integer.parseInt(roleInfoMap.get("roleLevel"));
        roleInfo.zoneId = roleInfoMap.get("zoneId");
        roleInfo.zoneName = roleInfoMap.get("zoneName");
        roleInfo.balance = Integer.parseInt(roleInfoMap.get("balance"));
    }

    public void doAccountSwitch() { }

    /**
     * Product data goes into the shared payInfo, and the order carries only orderId, so doPay must
     * read payInfo for the rest. A missing or bad price or count throws before doPay runs; for
     * example, "6.99" parses to 6.99.
     */
    public void pay(Map<String, String> payInfoMap) {
        payInfo.productId = payInfoMap.get("productId");
        payInfo.productName = payInfoMap.get("productName");
        payInfo.productPrice = Double.parseDouble(payInfoMap.get("productPrice"));
        payInfo.productCount = Integer.parseInt(payInfoMap.get("productCount"));
        // The order is new on every call, unlike payInfo, which is reused.
        SPayOrder order = new SPayOrder();
        order.orderId = payInfoMap.get("orderId");
        doPay(order);
    }

    public void doExit() { }

    protected void doInitSDKSuccess() {
        // The flag is set before the listener runs, so code reacting to onInitSuccess already sees
        // init as done.
        isInitSucceed = true;
        listener.onInitSuccess();
        // This replays a login that was requested while init was still pending.
        if (isDidCallLogin) {
            doLogin();
        }
    }

    protected void doInitSDKFailure(SErrorPlatform error) { listener.onInitFailure(error); }
    protected void doLoginVerify(Map<String, Object> userInfoMap) { listener.onLoginSuccess(userInfoMap); }
    protected void doLoginFailure(SErrorPlatform error) { listener.onLoginFailure(error); }
    protected void doAccountSwitchLogoutSuccess() { listener.onLogout(); }
    protected void doPaySuccess() { listener.onPaySuccess(); }
    protected void doPayFailure(SErrorPlatform error) { listener.onPayFailure(error); }
    protected void doAntiAddictionQuerySuccess(int result) { listener.onAntiAddiction(result); }

    /**
     * The lifecycle hooks do nothing by default; SPlatform forwards activity events here for
     * subclasses to pass on.
     */
    protected void onResume() { }
    protected void onPause() { }
    protected void onStop() { }
    protected void onDestroy() { }
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
    protected void onBackPressed() { }
    protected void onRestart() { }
}
