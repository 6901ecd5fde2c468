/*
 * Holds the package's custom C2D_MESSAGE permission name as a constant.
 */
package com.quarefen.yoreciclable;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String C2D_MESSAGE = "com.quarefen.yoreciclable.permission.C2D_MESSAGE";
    }
}
