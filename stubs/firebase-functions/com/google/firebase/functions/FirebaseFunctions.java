/*
 * Stand-in for com.google.firebase.functions.FirebaseFunctions (Cloud Functions for Firebase, not
 * served by the registry): the functions can't be reached from here, so every call fails with
 * FirebaseFunctionsException code UNAVAILABLE, as a call without a connection would.
 */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFunctions {

    private final String region;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static FirebaseFunctions getInstance(String region) {
        return new FirebaseFunctions(region);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(region, name);
    }

    public static class HttpsCallableReference {

        private final String region;
        private final String name;

        HttpsCallableReference(String region, String name) {
            this.region = region;
            this.name = name;
        }

        public Task<HttpsCallableResult> call(Object data) {
            return Tasks.forException(new FirebaseFunctionsException(
                    "Function " + name + " in " + region + " can't be reached", FirebaseFunctionsException.Code.UNAVAILABLE, null));
        }
    }

    /** What a function answered; never made here, as no call succeeds. */
    public static class HttpsCallableResult {

        private final Object data;

        HttpsCallableResult(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
