package eventbus

/**
 * Asks the activity list to load again.
 */
class ActivityReloadEvent
