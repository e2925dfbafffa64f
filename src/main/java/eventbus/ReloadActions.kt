package eventbus

/**
 * Posted when a stage action was added or changed, so the actions list reloads.
 */
class ReloadActions
