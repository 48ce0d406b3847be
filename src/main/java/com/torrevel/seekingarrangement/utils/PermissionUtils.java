package com.torrevel.seekingarrangement.utils;

/**
 * The permission helper the older profile editor holds a field of; it calls none of its members.
 */
public class PermissionUtils {
}
