/*
 * Wraps the list of DefinitionData as one response bean; the constructor keeps the given reference
 * and the getter returns that same list, so changes made through either are shared.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The e-services definitions.
 */
public class DefinitionsResponseBean extends BaseNetworkResponseBean {

    private final ArrayList<DefinitionData> definitionsList;

    public DefinitionsResponseBean(ArrayList<DefinitionData> definitionsList) {
        this.definitionsList = definitionsList;
    }

    public ArrayList<DefinitionData> getDefinitionsList() {
        return definitionsList;
    }
}
