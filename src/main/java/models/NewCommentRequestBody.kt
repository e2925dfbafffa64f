/*
 * Carries a comment's text, visibility flag, ids and attached files as one request payload.
 */
package models

data class NewCommentRequestBody(
        var isPublic:Boolean = false,
        var jobApplicationId:Int= 0,
        var potentialCandidateId:Int,
        var text:String,
        var files:ArrayList<Attachement>)
