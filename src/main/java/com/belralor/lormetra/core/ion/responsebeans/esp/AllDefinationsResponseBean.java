/*
 * Wraps the AllDefinitionsBean list, one entry per category, as one response bean; the final field
 * fixes which list it holds, though the list's contents can still change.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The e-services categories, each with its definitions.
 */
public class AllDefinationsResponseBean extends BaseNetworkResponseBean {

    private final ArrayList<AllDefinitionsBean> allDefinitionsBeans;

    public AllDefinationsResponseBean(ArrayList<AllDefinitionsBean> allDefinitionsBeans) {
        this.allDefinitionsBeans = allDefinitionsBeans;
    }

    public ArrayList<AllDefinitionsBean> getAllDefinitionsBeans() {
        return allDefinitionsBeans;
    }
}
