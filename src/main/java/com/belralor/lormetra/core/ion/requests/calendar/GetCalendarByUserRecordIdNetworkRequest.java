/*
 * Builds a GET for the calendar of one record of one user. The user and record identifiers go in
 * the path, and the time range and duration go in the query string.
 */
package com.belralor.lormetra.core.ion.requests.calendar;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetCalendarByUserRecordIdNetworkRequest extends BaseIdenediNetworkRequest {

    private String idenedi;
    private String recordId;
    private String startDateTime;
    private String endDateTime;
    private String duration;

    public GetCalendarByUserRecordIdNetworkRequest(int requestId, String idenediID, String recordId, String startDateTime,
                                                String endDateTime, String duration) {
        super(requestId);
        idenedi = idenediID;
        this.recordId = recordId;
        this.duration = duration;
        // Only the start and end values are URL-encoded; the identifiers and duration are put into
        // the URL as given. UTF-8 is a charset every Java runtime supports, so the catch is not
        // reached for that reason, but a null start or end makes URLEncoder.encode throw, and that
        // exception is not caught here.
        try {
            this.startDateTime = URLEncoder.encode(startDateTime, "utf-8");
            this.endDateTime = URLEncoder.encode(endDateTime, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "user/" + idenedi + "/record/" + recordId + "/calendar?" +
                "startDateTime=" + startDateTime + "&endDateTime=" + endDateTime + "&duration=" + duration;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
