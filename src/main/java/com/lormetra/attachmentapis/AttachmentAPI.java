package com.lormetra.attachmentapis;

import com.lormetra.attachmentdata.AttachmentResponseDAO;
import com.lormetra.attachmentdata.AttachmentTokenPostDAO;
import com.lormetra.attachmentdata.AttachmentTokenResponseDAO;
import com.lormetra.attachmentdata.GenereatePrintEntityDAO;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The file server: a token first, then uploads, downloads and deletes with it; generated PDF documents apart.
 */
public interface AttachmentAPI {

    // getting the file server token
    @POST("api/token")
    Call<AttachmentTokenResponseDAO> Token(@Body AttachmentTokenPostDAO postDAO);

    // uploading a file
    @POST("api/file/Upload")
    @Multipart
    Call<AttachmentResponseDAO> Upload(@Part MultipartBody.Part file);

    // deleting a file
    @DELETE("api/file/delete")
    Call<ResponseBody> Delete(@Query("id") String id);

    // deleting a generated document
    @DELETE("api/file/DeletePDF")
    Call<ResponseBody> DeletePDF(@Query("id") String id);

    // downloading a file
    @GET("api/file")
    Call<ResponseBody> Download(@Query("Id") String id);

    // downloading a generated document
    @GET("api/file/GetPDF")
    Call<ResponseBody> GetPDF(@Query("Id") String id);

    // generating a document of an entity
    @POST("api/File/GeneratePDF")
    Call<AttachmentResponseDAO> GeneratePDF(@Body GenereatePrintEntityDAO parameter);
}
