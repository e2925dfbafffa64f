package com.valrelia

/**
 * The module's entry for the host app and the screens: the current module instance.
 */
class ESP_LIB_ESPApplication {
    companion object {
        val instance: ESP_LIB_ApplicationModule
            @JvmName("instance") get() = ESP_LIB_ApplicationModule.getCurrentInstance()

        fun getInstance(): ESP_LIB_ApplicationModule = ESP_LIB_ApplicationModule.getCurrentInstance()
    }
}
