/*
 * Wraps the board endpoints of RestClient's default client. Each method builds its request with
 * the access token, enqueues it and returns at once. The answer arrives through one of two private
 * callbacks. ResultCallback takes the responseResult out of a MainResponse, and DoneCallback
 * reduces an answer with no body to true or false. The two list calls adapt ResultCallback's null:
 * shared users pass on the response's users, and user boards turn null into an empty list.
 */
package com.lormetra.indicators.utils.java

import com.lormetra.indicators.data.models.UserOwner
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.requests.CollaborationBoardMoveActivityBody
import com.lormetra.indicators.data.models.requests.CreateCollaborationBoardRequest
import com.lormetra.indicators.data.models.requests.SharedUserCollaborationBoardRequest
import com.lormetra.indicators.data.models.requests.UpdateCollaborationBoardRequest
import com.lormetra.indicators.data.models.requests.UserCollaborationBoardRequest
import com.lormetra.indicators.data.models.responses.CollaborationBoard
import com.lormetra.indicators.data.models.responses.SharedUserCollaborationBoardResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The collaboration board calls: each sends one request and returns at once; onComplete gets the answer
 * (null or false when the call fails).
 */
class CollaborationBoardAPIHelper {
    /**
     * The token is read once, when the helper is constructed, so an instance kept across a sign-in
     * or a token change keeps sending the value it read then.
     */
    private val ssToken = IndicatorPreference.getInstance().getStringPreference(IndicatorPreference.SIMPLE_STRATA_ACCESS_TOKEN)

    fun getDetailCollaborationBoard(boardId: Int, onComplete: (data: CollaborationBoard?) -> Unit) {
        RestClient.getDefaultClient().getDetailsCollaborationBoard(ssToken, boardId)
            .enqueue(ResultCallback(onComplete))
    }

    fun getAllSharedUser(boardId: Int, pageIndex: Int, onComplete: (data: List<UserOwner>?) -> Unit) {
        // Sends pageIndex with SHARED_USERS_PAGE_SIZE (100) as the page size; a failed call, or a
        // response without users, reaches onComplete as null.
        RestClient.getDefaultClient()
            .getAllBoardSharedUser(ssToken, SharedUserCollaborationBoardRequest(boardId, "", pageIndex, SHARED_USERS_PAGE_SIZE))
            .enqueue(ResultCallback<SharedUserCollaborationBoardResponse> { onComplete(it?.users) })
    }

    /** The boards the user can put an activity on; collaborationBoardId, when given, is the activity's current one. */
    fun getAllUserCollaborationBoard(collaborationBoardId: Int?, onComplete: (data: List<CollaborationBoard>) -> Unit) {
        // A failed call becomes an empty list, so the caller cannot tell a failure from a user
        // with no boards.
        RestClient.getDefaultClient().getAllUserCollaborationBoards(ssToken, UserCollaborationBoardRequest("", collaborationBoardId))
            .enqueue(ResultCallback<List<CollaborationBoard>> { onComplete(it ?: emptyList()) })
    }

    fun createCollaborationBoard(request: CreateCollaborationBoardRequest, onComplete: (done: Boolean?) -> Unit) {
        RestClient.getDefaultClient().createCollaborationBoard(ssToken, request).enqueue(DoneCallback(onComplete))
    }

    fun updateCollaborationBoard(request: UpdateCollaborationBoardRequest, onComplete: (done: Boolean?) -> Unit) {
        RestClient.getDefaultClient().updateCollaborationBoard(ssToken, request).enqueue(DoneCallback(onComplete))
    }

    fun addActivityToBoard(body: CollaborationBoardMoveActivityBody, onComplete: (done: Boolean?) -> Unit) {
        RestClient.getDefaultClient().addActivityToBoard(ssToken, body).enqueue(DoneCallback(onComplete))
    }

    /**
     * Every way of getting no data ends in one null: a status outside 200–299, a missing body, a
     * missing responseResult, or a network failure.
     */
    private class ResultCallback<T>(private val onComplete: (T?) -> Unit) : Callback<MainResponse<T>> {
        override fun onResponse(call: Call<MainResponse<T>>, response: Response<MainResponse<T>>) {
            onComplete(if (response.isSuccessful) response.body()?.responseResult else null)
        }

        override fun onFailure(call: Call<MainResponse<T>>, t: Throwable) {
            onComplete(null)
        }
    }

    /**
     * The Void body is ignored; onComplete gets isSuccessful (true only for 200–299), or false on
     * failure, so the Boolean? it receives is never null here.
     */
    private class DoneCallback(private val onComplete: (Boolean?) -> Unit) : Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            onComplete(response.isSuccessful)
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            onComplete(false)
        }
    }

    private companion object {
        /**
         * The largest page of shared users one request asks for.
         */
        const val SHARED_USERS_PAGE_SIZE = 100
    }
}
