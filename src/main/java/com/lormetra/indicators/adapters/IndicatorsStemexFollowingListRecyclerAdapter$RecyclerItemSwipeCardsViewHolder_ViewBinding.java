/*
 * Looks up the holder's remaining-count text view and card stack view by id in the given root view
 * and assigns them to the holder's fields. unbind then clears both fields and the stored holder
 * reference, so each binding can be undone only once.
 */
package com.lormetra.indicators.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class IndicatorsStemexFollowingListRecyclerAdapter$RecyclerItemSwipeCardsViewHolder_ViewBinding implements Unbinder {
  private IndicatorsStemexFollowingListRecyclerAdapter.RecyclerItemSwipeCardsViewHolder target;

  public IndicatorsStemexFollowingListRecyclerAdapter$RecyclerItemSwipeCardsViewHolder_ViewBinding(IndicatorsStemexFollowingListRecyclerAdapter.RecyclerItemSwipeCardsViewHolder target,
      View source) {
    this.target = target;

    target.tvRequestsCardsRemainingCount = Utils.findRequiredViewAsType(source, R.id.tvRequestsCardsRemainingCount, "field 'tvRequestsCardsRemainingCount'", TextView.class);
    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.cardStackView, "field 'cardStackView'", CardStackView.class);
  }

  @Override
  public void unbind() {
    IndicatorsStemexFollowingListRecyclerAdapter.RecyclerItemSwipeCardsViewHolder target = this.target;
    // A second unbind call finds the target already cleared and fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRequestsCardsRemainingCount = null;
    target.cardStackView = null;
  }
}
