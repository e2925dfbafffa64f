/*
 * An activity built in code: a title line above a frame that holds the submission fragment for one
 * link definition.
 */
package com.valrelia.submissions

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.fragments.ESP_LIB_SubmissionFragment
import com.valrelia.models.form.ESP_LIB_DynamicStagesDAO
import com.valrelia.models.form.ESP_LIB_LinkDefinitionDAO

/**
 * The requests submitted under a link stage ("dynamicStagesDAO", "linkApplicationsDAO" extras),
 * listed by state in the submissions tabs.
 */
class ESP_LIB_SubmissionCardDetails : ESP_LIB_BaseActivity() {

    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? turns a missing or wrongly typed extra into null instead of a crash.
        val stage = intent.getSerializableExtra("dynamicStagesDAO") as? ESP_LIB_DynamicStagesDAO
        val link = intent.getSerializableExtra("linkApplicationsDAO") as? ESP_LIB_LinkDefinitionDAO
        // The container id is saved and reused, so a fragment restored after recreation finds its
        // container. A missing or NO_ID value gets a freshly generated id.
        containerId = savedInstanceState?.getInt("containerId", View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = stage?.name ?: link?.name ?: "" })
            addView(container)
        })
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The link's id wins over the stage's, and with neither the list is empty. For
            // example, no link and a stage linkDefinitionId of 7 gives [7].
            val definitionId = link?.id ?: stage?.linkDefinitionId
            val ids = if (definitionId != null) arrayListOf(definitionId) else arrayListOf()
            supportFragmentManager.beginTransaction()
                .add(container.id, ESP_LIB_SubmissionFragment.newInstance(ids))
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }
}
