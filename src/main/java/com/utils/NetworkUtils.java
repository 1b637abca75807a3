/*
 * Reports whether the device is online and tells registered listeners when the active network's
 * type changes. The first registration records the current type and registers a connectivity
 * receiver with the application, and the last unregistration removes it. On each broadcast the
 * receiver reads the type again and calls the listeners only if it differs from the recorded one:
 * onDisconnected for no network, onConnected otherwise.
 */
package com.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Connectivity through ConnectivityManager; listeners hear of changes of the network type.
 */
public final class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN, NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    private static final List<OnNetworkStatusChangedListener> LISTENERS = new ArrayList<>();
    /**
     * The last type seen; it stays set after the receiver is removed and is read again at the next
     * first registration.
     */
    private static NetworkType sLastType;
    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkType type = getNetworkType();
            // Broadcasts that leave the type unchanged reach no listener, including the one
            // delivered right after registration (CONNECTIVITY_ACTION is sticky).
            if (type == sLastType) {
                return;
            }
            sLastType = type;
            // The loop runs over a copy, so a listener can unregister itself during its callback
            // without breaking the iteration.
            for (OnNetworkStatusChangedListener l : new ArrayList<>(LISTENERS)) {
                if (type == NetworkType.NETWORK_NO) {
                    l.onDisconnected();
                } else {
                    l.onConnected(type);
                }
            }
        }
    };

    private NetworkUtils() {
    }

    public static boolean isConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    private static NetworkType getNetworkType() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any other connected type, such as ethernet, is reported as NETWORK_UNKNOWN.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.NETWORK_MOBILE : NetworkType.NETWORK_UNKNOWN;
    }

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per change.
        if (listener == null || LISTENERS.contains(listener)) {
            return;
        }
        LISTENERS.add(listener);
        if (LISTENERS.size() == 1) {
            sLastType = getNetworkType();
            Utils.getApp().registerReceiver(RECEIVER, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        // Unregistering a listener that was never added returns false and leaves the receiver
        // registered.
        if (LISTENERS.remove(listener) && LISTENERS.isEmpty()) {
            Utils.getApp().unregisterReceiver(RECEIVER);
        }
    }
}
