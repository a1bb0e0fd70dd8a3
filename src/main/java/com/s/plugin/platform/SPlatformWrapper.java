/*
 * Adapts the game's base platform class to the ZCProxy SDK, identified by the key "kepan". initSDK
 * registers one event receiver on the UI thread, and its callbacks turn SDK results for init,
 * login, logout, pay and exit into the base class's success and failure methods. Login, role
 * reporting, payment and exit forward to ZCProxy using shared base-class state: jsonSDKParams,
 * roleInfo, payInfo, callbackURL and the init flags. Login only starts once init has succeeded.
 * doPay reads roleInfo, so role data should be set first. The activity lifecycle hooks forward to
 * the matching ZCProxy methods.
 */
package com.s.plugin.platform;

import android.os.Handler;
import android.os.Looper;

import com.s.plugin.platform.base.SBasePlatform;
import com.s.plugin.platform.entity.SErrorPlatform;
import com.s.plugin.platform.entity.SPayOrder;
import com.zhengchong.zcgamesdk.ZCProxy;
import com.zhengchong.zcgamesdk.minterface.ZCSDKEventReceiver;
import com.zhengchong.zcgamesdk.model.GameRoleInfo;
import com.zhengchong.zcgamesdk.model.PayInfo;
import com.zhengchong.zcgamesdk.model.SubAccount;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 渠道的适配器
 */
public final class SPlatformWrapper extends SBasePlatform {

    /**
     * 获取平台的标识
     */
    @Override
    public String getPlatformKey() {
        return "kepan";
    }

    /**
     * 获取平台SDK的版本号
     */
    @Override
    public String getPlatformSDKVersion() {
        return "1.7.0";
    }

    /**
     * 初始化渠道的SDK
     */
    @Override
    protected void initSDK() {
        // Returns early only when init was both requested and succeeded, so a call after a failed
        // init tries again.
        if (isDidCallInitSDK && isInitSucceed) {
            return;
        }
        // The flag is set before the SDK call, so it records that init was requested even if it
        // later fails.
        isDidCallInitSDK = true;
        //初始化SDK
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    int direction;
                    // Any non-zero app direction maps to 1, for example 2 becomes 1, so the SDK
                    // only ever receives 0 or 1.
                    if (getAppInfo().direction == 0) {
                        direction = 0;
                    } else {
                        direction = 1;
                    }
                    // getString throws JSONException if appId or appKey is missing, which the
                    // catch below reports as an init failure.
                    ZCProxy.init(getActivity(), jsonSDKParams.getString("appId"), jsonSDKParams.getString("appKey"),  direction, new ZCSDKEventReceiver() {
                        @Override
                        public void onZCInitSuccess() {
                            //SDK初始化成功后的回调
                            doInitSDKSuccess();
                        }

                        @Override
                        public void onZCInitFailed(String msg) {
                            //SDK初始化失败后的回调
                            doInitSDKFailure(SErrorPlatform.getInitFailure(msg));
                        }

                        // The SDK account id and name are passed to doLoginVerify as a map with
                        // the keys "uid" and "username".
                        @Override
                        public void onZCLoginSuccess(SubAccount subAccount) {
                            //登录成功后的回调
                            Map<String, Object> userInfoMap = new HashMap<String, Object>();
                            userInfoMap.put("uid", subAccount.getId());
                            userInfoMap.put("username", subAccount.getName());
                            doLoginVerify(userInfoMap);
                        }

                        // The SDK message is ignored, and a login failure is reported separately
                        // from a cancel.
                        @Override
                        public void onZCLoginFailed(String msg) {
                            //登录失败后的回调
                            doLoginFailure(SErrorPlatform.getLoginFailure());
                        }

                        @Override
                        public void onZCLoginCancel(String msg) {
                            //登录取消后的回调
                            doLoginFailure(SErrorPlatform.getLoginCancel());
                        }

                        // After reporting the logout, login is reopened on the main looper after
                        // 2000 ms.
                        @Override
                        public void onZCLogoutSuccess() {
                            //退出登录后的回调
                            doAccountSwitchLogoutSuccess();
                            //延迟后调起登录
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doLogin();
                                }
                            }, 2000);
                        }

                        @Override
                        public void onZCPaySuccess() {
                            //支付成功后的回调
                            doPaySuccess();
                        }

                        @Override
                        public void onZCPayFailed(String msg) {
                            //支付失败后的回调
                            doPayFailure(SErrorPlatform.getPayFailure());
                        }

                        @Override
                        public void onZCPayCancel() {
                            //支付取消后的回调
                            doPayFailure(SErrorPlatform.getPayCancel());
                        }

                        // Finishes the activity and then ends the process with System.exit(0), so
                        // no later game code runs.
                        @Override
                        public void onZCSDKExit() {
                            //游戏退出回调
                            getActivity().finish();
                            System.exit(0);
                        }
                    });
                } catch (JSONException e) {
                    // The exception message becomes the failure detail, so the caller learns why
                    // the SDK parameters could not be read.
                    e.printStackTrace();
                    doInitSDKFailure(SErrorPlatform.getInitFailure(e.getMessage()));
                }
            }
        });
    }

    /**
     * 用户登录
     */
    @Override
    public void doLogin() {
        super.doLogin();
        // The flag is set before the init check, so it is recorded whether or not login starts
        // here.
        isDidCallLogin = true;
        // If init has not succeeded, this call only re-runs initSDK and returns without opening
        // the login UI.
        if (!isInitSucceed) { //如果在未初始化状态下调用登录则重新初始化SDK
            initSDK();
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The login UI is started through runOnUiThread so it runs on the activity's UI
                // thread.
                ZCProxy.startLogin(getActivity());
            }
        });
    }

    /**
     * 设置角色数据
     */
    @Override
    public void setRoleInfo(Map<String, String> roleInfoMap) {
        super.setRoleInfo(roleInfoMap);
        // roleInfo is read after super.setRoleInfo has handled the map, and each field is copied
        // into the SDK's role model.
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setRole(roleInfo.roleName);
        gameRoleInfo.setRole_id(roleInfo.roleId);
        gameRoleInfo.setGame_name(getAppInfo().name);
        gameRoleInfo.setZone(roleInfo.zoneName);
        gameRoleInfo.setZone_id(roleInfo.zoneId);
        // Numeric level and balance are turned into strings by concatenation, for example 30
        // becomes "30".
        gameRoleInfo.setRole_level(roleInfo.roleLevel + "");
        gameRoleInfo.setBalance(roleInfo.balance + "");
        ZCProxy.reportRoleInfo(getActivity(), gameRoleInfo);
    }

    /**
     * 账号切换
     */
    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();
        ZCProxy.exitLogin(getActivity());
    }

    /**
     * 订单支付
     */
    @Override
    protected void doPay(SPayOrder order) {
        // The local PayInfo shadows the base-class field, so product data is read through
        // this.payInfo and role data through roleInfo.
        PayInfo payInfo = new PayInfo();
        payInfo.setZone(roleInfo.zoneName);
        payInfo.setZone_id(roleInfo.zoneId);
        payInfo.setRole(roleInfo.roleName);
        payInfo.setRole_id(roleInfo.roleId);
        payInfo.setOrder(order.orderId);
        // The int cast drops the fraction, for example a productPrice of 6.99 is sent as "6".
        payInfo.setOrder_amount(((int) this.payInfo.productPrice) + "");
        payInfo.setProduct_id(this.payInfo.productId);
        payInfo.setProduct_name(this.payInfo.productName);
        payInfo.setProduct_quantity(this.payInfo.productCount + "");
        // Sends the base class's callbackURL to the SDK with the order.
        payInfo.setCallback(callbackURL);
        ZCProxy.startPay(getActivity(), payInfo);
    }

    /**
     * 用户主动退出游戏
     */
    @Override
    public void doExit() {
        super.doExit();
        ZCProxy.exitApp(getActivity());
    }

    /**
     * 渠道的防沉迷
     */
    @Override
    protected void doPlatformAntiAddiction() {
        // Answers the anti-addiction query at once with 2, without calling the SDK.
        doAntiAddictionQuerySuccess(2);
    }

    /**
     * 回调方法: 活动
     */
    @Override
    protected void onResume() {
        super.onResume();
        ZCProxy.onZCResume();
    }

    /**
     * 回调方法: 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        ZCProxy.onZCPause();
    }

    /**
     * 回调方法: 停止
     */
    @Override
    protected void onStop() {
        super.onStop();
        ZCProxy.onZCStop();
    }

    /**
     * 回调方法: 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZCProxy.onZCDestroy();
    }

    /**
     * 回调方法: 请求权限返回结果
     */
    @Override
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZCProxy.onZCRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * 回调方法: 点击返回键
     */
    @Override
    protected void onBackPressed() {
        // Does not call super, so only the SDK handles the back key.
        ZCProxy.onZCBackPressed(getActivity());
    }

    /**
     * 回调方法: 重新开始
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ZCProxy.onZCRestart();
    }
}
