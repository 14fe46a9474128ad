// Stand-in for com.tbruyelle.rxpermissions3 (not served by any registry here): a small working replacement written from the app's calls.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Runtime permissions as an Observable. The system dialog is asked for through the activity's
 * ActivityResultRegistry (the same path a headless fragment's requestPermissions takes), and the
 * result is read back from the real permission state once the activity's
 * onRequestPermissionsResult has delivered it.
 */
public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private FragmentActivity hostActivity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    /** Whether {@code permission} is granted right now. */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system for those of {@code permissions} not yet granted (nothing is asked when all
     * are granted) and emits one Permission for the whole set, then completes: name = the names
     * joined with ", ", granted = every one granted, shouldShowRequestPermissionRationale = the
     * system would show a rationale for at least one of the denied ones.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException(
                    "RxPermissions.requestEachCombined requires at least one permission"));
        }
        return Observable.create(emitter -> {
            Runnable start = () -> start(emitter, permissions);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                start.run();
            } else {
                new Handler(Looper.getMainLooper()).post(start);
            }
        });
    }

    private void start(ObservableEmitter<Permission> emitter, String[] permissions) {
        if (emitter.isDisposed()) {
            return;
        }
        final FragmentActivity host;
        try {
            host = hostActivity();
        } catch (IllegalStateException e) {
            emitter.onError(e);
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            emitter.onNext(combine(host, permissions));
            emitter.onComplete();
            return;
        }
        String key = "rxpermissions3_request_" + NEXT_KEY.incrementAndGet();
        ActivityResultLauncher<String[]> launcher = host.getActivityResultRegistry().register(
                key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> results) -> {
                    if (!emitter.isDisposed()) {
                        // The state is read again rather than taken from the dialog's answers.
                        emitter.onNext(combine(host, permissions));
                        emitter.onComplete();
                    }
                });
        // Unregisters on completion and when the subscriber disposes first.
        emitter.setCancellable(launcher::unregister);
        launcher.launch(missing.toArray(new String[0]));
    }

    private Permission combine(FragmentActivity host, String[] permissions) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(permission);
            if (!isGranted(permission)) {
                allGranted = false;
                if (ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                    rationale = true;
                }
            }
        }
        return new Permission(names.toString(), allGranted, rationale);
    }
}
