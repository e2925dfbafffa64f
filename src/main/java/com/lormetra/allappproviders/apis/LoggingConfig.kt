package com.lormetra.allappproviders.apis

import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging

internal object LoggingConfig : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        // Requests carry access and refresh tokens in headers, query and bodies
        config.level = LogLevel.NONE
        // The logger stays attached, but at level NONE it is never given anything to write.
        config.logger = ClientLogger()
    }


}
