/*
 * Builds a POST request that uploads an image given as a base64 string, sending it with its file
 * name as JSON to the UploadImageFromBytes endpoint.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UploadImageFromBytesNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String fileInBase64;
    private String fileName;

    public UploadImageFromBytesNetworkRequest(int requestType, String fileInBase64, String fileName) {
        super(requestType);
        this.fileInBase64 = fileInBase64;
        this.fileName = fileName;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Attachment/UploadImageFromBytes";
    }

    @Override
    public String getPostData() {
        Map<String, String> map = new HashMap<>();

        // Only two keys are sent, FileName and File; unlike the library upload, there is no
        // category, content type or description.
        map.put("FileName", this.fileName);
        map.put("File", this.fileInBase64);

        return new Gson().toJson(map);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
