package eventbus

/**
 * Asks the resume screens to load the candidate's resume and counts again.
 */
class ResumeReloadEvent
