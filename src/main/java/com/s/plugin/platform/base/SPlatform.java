/*
 * Static facade the game calls. init builds a single SPlatformWrapper, copies its arguments into
 * the base class's package-private fields and starts the SDK. Every other method forwards to that
 * one instance. Calling any method before init throws NullPointerException on the null field, and
 * calling init again replaces the instance.
 */
package com.s.plugin.platform.base;

import android.app.Activity;

import com.s.plugin.platform.SPlatformWrapper;
import com.s.plugin.platform.entity.SAppInfo;

import java.util.Map;

import org.json.JSONObject;

/** 游戏调用的入口 */
public final class SPlatform {

    /**
     * This is the only adapter instance; all static methods share it.
     */
    private static SBasePlatform platform;

    /** 初始化渠道的SDK */
    public static void init(Activity activity, SAppInfo appInfo, JSONObject sdkParams, SPlatformListener listener) {
        // The adapter class is fixed here rather than chosen at run time.
        platform = new SPlatformWrapper();
        platform.activity = activity;
        platform.appInfo = appInfo;
        // The JSONObject is stored, not copied, so later edits to it by the caller are visible to
        // the adapter.
        platform.jsonSDKParams = sdkParams;
        // optString does not throw when callbackURL is absent; a null sdkParams throws
        // NullPointerException here, before any SDK work.
        platform.callbackURL = sdkParams.optString("callbackURL");
        platform.listener = listener;
        // This runs last because the SDK may answer synchronously inside initSDK, so the listener
        // and every other field must already be set.
        platform.initSDK();
    }

    /** 用户登录 */
    public static void login() { platform.doLogin(); }

    /** 设置角色数据 */
    public static void setRoleInfo(Map<String, String> roleInfoMap) { platform.setRoleInfo(roleInfoMap); }

    /** 账号切换 */
    public static void accountSwitch() { platform.doAccountSwitch(); }

    /** 订单支付 */
    public static void pay(Map<String, String> payInfoMap) { platform.pay(payInfoMap); }

    /** 用户主动退出游戏 */
    public static void exit() { platform.doExit(); }

    /** 查询防沉迷 */
    public static void antiAddiction() { platform.doPlatformAntiAddiction(); }

    /** 获取平台的标识 */
    public static String getPlatformKey() { return platform.getPlatformKey(); }

    /** 获取平台SDK的版本号 */
    public static String getPlatformSDKVersion() { return platform.getPlatformSDKVersion(); }

    /** 回调方法: 活动 */
    public static void onResume() { platform.onResume(); }

    /** 回调方法: 暂停 */
    public static void onPause() { platform.onPause(); }

    /** 回调方法: 停止 */
    public static void onStop() { platform.onStop(); }

    /** 回调方法: 销毁 */
    public static void onDestroy() { platform.onDestroy(); }

    /** 回调方法: 请求权限返回结果 */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { platform.onRequestPermissionsResult(requestCode, permissions, grantResults); }

    /** 回调方法: 点击返回键 */
    public static void onBackPressed() { platform.onBackPressed(); }

    /** 回调方法: 重新开始 */
    public static void onRestart() { platform.onRestart(); }
}
