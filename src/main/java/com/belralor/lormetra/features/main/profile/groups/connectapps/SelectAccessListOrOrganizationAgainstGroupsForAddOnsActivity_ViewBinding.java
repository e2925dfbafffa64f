/*
 * Binds the activity's view fields to views found under a root view and sends btnDone clicks to
 * onClickListener through a debouncing listener. The one-argument constructor uses the window's
 * decor view as that root. unbind clears every bound field and the click listener; it may run only
 * once, and a second call throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity_ViewBinding implements Unbinder
{
	private SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity target;

	/**
	 * Kept separately so unbind can still remove the click listener after target.btnDone has been
	 * set to null.
	 */
	private View viewBtnDone;

	public SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity_ViewBinding(SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	public SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity_ViewBinding(final SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity target,
	                                                                                View source)
	{
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the view is missing or has the wrong type, and the
		// quoted description names the field in the error message.
		target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
		target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
		target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
		target.ibClear = Utils.findRequiredViewAsType(source, R.id.ib_clear, "field 'ibClear'", ImageButton.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvConnectAppsList, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickListener'");
		target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
		viewBtnDone = view;
		// DebouncingOnClickListener drops further clicks until it re-enables itself on a later
		// main-thread post, so a rapid double tap on Done reaches onClickListener once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onClickListener(clickedView);
			}
		});
	}

	@Override
	public void unbind()
	{
		SelectAccessListOrOrganizationAgainstGroupsForAddOnsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first, so a repeated unbind fails the null check above.
		this.target = null;

		target.llParent = null;
		target.toolbar = null;
		target.tvToolbarTitle = null;
		target.ibToolbarBack = null;
		target.ibToolbarRight = null;
		target.etSearch = null;
		target.ibClear = null;
		target.recyclerView = null;
		target.btnDone = null;

		viewBtnDone.setOnClickListener(null);
		viewBtnDone = null;
	}
}
