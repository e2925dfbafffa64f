/*
 * Every override just calls ArrayList, so the list behaves exactly like an ArrayList of
 * DomainsDAOItem, giving it a named, non-generic type.
 */
package com.belralor.lormetra.features.auth.ebuildDomains

import java.util.ArrayList

class DomainsDAO : ArrayList<DomainsDAOItem>(){
    public override val size: Int
        get() = super.size

    public override fun contains(element: DomainsDAOItem): Boolean {
        return super.contains(element)
    }

    public override fun indexOf(element: DomainsDAOItem): Int {
        return super.indexOf(element)
    }

    public override fun lastIndexOf(element: DomainsDAOItem): Int {
        return super.lastIndexOf(element)
    }

    public override fun remove(element: DomainsDAOItem): Boolean {
        return super.remove(element)
    }

    public override fun removeAt(index: Int): DomainsDAOItem {
        return super.removeAt(index)
    }

}
