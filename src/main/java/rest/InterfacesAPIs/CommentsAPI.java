/*
 * Declares the Retrofit endpoints for comment attachments, for creating, updating, fetching and
 * deleting comments, for average comment scores, and for the notification list. The two upload
 * methods return an Attachement, the same type deleteAttachement posts back to remove a file.
 * Every method takes the caller's Authorization header value and returns a Call that sends nothing
 * until it is executed.
 */
package rest.InterfacesAPIs;

import java.util.ArrayList;
import java.util.HashMap;

import models.ApisBodyModels.CreateComment;
import models.Attachement;
import models.CommentScore;
import models.NewCommentRequestBody;
import models.WhatsNew;
import models.candidateModels.Comment;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface CommentsAPI {
    @Multipart
    @POST("api/resume/upload-file")
    @Headers({"sec-ch-ua-platform:android"})
    @Streaming
    Call<Attachement> uploadResumeAttachement(@Part MultipartBody.Part file, @Header("Authorization")String tokenType);

    /**
     * Same upload shape as uploadResumeAttachement but to the comments path, and without the
     * platform header.
     */
    @Multipart
    @POST("api/comments/upload-file")
    @Streaming
    Call<Attachement> uploadAttachement(@Part MultipartBody.Part file, @Header("Authorization")String tokenType);


    /**
     * The Attachement model is serialized as the JSON body.
     */
    @POST("api/comments/delete-file")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> deleteAttachement(@Body Attachement attachement,  @Header("Authorization")String tokenType);


    /**
     * createComment and createCommentNew post to the same path with different body models, so the
     * JSON sent depends on which method is called.
     */
    @POST("api/comments/CreateComment")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> createComment(@Body CreateComment createComment, @Header("Authorization")String tokenType);

    @POST("api/comments/CreateComment")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> createCommentNew(@Body NewCommentRequestBody createComment, @Header("Authorization")String tokenType);

    @POST("api/comments/update")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> updateComment(@Body CreateComment createComment, @Header("Authorization")String tokenType);

    /**
     * With ids 12 and 30, the request is GET api/comments/get-average-score/12/30.
     */
    @GET("api/comments/get-average-score/{potentialCandidateId}/{jobApplicationId}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<CommentScore> getAvarageScore(@Header("Authorization")String tokenType, @Path("potentialCandidateId")int potentialCandidateId, @Path("jobApplicationId")int jobApplicationId);

    @POST("api/comments/DeleteComment")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<String> deleteComment(@Body HashMap<String, String> request,  @Header("Authorization")String tokenType);

    @GET("api/fbtoken/get-notifications")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ArrayList<WhatsNew>> getWhatsNew( @Header("Authorization")String tokenType);

    /**
     * Declares no body, so Retrofit sends an empty POST body.
     */
    @POST("api/fbtoken/clearall-notification")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> clearAllWhatsNew(@Header("Authorization")String tokenType);

    /**
     * The Integer map sends the id as a JSON number.
     */
    @POST("api/fbtoken/dismiss-notification")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<ResponseBody> dismissWhatsNew(@Body HashMap<String, Integer> request, @Header("Authorization")String tokenType);

    @GET("api/comments/get-by-id/{id}")
    @Headers({"Content-Type:application/json", "sec-ch-ua-platform:android"})
    Call<Comment> getCommentById(@Header("Authorization")String tokenType, @Path("id")int id);

}
