package com.lormetra.allappproviders.data.plannex

/**
 * A PlanneXe answer, identified by its id.
 */
abstract class ResponseDAO {
    abstract val id: Int
}
