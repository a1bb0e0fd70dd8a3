/*
 * Order handed to doPay; it carries only the game's orderId.
 */
package com.s.plugin.platform.entity;

/** 支付订单 */
public class SPayOrder {

    public String orderId;
}
