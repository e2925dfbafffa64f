/*
 * Locks or unlocks a category through one URL, "api/Category/{id}/lock", and the verb alone
 * carries the choice: markLock true gives a PUT, false gives a DELETE. The two flags are always
 * opposite.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class LockUnlockCategoryNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String categoryId;
    private boolean markLock;

    public LockUnlockCategoryNetworkRequest(int requestTag, String categoryId, boolean markLock) {
        super(requestTag);
        this.categoryId = categoryId;
        this.markLock = markLock;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Category/"+ categoryId+"/lock";
    }

    @Override
    public boolean isPutRequest() {
        return markLock;
    }

    @Override
    public boolean isDeleteRequest() {
        return !markLock;
    }
}
