/*
 * Binds the views of a ScoreCardDetailsFragment's layout into the fragment's fields and releases
 * them again. The constructor runs once the fragment's root view exists and looks up every field
 * by id inside that view. unbind must then be called exactly once; it nulls every field the
 * constructor set, so the fragment stops holding views after its layout is gone.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ScoreCardDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between binding and unbinding; null means unbind has already run.
   */
  private ScoreCardDetailsFragment target;

  /**
   * source must be the inflated root that contains every id below; findRequiredViewAsType throws
   * an exception naming the quoted field when an id is absent or its view has a different type, so
   * a layout edit that drops or retypes one of these views breaks binding at runtime.
   */
  public ScoreCardDetailsFragment_ViewBinding(ScoreCardDetailsFragment target, View source) {
    this.target = target;

    target.boardOwnerImageView = Utils.findRequiredViewAsType(source, R.id.board_owner_image_view, "field 'boardOwnerImageView'", ImageView.class);
    target.btnHierarchy = Utils.findRequiredViewAsType(source, R.id.btnHierarchy, "field 'btnHierarchy'", ImageView.class);
    target.boardOwnerTextView = Utils.findRequiredViewAsType(source, R.id.board_owner_text_view, "field 'boardOwnerTextView'", TextView.class);
    target.scoreValueTextView = Utils.findRequiredViewAsType(source, R.id.score_value_text_view, "field 'scoreValueTextView'", TextView.class);
    target.scoreCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.score_card_recycler_view, "field 'scoreCardRecyclerView'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.addBoardLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_board_button_container, "field 'addBoardLinearLayout'", LinearLayout.class);
    // These two ids are read from com.valrelia.R rather than this module's R, so that resource
    // set must define them.
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.add_board_button = Utils.findRequiredViewAsType(source, R.id.add_board_button, "field 'add_board_button'", AppCompatButton.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tv_empty_desc, "field 'tvEmptyDesc'", TextView.class);
    target.boardStructureContainer = Utils.findRequiredViewAsType(source, R.id.board_structure_container, "field 'boardStructureContainer'", FrameLayout.class);
    target.boardStructureView = Utils.findRequiredViewAsType(source, R.id.board_structure_view, "field 'boardStructureView'", ImageButton.class);
    target.userAvatarInitials = Utils.findRequiredViewAsType(source, R.id.text_view_avatar, "field 'userAvatarInitials'", TextView.class);
    target.mineHeaderContiner = Utils.findRequiredViewAsType(source, R.id.mineHeaderContiner, "field 'mineHeaderContiner'", LinearLayout.class);
    // layoutSearch is fetched as a plain View with no type check, so any view class under this id
    // is accepted.
    target.layoutSearch = Utils.findRequiredView(source, R.id.layoutSearch, "field 'layoutSearch'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", FrameLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    ScoreCardDetailsFragment target = this.target;
    // A second unbind on the same binding throws instead of passing silently, which exposes a
    // lifecycle that unbinds twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line here, or the fragment keeps a reference to that view after unbind.
    target.boardOwnerImageView = null;
    target.btnHierarchy = null;
    target.boardOwnerTextView = null;
    target.scoreValueTextView = null;
    target.scoreCardRecyclerView = null;
    target.pbLoadMore = null;
    target.llEmptyView = null;
    target.addBoardLinearLayout = null;
    target.ivEmpty = null;
    target.add_board_button = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.boardStructureContainer = null;
    target.boardStructureView = null;
    target.userAvatarInitials = null;
    target.mineHeaderContiner = null;
    target.layoutSearch = null;
    target.etSearch = null;
    target.ibClear = null;
    target.layoutFilter = null;
    target.contentContainer = null;
    target.fragmentContainer = null;
  }
}
