/*
 * Wraps the add-on models of one response; the getter returns the same list reference given to the
 * constructor, which may be null.
 */
package com.belralor.lormetra.core.ion.responsebeans.groups.addons;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

public class AddonsResponseBean extends BaseNetworkResponseBean
{

	private final ArrayList<AddonModel> allAddonsList;

	public AddonsResponseBean(ArrayList<AddonModel> allAddonsList)
	{
		this.allAddonsList = allAddonsList;
	}

	public ArrayList<AddonModel> getAllAddonsList()
	{
		return allAddonsList;
	}
}
