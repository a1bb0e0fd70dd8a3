/*
 * Error passed to the listener's failure callbacks. The factories fix codes 1 to 5, so the game
 * tells init, login, login-cancel, pay and pay-cancel apart by code. Only the init failure carries
 * a caller's message.
 */
package com.s.plugin.platform.entity;

/** 平台的错误 */
public class SErrorPlatform {

    public int code;
    public String message;

    public SErrorPlatform(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static SErrorPlatform getInitFailure(String msg) { return new SErrorPlatform(1, msg); }
    public static SErrorPlatform getLoginFailure() { return new SErrorPlatform(2, "login failure"); }
    public static SErrorPlatform getLoginCancel() { return new SErrorPlatform(3, "login cancel"); }
    public static SErrorPlatform getPayFailure() { return new SErrorPlatform(4, "pay failure"); }
    public static SErrorPlatform getPayCancel() { return new SErrorPlatform(5, "pay cancel"); }
}
