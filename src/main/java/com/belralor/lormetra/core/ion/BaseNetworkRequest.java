package com.belralor.lormetra.core.ion;

import android.content.ContentValues;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.util.ArrayList;

/**
 * The base class for any network request (idenedi, technadopt, ESP, etc).
 */
public abstract class BaseNetworkRequest {

    private final int mServiceType;
    private String requestBody;
    private String requestMethod;

    /**
     * Initializes a new instance of BaseNetworkRequest.
     *
     * @param serviceType The specific type of service we will call when executing the network
     *                    request.
     */
    public BaseNetworkRequest(int serviceType) {
        mServiceType = serviceType;
    }

    /**
     * UNKNOWN is what getRequestType returns when a subclass does not override it.
     */
    public enum RequestType {
        IDENEDI,
        TECHNADOPT,
        ESP,
        HIGHER,
        LEAD_LINE,
        UNKNOWN,
        SIMPLESTRATA,
    }

    public String mFileName;
    public String mFileContentType;

    /**
     * Has no setter, so it stays "POST" unless a subclass overrides getHttpMethodForMultipart.
     */
    private String httpMethodForMultipart = "POST";

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * Retrieves the request type for a particular network request.
     *
     * @return A {@link RequestType} value that indicates which type of request we are making.
     */
    public RequestType getRequestType() {
        return RequestType.UNKNOWN;
    }


    /**
     * Indicates whether a particular request type is a POST request.
     *
     * @return True if we wish to POST data, otherwise false.
     */
    public boolean isPostRequest() {
        // All is*Request flags default to false. A subclass must override exactly the one matching
        // its HTTP method.
        return false;
    }

    /**
     * Indicates whether a particular request type is a GET request.
     *
     * @return True if we wish to GET data, otherwise false.
     */
    public boolean isGetRequest() {
        return false;
    }

    /**
     * Indicates whether a particular request type is a DELETE request.
     *
     * @return True if we wish to DELETE data, otherwise false.
     */
    public boolean isDeleteRequest() {
        return false;
    }

    /**
     * Indicates whether a particular request is to upload file.
     *
     * @return True if we wish to upload file, otherwise false.
     */
    public boolean isMultiPartRequest() {
        return false;
    }

    /**
     * Indicates whether a particular request type is a PUT request.
     *
     * @return True if we wish to PUT data, otherwise false.
     */
    public boolean isPutRequest() {
        return false;
    }

    /**
     * Retrieves the request URL for a particular request type.
     *
     * @return The requested URL.
     */
    public abstract String getRequestUrl();

    /**
     * Retrieves a file to be submitted with a multipart request
     *
     * @return Returns the file to be submitted with the request
     */
    public File getMultiPartFile() {
        // The multipart defaults return null, so callers must handle a request with no file.
        return null;
    }

    public ArrayList<ChosenFile> getMultiPartFiles() {
        return null;
    }

    /**
     * Retrieves the GET query string for a particular request.
     *
     * @return The GET query string for the request.
     */
    public String getGetData() {
        return "";
    }

    /**
     * Retrieves the POST data that should be sent as part of the request.
     *
     * @return The POST data to be sent as part of the request.
     */
    public String getPostData() {
        return "";
    }

    /**
     * Retrieves the DELETE data that should be sent as part of the request.
     *
     * @return The DELETE data to be sent as part of the request.
     */
    public String getDeleteData() {
        return "";
    }

    /**
     * Retrieves the PUT data that should be sent as part of the request.
     *
     * @return The PUT data to be sent as part of the request.
     */
    public String getPutData() {
        return "";
    }

    /**
     * Retrieves the POST body type that should be sent as part of the request.
     *
     * @return The POST body type to be sent as part of the request.
     */
    public String getPostContentType() {
        return "application/json";
    }

    /**
     * Retrieves the type of HTTP method (POST or PUT) to be used in the multipart request.
     *
     * @return The HTTP method used for the network request.
     */
    public String getHttpMethodForMultipart() {
        return httpMethodForMultipart;
    }

    /**
     * Retrieves the type of network request that we will make.
     *
     * @return The service type as an int.
     */
    public int getServiceType() {
        return mServiceType;
    }

    /**
     * Retrieves the content values for these headers.
     *
     * @return A ContentValues object that contains the headers for the given request.
     */
    public final ContentValues getHeaders() {
        // Final so that every request builds its headers the same way. Subclasses vary them only
        // through getAccessToken and getExtraHeaders.
        ContentValues values = new ContentValues();


        // An empty token means no Authorization header at all, not an empty "Bearer " value.
        if (!CommonObjects.testEmpty(this.getAccessToken())) {
            values.put("Authorization", "Bearer " + this.getAccessToken());
        }

        // Extra headers are merged after Authorization, so an extra entry with the same key
        // replaces it.
        ContentValues extraHeaders = this.getExtraHeaders();
        // null is the documented "no extra headers" default and is skipped.
        if (extraHeaders != null) {
            values.putAll(extraHeaders);
        }


        return values;
    }

    /**
     * Retrieves an access token to be used when calling the API.
     *
     * @return The access token as a string.
     */
    public String getAccessToken() {
        // The base default is "", which suppresses the Authorization header.
        return "";
    }

    /**
     * @return The API version used in HTTP Header
     */
    public String getmApiVersion() {
        return "";
    }

    /**
     * Retrieves the user agent to be used in the HTTP headers.
     *
     * @return The user agent to use, as a string.
     */
    public String getUserAgent() {
        return "";
    }

    /**
     * Retrieves additional HTTP headers to be used when calling the API.
     *
     * @return The HTTP headers to send to the API as a collection of strings.
     */
    public ContentValues getExtraHeaders() {
        // Returning null is allowed; getHeaders treats it as no extra headers.
        return null;
    }


    /**
     * Retrieves Multipart parameter to be used when calling the API.
     *
     * @return The HTTP Multipart parameter to send to the API as a collection of strings.
     */
    public ContentValues getMultipartParams() {
        return null;
    }

}
