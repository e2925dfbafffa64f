/*
 * Keeps one lazily created, shared Operations instance and totals the percentages of deliverable
 * posts that pass the stage, platform and sort index filters.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectcommon

import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO

class Operations {
    companion object {
        var operation: Operations? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards. The
         * public operation field can also be set directly from outside.
         */
        fun GetInstance(): Operations {
            if (operation == null) {
                operation = Operations()
                return operation!!
            }
            return operation as Operations
        }
    }

    /**
     * Null entries are dropped first, and an empty or fully filtered list gives 0.0. For example,
     * two passing posts of 40.0 and 60.0 give 100.0. The total is returned typed as Any, so
     * callers must cast it to Double.
     */
    fun GetSumPercentage(posts: List<AddDeliverablesPostDAO?>): Any {
        var sumPercentage = 0.00
        // Only deliverables with a real stage, a real platform and a non-zero sort index count
        for (post in posts.filterNotNull()
                .filter { post -> post.stageName != "Default" }
                .filter { post -> post.platformName != "Default" }
                .filter { post -> post.sortIndex != 0 }) {
            sumPercentage += post.percentage
        }
        return sumPercentage

    }
}
