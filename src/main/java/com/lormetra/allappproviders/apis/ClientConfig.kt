package com.lormetra.allappproviders.apis

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.logging.Logging

/**
 * The OpportunityPro client: a non-2xx status throws, bodies go and come as JSON, and the
 * logger stays quiet (see LoggingConfig).
 */
internal object ClientConfig : (HttpClientConfig<AndroidEngineConfig>) -> Unit {
    override fun invoke(config: HttpClientConfig<AndroidEngineConfig>) {
        config.expectSuccess = true
        config.install(JsonFeature) { serializer = GsonSerializer() }
        config.install(Logging, LoggingConfig)
    }
}
