/*
 * Builds a DELETE that removes one or more members from a group. The member part is passed in as a
 * ready-made query string.
 */
package com.belralor.lormetra.core.ion.requests.groups;

public class DeleteGroupMembersNetworkRequest extends BaseGroupNetworkRequest {

    private String idenedi;
    private String groupId;
    private boolean isSingleDelete;

    /**
     * The string is appended after "?" as is. In multi-delete mode it must end in one separator
     * character.
     */
    public DeleteGroupMembersNetworkRequest(int requestId, boolean isSingleDelete, String idenedi, String groupId) {
        super(requestId);
        this.idenedi = idenedi;
        this.groupId = groupId;
        this.isSingleDelete = isSingleDelete;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        defaultUrl = String.format("%s%s/member", defaultUrl, groupId);
        if (isSingleDelete) {
            defaultUrl = String.format("%s?%s", defaultUrl, idenedi);
        } else {
            // Multiple ids carry a trailing separator that is dropped here.
            defaultUrl = String.format("%s?%s", defaultUrl, idenedi.substring(0,idenedi.length() - 1));
        }
        return defaultUrl;
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
