/*
 * Builds a PUT request that schedules an announcement draft to post at a given time. The time is
 * passed as a UTC timestamp in the postOn query parameter.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This class send the http request base data to put the scheduled announcement
 */

public class PutScheduledAnnouncementRequest extends BaseGroupNetworkRequest {
    private String instanceId,groupIdenedi;
    private Date postOn;

    public PutScheduledAnnouncementRequest(int requestType, String groupId, String instanceId, Date postOn) {
        super(requestType);
        this.groupIdenedi = groupId;
        this.instanceId = instanceId;
        this.postOn = postOn;
    }


    @Override
    public String getRequestUrl() {
        String dateNewPostString = "";
        // A null postOn leaves the value empty, so the URL then ends in "schedule?postOn=" with
        // nothing after it.
        if (postOn != null) {
            // Locale.US keeps the digits ASCII, and the time zone is forced to UTC. After the
            // millisecond field the text "000Z" is copied literally, so a time with 7 ms formats
            // its tail as ".007000Z".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateNewPostString = sdf.format(postOn);
        }

        return super.getRequestUrl() + groupIdenedi + "/announcementdraft/" + instanceId + "/schedule?postOn=" + dateNewPostString;

    }


    @Override
    public boolean isPutRequest() {
        return true;
    }
}
