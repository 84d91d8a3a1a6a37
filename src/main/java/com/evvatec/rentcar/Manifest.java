/*
 * Exposes one permission name string as a constant for other code.
 */
package com.evvatec.rentcar;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.evvatec.logistics.permission.JPUSH_MESSAGE";
    }
}
