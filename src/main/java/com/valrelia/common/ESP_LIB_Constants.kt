/*
 * Holds the string keys used to tag events across the app, plus an external storage location and a
 * spinner height that can be changed. Most keys equal their own names. reassign, returnStage and
 * askQuestion have capitalised values, and removeSection's value is unrelated to its name.
 * Receivers must therefore compare against these constants, not against literal names.
 */
package com.valrelia.common

import android.os.Environment

object ESP_LIB_Constants {
    const val isgoback = "isgoback"
    const val FOLDER_NAME = "ESP"
    /**
     * This is not a const, so it is read from the external storage root once, when the object is
     * first accessed.
     */
    val FOLDER_PATH = Environment.getExternalStorageDirectory().path
    const val refresh = "refresh"
    const val onSubmissionSubmit = "onSubmissionSubmit"
    const val onSubmissionOptions = "onSubmissionOptions"
    const val attachment = "attachment"
    const val photo = "photo"
    const val sendattachmentmsg = "sendattachmentmsg"
    const val dismiss = "dismiss"
    const val lookupdatainfo = "lookupdatainfo"
    const val lookupchild = "lookupchild"
    const val refreshstagesubmissions = "refreshstagesubmissions"
    const val stopsubmission = "stopsubmission"
    const val aggregatedsum = "aggregatedsum"
    const val reOpenStage = "reOpenStage"
    const val reOpenLinkStage = "reOpenLinkStage"
    const val getlookupdata = "getlookupdata"
    const val killactivity = "killactivity"
    const val lookup = "lookup"
    const val link = "link"
    const val closefullscreendialog = "closefullscreendialog"
    const val refreshWhoSubmit = "refreshWhoSubmit"
    const val lookupitemselected = "lookupitemselected"
    const val reassign = "Reassign"
    const val submitassign = "submitassign"
    const val imageDownloaded = "imageDownloaded"
    const val showsubmitters = "showsubmitters"
    const val refreshCommentsAdapter = "refreshCommentsAdapter"
    const val returnStage = "ReturnStage"
    const val askQuestion = "AskQuestion"
    const val uniqueFieldValidation = "uniqueFieldValidation"
    const val removeField = "removeField"
    /**
     * This is a var starting at 500, so any code may change it and every later reader sees the new
     * value.
     */
    var SPINNER_HEIGHT: Int = 500
    const val cloneCard = "cloneCard"
    const val removeSection = "F987T77U9T6"
    const val cloneField = "cloneField"
    const val filterRefresh = "filterRefresh"
    const val mapViewActivity = "mapViewActivity"
    const val deletedraft = "deletedraft"
    const val deleteLookupItem = "deleteLookupItem"
    const val deletechatitem = "deletechatitem"
}
