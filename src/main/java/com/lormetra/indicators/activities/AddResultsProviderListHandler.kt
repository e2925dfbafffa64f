/*
 * Picks the provider whose id is "1" from the list it is given and stores it in the shared
 * AtomicReference. It then asks that provider for project data and appends each returned project
 * to the given dataSet as a SelectionModel. Finally it opens ActivitySelectionActivity in
 * single-selection project mode with request code 123, so the choice comes back through the
 * activity's onActivityResult. Progress is shown before the request and hidden in the callback, or
 * in the catch block if issuing the request throws.
 */
package com.lormetra.indicators.activities

import android.content.Intent
import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

internal class AddResultsProviderListHandler(
        private val providerRef: AtomicReference<StemexeDataProvider>,
        private val activity: AddResultsActivity,
        private val dataSet: ArrayList<SelectionModel>) : (ArrayList<StemexeDataProvider>?) -> Unit{
    override fun invoke(list: ArrayList<StemexeDataProvider>?) {

        // Pick the first provider with id "1"
        for (stemexeDataProvider in list!!) {
            if (stemexeDataProvider.providerId != null && stemexeDataProvider.providerId == "1") {
                providerRef.set(stemexeDataProvider)
                break
            }
        }
        // If no provider matched, the reference keeps whatever it already held, so a provider set
        // by an earlier call is still used.
        if (providerRef.get() != null) {
            try {
                activity.showProgress()
                providerRef.get()!!.onGetProviderData?.invoke("", { projectList, _ ->

                    hideProgress()
                    if (projectList.size > 0){
                        for (projectModel in projectList) {
                            // The third argument is true only for the project whose numeric id
                            // equals activity.projectId. For example, an objectId of "7" with
                            // projectId 7 yields true.
                            dataSet.add(SelectionModel(projectModel.objectId!!.toInt(), projectModel.title!!, projectModel.objectId!!.toInt() == activity.projectId, "", "" , ""))
                        }
                    }
                    // The selection screen is opened even when no projects came back, and
                    // EMPTY_MSG is passed along for that case.
                    val intent = Intent(activity, ActivitySelectionActivity::class.java)
                    intent.putExtra("FOR_PROJECTS", true)
                    intent.putExtra("DATA_SET", dataSet as Serializable)
                    intent.putExtra("TOOLBAR_LABEL", activity.getString(R.string.projects))
                    intent.putExtra("MULTI_SELECTION_STATUS", false)
                    intent.putExtra("EMPTY_MSG", activity.getString(R.string.no_project_available))
                    activity.startActivityForResult(intent, 123)
                })
            } catch (ex: Exception) {
                hideProgress()
            }
        }
    }
}
