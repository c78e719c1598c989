/*
 * Finds which of the requested permissions are not yet granted and answers at once when none are
 * missing. Otherwise it adds a RequestFragment to the activity, and that fragment asks the system
 * and reports through OnPermissionListener. The fragment carries the listener and the missing
 * permissions in plain fields, and removes itself once the answer comes.
 */
package com.dorrotor.hlbaselibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks permissions and asks for the missing ones through a view-less fragment of the activity,
 * which receives the answer.
 */
public class PermissionHelper {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * context must be a FragmentActivity. All granted: onPass; a denial: onRefuse, or onAlwaysRefuse
     * when the system will not ask again.
     */
    public void checkPermission(Context context, OnPermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // This also covers a call with no permissions at all: onPass runs at once, before
        // checkPermission returns.
        if (missing.isEmpty()) {
            listener.onPass();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    public interface OnPermissionListener {
        void onPass();

        void onRefuse();

        void onAlwaysRefuse();
    }

    public static class RequestFragment extends Fragment {

        OnPermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across rotation so the answer still reaches the listener.
            setRetainInstance(true);
            // Request code 1, and the answer arrives in onRequestPermissionsResult of this same
            // fragment.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself before reporting, so one request leaves no fragment
            // behind.
            requireFragmentManager().beginTransaction().remove(this).commit();
            boolean alwaysRefused = false;
            boolean refused = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused = true;
                    // After a denial, false means the system will not show the dialog again, as
                    // when the user chose not to be asked.
                    alwaysRefused |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            // A single permanent denial decides the outcome even if other permissions were granted
            // or denied only once.
            if (alwaysRefused) {
                listener.onAlwaysRefuse();
            } else if (refused || grantResults.length == 0) {
                listener.onRefuse();
            } else {
                listener.onPass();
            }
        }
    }
}
