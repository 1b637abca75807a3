/*
 * Holds the app's custom permission names as string constants in a nested permission class, each
 * one the package name followed by a permission suffix.
 */
package com.renrezo.bibf;

public final class Manifest {

    public static final class permission {
        public static final String PROCESS_PUSH_MSG = "com.renrezo.bibf.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.renrezo.bibf.permission.PUSH_PROVIDER";
        public static final String MIPUSH_RECEIVE = "com.renrezo.bibf.permission.MIPUSH_RECEIVE";
        public static final String PUSH_WRITE_PROVIDER = "com.renrezo.bibf.permission.PUSH_WRITE_PROVIDER";
    }
}
