package com.belralor.lormetra.core.exception

/**
 * A failure a screen renders: no network, a server fault, or one that a feature defines
 * by extending [FeatureFailure].
 */
sealed class Failure {
    object NetworkConnection : Failure()
    object ServerError : Failure()

    abstract class FeatureFailure : Failure()
}
