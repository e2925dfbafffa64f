/*
 * Wraps the PersonasData list as one response bean; the final field holds the list given to the
 * constructor, and the getter returns it as the same reference.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The e-services organizations (personas) of the user.
 */
public class PersonasResponseBean extends BaseNetworkResponseBean {

    private final ArrayList<PersonasData> personasDataArrayList;

    public PersonasResponseBean(ArrayList<PersonasData> personasDataArrayList) {
        this.personasDataArrayList = personasDataArrayList;
    }

    public ArrayList<PersonasData> getPersonasDataArrayList() {
        return personasDataArrayList;
    }
}
