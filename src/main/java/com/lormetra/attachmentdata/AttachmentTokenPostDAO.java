/*
 * Empty serializable body; each activity passes a new instance as the token post.
 */
package com.lormetra.attachmentdata;

import java.io.Serializable;

public class AttachmentTokenPostDAO implements Serializable {


}
