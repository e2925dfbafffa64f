package eventbus

/**
 * Asks the vacancy details screens to load the vacancy again.
 */
class ReloadVacancyDetails
