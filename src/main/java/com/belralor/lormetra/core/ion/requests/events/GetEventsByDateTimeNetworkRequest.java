/*
 * Builds a GET request for events after a given date-time. After construction, a caller may set a
 * last instance id, which is added as a second query parameter.
 */
package com.belralor.lormetra.core.ion.requests.events;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

public class GetEventsByDateTimeNetworkRequest extends BaseEventNetworkRequest {

    private String afterDateTime;
    private String lastInstanceId;

    /**
     * The date-time string is stored as given and later put into the query without encoding. Any
     * characters that are special in a URL pass through unchanged.
     */
    public GetEventsByDateTimeNetworkRequest(int requestId, String after_datetime) {
        super(requestId);
        afterDateTime = after_datetime;
    }

    public void setLastInstanceId(String lastInstanceId) {
        this.lastInstanceId = lastInstanceId;
    }

    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        defaultUrl = String.format("%s?afterDateTime=%s", defaultUrl, afterDateTime);
        // Skipped when null or empty, so the first request can carry only "?afterDateTime=..." and
        // later ones add "&lastInstanceId=...".
        if(!CommonObjects.testEmpty(lastInstanceId)) {
            defaultUrl = String.format("%s&lastInstanceId=%s", defaultUrl, lastInstanceId);
        }
        return  defaultUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
