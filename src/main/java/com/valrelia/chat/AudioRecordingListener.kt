package com.valrelia.chat

import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.chat.ESP_LIB_ChatMessageDAO
import java.io.File

/**
 * The chat's voice recorder: a recording that is sent becomes a message with the audio file
 * attached; a cancelled or deleted one puts the composer back.
 */
class AudioRecordingListener(private val screen: ESP_LIB_Chat_Screen) : ESP_LIB_AudioRecordView.RecordingListener {
    override fun onRecordingStarted() {}
    override fun onRecordingLocked() {}
    override fun onRecordingCompleted() {}

    override fun onRecordingCanceled() = screen.defaultMessageView()

    override fun onRecordingDeleted() = screen.defaultMessageView()

    override fun onSendClicked() {
        val view = screen.findViewById<ESP_LIB_AudioRecordView>(com.valrelia.R.id.audioRecordingView)
        val path = view.getRecorderPath()
        val file = path?.let { File(it) }
        if (file != null && file.isFile) {
            val message = ESP_LIB_ChatMessageDAO()
            message.isMine = true
            message.details = ESP_LIB_CommonMethods().setChatDetailsDAO(file, null, ESP_LIB_CommonMethods().getAttachmentFileSize(file.path))
            screen.addDataInArray(message, true)
        }
        screen.defaultMessageView()
    }
}
