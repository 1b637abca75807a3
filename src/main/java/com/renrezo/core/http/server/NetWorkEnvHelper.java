package com.renrezo.core.http.server;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrezo.core.BaseApplication;

/**
 * The chosen server, kept in shared preferences so the choice holds after a restart.
 */
public class NetWorkEnvHelper {
    private static final String SP_NAME = "network_env";
    private static final String KEY_SERVER = "targetServer";
    private static volatile NetWorkEnvHelper sInstance;
    private TargetServer mTargetServer;

    public static NetWorkEnvHelper getInstance() {
        if (sInstance == null) {
            synchronized (NetWorkEnvHelper.class) {
                if (sInstance == null) {
                    sInstance = new NetWorkEnvHelper();
                }
            }
        }
        return sInstance;
    }

    public synchronized TargetServer getTargetServer() {
        if (mTargetServer == null) {
            mTargetServer = TargetServer.values()[0];
            String name = preferences().getString(KEY_SERVER, null);
            for (TargetServer server : TargetServer.values()) {
                if (server.name().equals(name)) {
                    mTargetServer = server;
                }
            }
        }
        return mTargetServer;
    }

    /**
     * @return false if the server is already the current one
     */
    public synchronized boolean switchServer(TargetServer server) {
        if (server == getTargetServer()) {
            return false;
        }
        mTargetServer = server;
        preferences().edit().putString(KEY_SERVER, server.name()).commit();
        return true;
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
