package eventbus

import models.VacanciesModels.VacancyLocation

/**
 * The countries chosen in the country picker.
 */
data class SelectedCountriesEvent(val countries: ArrayList<VacancyLocation>)
