/*
 * Checks a candidate list for any entry flagged by isNoMoreItems.
 */
package utils

import models.VacanciesModels.VacancyCandidate

class CollectionHelper {

    companion object {

        fun checkIfNoMoreDataExist(arrayList: ArrayList<VacancyCandidate>): Boolean {
            var status = false

            // An empty list yields false; otherwise the first flagged candidate ends the scan with
            // true.
            if (arrayList.isNotEmpty()) {
                for (candidate in arrayList){
                    if(candidate.isNoMoreItems()){
                        status =  true
                        break
                    }
                }
            }

            return status
        }
    }

}
