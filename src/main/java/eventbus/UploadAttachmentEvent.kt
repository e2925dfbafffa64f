/*
 * Event carrying an attachment to upload. The attachment defaults to null when omitted.
 */
package eventbus

import models.Attachement

data class UploadAttachmentEvent(val uploadAttachment: Attachement? = null)
