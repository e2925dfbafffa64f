package eventbus

/**
 * Asks the lists on screen to load their data again.
 */
class ReloadData
