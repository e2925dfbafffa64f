/*
 * Adds a String? extension, inside a companion object, that reports true for null, empty or
 * whitespace-only text.
 */
package com.valrelia.common

class ESP_LIB_Extensions
{
    companion object
    {
        fun String?.checkEmptyandNull(): Boolean
        {
            return (this == null || this.isEmpty() || this.isBlank())
        }
    }

}
