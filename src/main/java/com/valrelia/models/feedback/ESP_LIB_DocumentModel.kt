/*
 * Immutable, serializable record of one document: its identity, purpose, version, holder, creator,
 * attached file details and an owner flag.
 */
package com.valrelia.models.feedback

import com.valrelia.models.form.ESP_LIB_DyanmicFormSectionFieldDetailsDAO

import java.io.Serializable

/**
 * Every property is a non-null val, so all must be given at construction and none can change
 * afterward.
 */
data class ESP_LIB_DocumentModel (
    val id: Long,
    val name: String,
    val purpose: String,
    val version: String,
    val holderId: Long,
    val holderType: String,
    val createdOn: String,
    val createdBy: Long,
    val file: ESP_LIB_DyanmicFormSectionFieldDetailsDAO,
    val createdByName: String,
    val isOwner: Boolean
): Serializable
