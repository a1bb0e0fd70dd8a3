/*
 * Callbacks the game implements to receive channel results. SBasePlatform's doXxx helpers call
 * exactly one per outcome, and failures carry an SErrorPlatform code.
 */
package com.s.plugin.platform.base;

import com.s.plugin.platform.entity.SErrorPlatform;

import java.util.Map;

/** 游戏实现的回调: 接收渠道的结果 */
public interface SPlatformListener {

    void onInitSuccess();
    void onInitFailure(SErrorPlatform error);
    void onLoginSuccess(Map<String, Object> userInfoMap);
    void onLoginFailure(SErrorPlatform error);
    void onLogout();
    void onPaySuccess();
    void onPayFailure(SErrorPlatform error);
    void onAntiAddiction(int result);
}
