/*
 * Role fields parsed by setRoleInfo; level and balance hold parsed ints.
 */
package com.s.plugin.platform.entity;

/** 角色的信息 */
public class SRoleInfo {

    public String roleId, roleName, zoneId, zoneName;
    public int roleLevel, balance;
}
