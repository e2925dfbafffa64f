/*
 * Builds a GET request for a single event, selected by its instance id.
 */
package com.belralor.lormetra.core.ion.requests.events;

public class GetEventByIdNetworkRequest extends BaseEventNetworkRequest {

    private String instanceId;

    public GetEventByIdNetworkRequest(int requestId, String instanceId) {
        super(requestId);
        this.instanceId = instanceId;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // The slash is added here because the base event URL ends in "event"; id "e1" gives
        // ".../event/e1".
        return String.format("%s/%s", defaultUrl, instanceId);
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
