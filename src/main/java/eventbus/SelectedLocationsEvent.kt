/*
 * Event carrying the selected vacancy locations as a required, non-null ArrayList.
 */
package eventbus

import models.VacanciesModels.VacancyLocation

data class SelectedLocationsEvent(val locations: ArrayList<VacancyLocation>)
