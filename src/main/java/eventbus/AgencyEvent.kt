package eventbus

/**
 * Posted when an agency or a profile changed, so the agency screens reload.
 */
class AgencyEvent
