/*
 * Requests runtime permissions and the draw-over-apps setting. permission() expands group names
 * and builds a request. request() checks which permissions are missing: if any are and the top
 * activity is a FragmentActivity, it adds a RequestFragment that asks the system and passes the
 * answer to onResult; otherwise onResult runs at once with the current state. Overlay requests use
 * the same fragment, but it opens the system settings screen and, when that screen returns,
 * reports the result by checking the setting again.
 */
package com.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions, asked of the system through a headless fragment on the top activity.
 * Names may be groups: "STORAGE", "CAMERA", "MICROPHONE", or android.permission.* names.
 * A FullCallback hears onGranted(all) when every permission is granted, otherwise
 * onDenied(deniedForever, denied); a SimpleCallback hears onGranted() or onDenied().
 */
public final class PermissionUtils {

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private final List<String> mPermissions = new ArrayList<>();
    private SimpleCallback mSimpleCallback;
    private FullCallback mFullCallback;

    private PermissionUtils(String... permissions) {
        // Group names are expanded and repeats dropped, keeping the order in which names first
        // appear: permission("STORAGE", READ_EXTERNAL_STORAGE) stores READ_EXTERNAL_STORAGE, then
        // WRITE_EXTERNAL_STORAGE.
        for (String p : expand(permissions)) {
            if (!mPermissions.contains(p)) {
                mPermissions.add(p);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    /**
     * Both kinds of callback can be set on one request, and onResult calls each one that is set.
     */
    public PermissionUtils callback(SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mFullCallback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : mPermissions) {
            if (!isGranted(p)) {
                missing.add(p);
            }
        }
        Activity top = ActivityUtils.getTopActivity();
        // When nothing is missing, or no FragmentActivity is on top, the system is never asked.
        // onResult(null) then reports the present state, so any denied permissions reach onDenied
        // with an empty deniedForever list.
        if (!missing.isEmpty() && top instanceof FragmentActivity) {
            RequestFragment.start((FragmentActivity) top, this, null);
        } else {
            onResult(null);
        }
    }

    /** Sorts the permissions after the system answered ({@code activity} null: nothing was asked). */
    private void onResult(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String p : mPermissions) {
            if (isGranted(p)) {
                granted.add(p);
            } else {
                denied.add(p);
                // A denied permission for which the system would no longer show a rationale counts
                // as denied forever. This check needs the activity, so it only happens after a
                // real request.
                if (activity != null && !activity.shouldShowRequestPermissionRationale(p)) {
                    deniedForever.add(p);
                }
            }
        }
        if (mSimpleCallback != null) {
            // The outcome covers the whole request: one denied permission sends the simple
            // callback to onDenied even if the rest were granted. The full callback's denied list
            // also includes the permissions denied forever.
            if (denied.isEmpty()) {
                mSimpleCallback.onGranted();
            } else {
                mSimpleCallback.onDenied();
            }
        }
        if (mFullCallback != null) {
            if (denied.isEmpty()) {
                mFullCallback.onGranted(granted);
            } else {
                mFullCallback.onDenied(deniedForever, denied);
            }
        }
    }

    /** True when every named permission (or group) is granted. */
    public static boolean isGranted(String... permissions) {
        // Each group is checked as its expanded permissions; with no names at all the loop never
        // runs and the result is true.
        for (String p : expand(permissions)) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGrantedDrawOverlays() {
        // Before API 23 there is no overlay setting to grant, so the permission counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(Utils.getApp());
    }

    /** Opens the system overlay setting of this app unless already granted, then reports the outcome. */
    public static void requestDrawOverlays(SimpleCallback callback) {
        Activity top = ActivityUtils.getTopActivity();
        // If the permission is already granted, or no FragmentActivity can host the fragment, the
        // callback hears the current state straight away.
        if (isGrantedDrawOverlays() || !(top instanceof FragmentActivity)) {
            reportOverlay(callback);
        } else {
            RequestFragment.start((FragmentActivity) top, null, callback);
        }
    }

    private static void reportOverlay(SimpleCallback callback) {
        if (callback == null) {
            return;
        }
        if (isGrantedDrawOverlays()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private static List<String> expand(String... names) {
        List<String> list = new ArrayList<>();
        for (String name : names) {
            // Unknown names pass through unchanged as permission names; a null name throws
            // NullPointerException, because a switch on a null String does.
            switch (name) {
                case "STORAGE":
                    list.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    break;
                case "CAMERA":
                    list.add(Manifest.permission.CAMERA);
                    break;
                case "MICROPHONE":
                    list.add(Manifest.permission.RECORD_AUDIO);
                    break;
                default:
                    list.add(name);
            }
        }
        return list;
    }

    /** Headless fragment that asks the system once and removes itself. */
    public static final class RequestFragment extends Fragment {

        /**
         * These request codes tell the permission answer and the overlay settings result apart
         * when they come back to this fragment.
         */
        private static final int CODE_PERMISSIONS = 1;
        private static final int CODE_OVERLAY = 2;
        private PermissionUtils mRequest;
        private SimpleCallback mOverlayCallback;

        static void start(FragmentActivity activity, PermissionUtils request, SimpleCallback overlayCallback) {
            RequestFragment fragment = new RequestFragment();
            fragment.mRequest = request;
            fragment.mOverlayCallback = overlayCallback;
            // The fragment has no view and no tag. commitAllowingStateLoss lets the add go through
            // even after the activity has saved its state, where commit would throw.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Each fragment does one job: a permission request when mRequest is set, otherwise the
            // overlay settings screen; a fragment with neither removes itself at once.
            if (mRequest != null) {
                // Every permission of the request is asked for, including ones that are already
                // granted.
                requestPermissions(mRequest.mPermissions.toArray(new String[0]), CODE_PERMISSIONS);
            } else if (mOverlayCallback != null) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())), CODE_OVERLAY);
            } else {
                finish();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode == CODE_PERMISSIONS && mRequest != null) {
                // grantResults is not read; onResult checks each permission again, and
                // requireActivity gives it the activity it needs for the rationale check.
                mRequest.onResult(requireActivity());
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == CODE_OVERLAY) {
                // The settings screen's result code says nothing about the setting, so the outcome
                // comes from reading canDrawOverlays again.
                reportOverlay(mOverlayCallback);
                finish();
            }
        }

        private void finish() {
            // The fragment removes itself from its manager once it has reported, so a finished
            // request leaves no fragment behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
