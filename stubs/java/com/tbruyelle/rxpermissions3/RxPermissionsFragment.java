/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions3, not served by the registry).
 * Headless fragment that asks for permissions and reports whether all were granted.
 */
package com.tbruyelle.rxpermissions3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.Map;

/** UI-less fragment owning the permission request launcher. */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean allGranted);
    }

    private final ArrayDeque<Callback> pending = new ArrayDeque<>();

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    public RxPermissionsFragment() {
    }

    void request(String[] permissions, Callback callback) {
        pending.add(callback);
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        boolean all = result != null && !result.isEmpty();
        if (result != null) {
            for (Boolean granted : result.values()) {
                if (!Boolean.TRUE.equals(granted)) {
                    all = false;
                    break;
                }
            }
        }
        Callback callback = pending.poll();
        if (callback != null) {
            callback.onResult(all);
        }
    }
}
