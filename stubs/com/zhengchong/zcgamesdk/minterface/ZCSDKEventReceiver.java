// Stand-in for the channel SDK, not the SDK.
package com.zhengchong.zcgamesdk.minterface;

import com.zhengchong.zcgamesdk.model.SubAccount;

public interface ZCSDKEventReceiver {

    void onZCInitSuccess();
    void onZCInitFailed(String msg);
    void onZCLoginSuccess(SubAccount subAccount);
    void onZCLoginFailed(String msg);
    void onZCLoginCancel(String msg);
    void onZCLogoutSuccess();
    void onZCPaySuccess();
    void onZCPayFailed(String msg);
    void onZCPayCancel();
    void onZCSDKExit();
}
