/*
 * Game data for SPlatform.init; name reaches the SDK role report as game_name.
 */
package com.s.plugin.platform.entity;

/** 游戏的信息 */
public class SAppInfo {

    public String name;
    public int direction;
}
