/*
 * Holds the custom JPush message permission name as a string constant.
 */
package com.zb.yuepin;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zb.yuepin.permission.JPUSH_MESSAGE";
    }
}
