/*
 * Wraps a list of contract templates and offers it in two orders. The constructor hands the list
 * to the setter, which sorts it by name ignoring case. Another method re-sorts the same list by
 * creation date, newest first, and then moves the ownership template to the front. Both sorts
 * rearrange the caller's own list rather than a copy.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts;

import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ContractTemplateResponseBean extends BaseNetworkResponseBean {
    private ArrayList<ContractTemplate> contractTemplateArrayList;

    public ContractTemplateResponseBean(ArrayList<ContractTemplate> contractTemplateArrayList) {
        setContractTemplateArrayList(contractTemplateArrayList);
    }

    public ArrayList<ContractTemplate> getContractTemplateArrayList() {
        return contractTemplateArrayList;
    }
    /**
     * Example: templates created on days 1, 5 and 3 first sort to 5, 3, 1. If the day-1 template
     * has the ownership id, it is moved to the front, giving 1, 5, 3. Only the first match is
     * moved. The stored list stays in this order, so the name order from the setter is lost.
     */
    public ArrayList<ContractTemplate> getSortedContractTemplateByOwnerShipContract() {
        if(contractTemplateArrayList != null && contractTemplateArrayList.size()>0) {
            Collections.sort(contractTemplateArrayList, new Comparator<ContractTemplate>() {
                @Override
                public int compare(ContractTemplate o1, ContractTemplate o2) {
                    return o2.getCreatedOn().compareTo(o1.getCreatedOn());
                }
            });

            for(int i = 0;i<contractTemplateArrayList.size();i++){
                ContractTemplate template = contractTemplateArrayList.get(i);
                if(template.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)){
                    contractTemplateArrayList.remove(i);
                    contractTemplateArrayList.add(0,template);
                    break;
                }
            }
        }

            return contractTemplateArrayList;
    }

    public void setContractTemplateArrayList(ArrayList<ContractTemplate> contractTemplateArrayList) {
        // Sorts the given list by name, ignoring case, and then stores that same list.
        Collections.sort(contractTemplateArrayList, new Comparator<ContractTemplate>() {
            @Override
            public int compare(ContractTemplate o1, ContractTemplate o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
        this.contractTemplateArrayList = contractTemplateArrayList;
    }
}
