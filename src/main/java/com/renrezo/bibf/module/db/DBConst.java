/*
 * Holds the database file name that BIBFDatabase passes to Room.databaseBuilder, and a schema
 * version number of 1.
 */
package com.renrezo.bibf.module.db;

public class DBConst {

    public static final String DATABASE_NAME = "bibf_app_database";

    public static final int DATABASE_VERSION = 1;
}
