package com.belralor.lormetra.features.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * A launcher registered once (before the screen starts) whose result goes to the callback given with each launch.
 */
public class ActivityResultHelper<Input, Result> {

    /** Receives the result of one launch. */
    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    private ActivityResultHelper(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        launcher = caller.registerForActivityResult(contract, result -> {
            OnActivityResult<Result> callback = onActivityResult;
            onActivityResult = null;
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
    }

    public static <Input, Result> ActivityResultHelper<Input, Result> registerForActivityResult(
            ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        return new ActivityResultHelper<>(caller, contract);
    }

    /** A launcher of activities by intent, answering with the activity's result code and data. */
    public static ActivityResultHelper<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return registerForActivityResult(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(Input input, OnActivityResult<Result> callback) {
        onActivityResult = callback;
        launcher.launch(input);
    }
}
