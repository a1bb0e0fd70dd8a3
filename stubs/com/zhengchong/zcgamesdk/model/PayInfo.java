// Stand-in for the channel SDK, not the SDK.
package com.zhengchong.zcgamesdk.model;

public class PayInfo extends GameRoleInfo {

    public String order, order_amount, product_id, product_name, product_quantity, callback;

    public void setOrder(String v) { order = v; }
    public void setOrder_amount(String v) { order_amount = v; }
    public void setProduct_id(String v) { product_id = v; }
    public void setProduct_name(String v) { product_name = v; }
    public void setProduct_quantity(String v) { product_quantity = v; }
    public void setCallback(String v) { callback = v; }
}
