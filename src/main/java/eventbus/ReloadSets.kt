package eventbus

/**
 * Asks the interview sets screen to load its sets again.
 */
class ReloadSets
