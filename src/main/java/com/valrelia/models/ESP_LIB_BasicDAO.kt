/*
 * Minimal mutable holder for a single name; it is not Serializable.
 */
package com.valrelia.models

class ESP_LIB_BasicDAO {
    var name = "";
}
