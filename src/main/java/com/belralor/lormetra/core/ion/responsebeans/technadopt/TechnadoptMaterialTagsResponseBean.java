/*
 * Wraps a list of material tags as a network response.
 */
package com.belralor.lormetra.core.ion.responsebeans.technadopt;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class TechnadoptMaterialTagsResponseBean extends BaseNetworkResponseBean {

	private ArrayList<TechnadoptMaterialTagModel> materialTags;

	public TechnadoptMaterialTagsResponseBean(ArrayList<TechnadoptMaterialTagModel> materialTags){
		// A null argument becomes a new empty list, so an instance built through this constructor
		// never returns null from getMaterialTags.
		this.materialTags = materialTags == null ? new ArrayList<TechnadoptMaterialTagModel>() : materialTags;
	}

	public ArrayList<TechnadoptMaterialTagModel> getMaterialTags() {
		return materialTags;
	}
}
