package com.Taltario.QuantaJobs;

/**
 * Exposes permission names declared by this application.
 */
public final class Manifest {

    /**
     * permissions defined by this application
     */
    public static final class permission {

        /**
         * Permission name used to receive push notification messages.
         */
        public static final String C2D_MESSAGE = "com.Taltario.QuantaJobs.permission.C2D_MESSAGE";
    };

}
