/*
 * Binds a feedback row's view-holder fields to views in its inflated layout and later releases
 * them. The constructor looks up each required view by id and expected type and stores it in the
 * holder. unbind clears those fields and may run only once per binding.
 */
package com.belralor.lormetra.features.main.products.feedback;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;

public class ProductFeedbackListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
	private ProductFeedbackListRecyclerAdapter.RecyclerItemViewHolder target;

	public ProductFeedbackListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(ProductFeedbackListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
		this.target = target;

		// If a view is absent from the layout, ButterKnife throws, and the quoted field name
		// appears in that error message.
		target.cvFeedback = Utils.findRequiredViewAsType(source, R.id.cvFeedback, "field 'cvFeedback'", CardView.class);
		target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
		target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tvMemberName, "field 'tvMemberName'", TextView.class);
		target.ibMore = Utils.findRequiredViewAsType(source, R.id.ibMore, "field 'ibMore'", ImageButton.class);
		target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", RatingBarSvg.class);
		target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
		target.tvCreatedUpdateDate = Utils.findRequiredViewAsType(source, R.id.tvCreatedUpdateDate, "field 'tvCreatedUpdateDate'", TextView.class);
	}

	@Override
	public void unbind() {
		ProductFeedbackListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a second unbind call fails at the guard
		// above instead of repeating the work.
		this.target = null;

		target.cvFeedback = null;
		target.ivMemberImage = null;
		target.tvMemberName = null;
		target.ibMore = null;
		target.rbRating = null;
		target.tvComment = null;
		target.tvCreatedUpdateDate = null;
	}
}
