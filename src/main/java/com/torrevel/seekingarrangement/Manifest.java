/*
 * Names two permission strings as constants, each under the app's package prefix, for use by field
 * name.
 */
package com.torrevel.seekingarrangement;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.torrevel.seekingarrangement.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.torrevel.seekingarrangement.permission.JPUSH_MESSAGE";
    }
}
