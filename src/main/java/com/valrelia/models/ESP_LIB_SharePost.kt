/*
 * Immutable serializable share payload: application id, idenediIds list and sharedAs value.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_SharePost(val applicationId: Int, val idenediIds: List<String>, val sharedAs: String) : Serializable
