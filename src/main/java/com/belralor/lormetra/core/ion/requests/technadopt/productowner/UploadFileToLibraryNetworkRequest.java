/*
 * Builds a POST request that uploads a file to a category's library. The whole file travels as a
 * base64 string inside a JSON body, together with its content type, name and description.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UploadFileToLibraryNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String categoryId;
    private String contentType;
    private String fileInBase64;
    private String fileName;
    private String description;

    public UploadFileToLibraryNetworkRequest(int requestType, String categoryId, String contentType, String fileInBase64, String fileName, String description) {
        super(requestType);
        this.categoryId = categoryId;
        this.contentType = contentType;
        this.fileInBase64 = fileInBase64;
        this.fileName = fileName;
        this.description = description;

    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Attachment/UploadMediaToLocalLibrary";
    }

    @Override
    public String getPostData() {
        // Every value goes in as a String, so the full file content is held in memory and the JSON
        // string grows with it. The keys File and Name differ from the field names fileInBase64
        // and fileName.
        Map<String, String> map = new HashMap<>();

        map.put("CategoryId", this.categoryId);
        map.put("ContentType", this.contentType);
        map.put("File", this.fileInBase64);
        map.put("Name", this.fileName);
        map.put("Description", this.description);

        return new Gson().toJson(map);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
