/*
 * Wraps the FormFieldsData list as one response bean; the final field holds the list given to the
 * constructor, and the getter returns that same list, not a copy.
 */
package com.belralor.lormetra.core.ion.responsebeans.esp;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * The form fields of an e-services definition.
 */
public class FormFieldsResponseBean extends BaseNetworkResponseBean {

    private final ArrayList<FormFieldsData> formFieldsList;

    public FormFieldsResponseBean(ArrayList<FormFieldsData> formFieldsList) {
        this.formFieldsList = formFieldsList;
    }

    public ArrayList<FormFieldsData> getFormFieldsList() {
        return formFieldsList;
    }
}
