/*
 * Stand-in for com.github.karthyks.runtimepermissions.Permission of the runtime-permissions library
 * (not served by the registry): asks Android for a group of permissions on behalf of an activity and
 * hands the answer to that activity's onActivityResult(requestCode, resultCode, null), with
 * resultCode Activity.RESULT_OK when granted, RESULT_DENIED when refused, and
 * RESULT_DENIED_FOR_GOOD when refused with "don't ask again" (only the app's settings can grant it).
 * A rationale, when given, is shown first where Android says one should be.
 */
package com.github.karthyks.runtimepermissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Permission {

    public static final int RESULT_DENIED = 102;
    public static final int RESULT_DENIED_FOR_GOOD = 103;

    private static final String TAG = "runtime-permissions";

    private final String[] permissions;
    private final String rationale;
    private final AppCompatActivity activity;

    private Permission(PermissionBuilder builder) {
        permissions = permissionsFor(builder.permissionCode);
        rationale = builder.rationale;
        activity = builder.activity;
    }

    /** The permission codes the app asks with: microphone, camera, location, storage. */
    private static String[] permissionsFor(int permissionCode) {
        switch (permissionCode) {
            case 430:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case 426:
                return new String[]{Manifest.permission.CAMERA};
            case 428:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case 444:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                throw new IllegalArgumentException("Unknown permission code " + permissionCode);
        }
    }

    public void requestPermission(int requestCode) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            deliver(activity, requestCode, Activity.RESULT_OK);
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putStringArray(RequestFragment.PERMISSIONS, permissions);
        arguments.putString(RequestFragment.RATIONALE, rationale);
        arguments.putInt(RequestFragment.REQUEST_CODE, requestCode);
        RequestFragment fragment = new RequestFragment();
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG + requestCode).commitAllowingStateLoss();
    }

    /** Calls the activity's own onActivityResult, as a result from another activity would. */
    static void deliver(Activity activity, int requestCode, int resultCode) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, null);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class PermissionBuilder {

        private final int permissionCode;
        private String rationale;
        private AppCompatActivity activity;

        public PermissionBuilder(int permissionCode) {
            this.permissionCode = permissionCode;
        }

        public PermissionBuilder withRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public PermissionBuilder usingActivity(AppCompatActivity activity) {
            this.activity = activity;
            return this;
        }

        public Permission build() {
            return new Permission(this);
        }
    }

    /** A fragment without a view that asks for the permissions and hands on the answer. */
    public static class RequestFragment extends Fragment {

        static final String PERMISSIONS = "permissions";
        static final String RATIONALE = "rationale";
        static final String REQUEST_CODE = "requestCode";

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            String[] permissions = requireArguments().getStringArray(PERMISSIONS);
            String rationale = requireArguments().getString(RATIONALE);
            boolean explain = false;
            for (String permission : permissions) {
                explain |= shouldShowRequestPermissionRationale(permission);
            }
            if (explain && rationale != null) {
                new AlertDialog.Builder(requireContext())
                        .setMessage(rationale)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(permissions, 1))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish(RESULT_DENIED))
                        .setCancelable(false)
                        .show();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            int result = grantResults.length > 0 ? Activity.RESULT_OK : RESULT_DENIED;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        result = RESULT_DENIED_FOR_GOOD;
                        break;
                    }
                    result = RESULT_DENIED;
                }
            }
            finish(result);
        }

        private void finish(int resultCode) {
            Activity activity = requireActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(activity, requireArguments().getInt(REQUEST_CODE), resultCode);
        }
    }
}
