package eventbus

/**
 * Asks the candidate lists to reload; type is the candidate list type that changed.
 */
class ReloadCandidate {
    var type: Int = 0
}
