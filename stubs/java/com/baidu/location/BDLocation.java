/*
 * Stand-in for the Baidu location SDK's fix type (a device service, not rebuilt):
 * the app only names the type (StaticConstant.location).
 */
package com.baidu.location;

/**
 * Has no members, unlike Baidu's BDLocation, which carries the coordinates of a fix.
 */
public class BDLocation {
}
