/*
 * Product fields parsed by SBasePlatform.pay from the game's string map.
 */
package com.s.plugin.platform.entity;

/** 商品的信息 */
public class SPayInfo {

    public String productId, productName;
    public double productPrice;
    public int productCount;
}
