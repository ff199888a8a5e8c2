/*
 * Gates an intercepted method call behind Android runtime permissions. request checks each name in
 * the annotation, proceeds at once when none is missing, and otherwise asks only for the missing
 * ones through a tagged headless RequestFragment added to the host activity. That fragment keeps a
 * granted and a denied callback until the system answers, then runs one of them once: granted
 * proceeds with the original call, denied either offers the settings dialog in required mode or
 * drops the call. The intercepted object must be a support Fragment or a FragmentActivity.
 */
package com.syverex.la.kernal.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import com.syverex.la.kernal.permission.dialog.CustomDialog;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a {@link Permission}-annotated call once its permissions are granted. Missing ones are
 * asked for through the host activity (a headless fragment receives the answer); the call then
 * proceeds when all are granted.
 */
public class PermissionManager {

    /**
     * Request code of the app settings page opened after a refusal; the screen receives it in
     * onActivityResult when the user comes back.
     */
    public static final int REQUEST_SETTINGS = 1;

    /**
     * Tag under which the request fragment is looked up, so repeated requests reuse one fragment
     * per activity instead of adding another.
     */
    private static final String FRAGMENT_TAG = "kernal_permission_request";

    private static PermissionManager instance;

    /**
     * Lazily created once; synchronized so two threads asking at the same time get the same
     * instance.
     */
    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * For permissions the screen can't do without: after a refusal a dialog offers the app's
     * settings page, opened for result with {@link #REQUEST_SETTINGS}.
     */
    public void requestPermissions(ProceedingJoinPoint joinPoint, Permission permission) {
        request(joinPoint, permission, true);
    }

    /**
     * For a single action: after a refusal the call is dropped.
     */
    public void checkPermission(ProceedingJoinPoint joinPoint, Permission permission) {
        request(joinPoint, permission, false);
    }

    private void request(final ProceedingJoinPoint joinPoint, Permission permission, final boolean required) {
        final Object target = joinPoint.getThis();
        // A fragment target asks through its activity; any other target is cast to
        // FragmentActivity, so the intercepted object has to be one of the two.
        final FragmentActivity activity = target instanceof Fragment
                ? ((Fragment) target).getActivity() : (FragmentActivity) target;
        List<String> missing = new ArrayList<>();
        for (String name : permission.value()) {
            // Only permissions not yet granted are asked for; e.g. with CAMERA granted and
            // RECORD_AUDIO not, the system is asked for RECORD_AUDIO alone.
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            // All granted: the call runs now, on the caller's thread, and no fragment is touched.
            proceed(joinPoint);
            return;
        }
        FragmentManager fragments = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fragments.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committed now rather than later so the fragment is attached by the time request()
            // calls requestPermissions on it.
            fragments.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.request(missing.toArray(new String[0]), new Runnable() {
            @Override
            public void run() {
                proceed(joinPoint);
            }
        }, required ? new Runnable() {
            @Override
            public void run() {
                // A fragment target is passed on so the settings result lands in that fragment's
                // onActivityResult rather than the activity's.
                offerSettings(activity, target instanceof Fragment ? (Fragment) target : null);
            }
        } : null);
    }

    private void offerSettings(final FragmentActivity activity, final Fragment fragment) {
        new CustomDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("缺少必要权限，请在设置中开启")
                .setRightButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, REQUEST_SETTINGS);
                        } else {
                            activity.startActivityForResult(intent, REQUEST_SETTINGS);
                        }
                    }
                })
                .setLeftButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    private static void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Asks the activity for the permissions and receives its answer.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Distinct channel from REQUEST_SETTINGS: this code only comes back to this fragment's
         * onRequestPermissionsResult.
         */
        private static final int REQUEST_PERMISSIONS = 1;

        private Runnable onGranted;
        private Runnable onDenied;

        /**
         * One pending request per fragment: a second request before the first is answered replaces
         * its callbacks, so only the later call can proceed.
         */
        void request(String[] permissions, Runnable onGranted, Runnable onDenied) {
            this.onGranted = onGranted;
            this.onDenied = onDenied;
            requestPermissions(permissions, REQUEST_PERMISSIONS);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            // Also ignores an answer when nothing is pending, such as after the callbacks were
            // already used.
            if (requestCode != REQUEST_PERMISSIONS || onGranted == null) {
                return;
            }
            // An empty result array, as given when the request is cancelled, counts as denied;
            // otherwise one refusal denies all, e.g. {GRANTED, DENIED} gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            Runnable next = granted ? onGranted : onDenied;
            // Cleared before running so a callback that starts a new request keeps the callbacks
            // it sets.
            onGranted = null;
            onDenied = null;
            if (next != null) {
                next.run();
            }
        }
    }
}
