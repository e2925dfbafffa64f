/*
 * Builds a POST that creates a calendar event for a record of a group member, sending the event
 * details as a JSON object. The group, member and record identifiers form the path. All nine
 * values come through the constructor and are stored unchanged until getRequestUrl and getPostData
 * read them.
 */
package com.belralor.lormetra.core.ion.requests.calendar;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostCalendarEventNetworkRequest extends BaseGroupNetworkRequest {

    private String groupId;
    private String idenedi;
    private String recordId;
    private String startDateTime;
    private String phoneNumber;
    private String emailAddress;
    private String duration;
    private String subject;
    private String agenda;

    public PostCalendarEventNetworkRequest(int requestId, String groupId, String idenedi, String recordId, String startDateTime,
                                           String phoneNumber, String duration, String subject,
                                           String agenda, String emailAddress) {
        super(requestId);
        this.groupId = groupId;
        this.idenedi = idenedi;
        this.recordId = recordId;
        this.duration = duration;
        this.startDateTime = startDateTime;
        this.phoneNumber = phoneNumber;
        this.subject = subject;
        this.agenda = agenda;
        this.emailAddress = emailAddress;
    }

    @Override
    public String getRequestUrl() {
        // The group identifier is appended straight after the parent URL with no separator added
        // here, followed by the member, record and calendar/event segments.
        return super.getRequestUrl()+groupId+"/member/"+idenedi+"/record/"+recordId+"/calendar/event";
    }

    @Override
    public String getPostData() {
        // Duration is sent under the key DurationMins as the string passed in, and every value
        // stays a string. A HashMap gives no fixed key order, so the keys in the JSON may come out
        // in any order.
        Map<String,String> objectMap = new HashMap<>();
        objectMap.put("PhoneNumber",phoneNumber);
        objectMap.put("StartDateTime",startDateTime);
        objectMap.put("DurationMins",duration);
        objectMap.put("Subject",subject);
        objectMap.put("Agenda",agenda);
        objectMap.put("EmailAddress",emailAddress);
        Gson gson = new Gson();
        return gson.toJson(objectMap);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
