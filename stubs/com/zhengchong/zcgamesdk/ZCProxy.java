// Stand-in for the channel SDK, not the SDK.
package com.zhengchong.zcgamesdk;

import android.app.Activity;
import android.util.Log;

import com.zhengchong.zcgamesdk.minterface.ZCSDKEventReceiver;
import com.zhengchong.zcgamesdk.model.GameRoleInfo;
import com.zhengchong.zcgamesdk.model.PayInfo;

public class ZCProxy {

    private static final String TAG = "ZCProxy";
    public static ZCSDKEventReceiver receiver;
    public static GameRoleInfo roleInfo;
    public static PayInfo payInfo;

    public static void init(Activity activity, String appId, String appKey, int direction, ZCSDKEventReceiver eventReceiver) {
        receiver = eventReceiver;
        receiver.onZCInitSuccess();
    }

    public static void startLogin(Activity activity) { Log.i(TAG, "startLogin"); }
    public static void reportRoleInfo(Activity activity, GameRoleInfo info) { roleInfo = info; }
    public static void exitLogin(Activity activity) { receiver.onZCLogoutSuccess(); }

    public static void startPay(Activity activity, PayInfo info) {
        payInfo = info;
        receiver.onZCPayFailed("unpaid");
    }

    public static void exitApp(Activity activity) { Log.i(TAG, "exitApp"); }
    public static void onZCResume() { Log.i(TAG, "onZCResume"); }
    public static void onZCPause() { Log.i(TAG, "onZCPause"); }
    public static void onZCStop() { Log.i(TAG, "onZCStop"); }
    public static void onZCDestroy() { Log.i(TAG, "onZCDestroy"); }
    public static void onZCRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { Log.i(TAG, "onZCRequestPermissionsResult"); }
    public static void onZCBackPressed(Activity activity) { Log.i(TAG, "onZCBackPressed"); }
    public static void onZCRestart() { Log.i(TAG, "onZCRestart"); }
}
