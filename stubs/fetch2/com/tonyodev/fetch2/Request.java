/*
 * Stand-in for com.tonyodev.fetch2.Request of the Fetch download library (not served by the registry):
 * what to download (url) and where to (file path), with the group it belongs to.
 */
package com.tonyodev.fetch2;

public class Request {

    private final String url;
    private final String file;
    private final int id;
    private int groupId;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        // The same url and file give the same id, so enqueuing them again addresses the same download.
        this.id = 31 * url.hashCode() + file.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
