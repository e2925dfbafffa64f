/*
 * Wraps a list of AccessListModel entries as a network response.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class AccessListResponseBean extends BaseNetworkResponseBean {

	private ArrayList<AccessListModel> accessList;

	public AccessListResponseBean(ArrayList<AccessListModel> accessList){
		this.accessList = accessList;
	}

	public ArrayList<AccessListModel> getAccessList() {
		// A null list is replaced by a new empty list that is kept, so callers never get null and
		// later additions to the returned list stay in this bean.
		if(accessList == null){
			accessList = new ArrayList<>();
		}
		return accessList;
	}
}
