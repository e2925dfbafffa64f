/*
 * Shows a list of boards as RecyclerView rows and routes taps on each row to other screens.
 * onCreateViewHolder inflates a row and captures the parent's context, which binding and the click
 * handlers then share. onBindViewHolder fills the name, a colour-coded score, the owner, counts,
 * labels and tag strips from the Board at that position. Handlers set in the holder constructor
 * look up the board at tap time, while handlers set during binding capture the bound position.
 * isMine switches the side button between a hierarchy shortcut and a two-item popup menu that is
 * built once and reused.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.data.extras.Board;
import com.lormetra.indicators.data.extras.MainTabsViewPagerItem;
import com.lormetra.indicators.data.extras.MoreTabMenuAdapter;
import com.lormetra.indicators.data.models.MoreTabMenuItem;
import com.lormetra.indicators.data.models.Tag;
import com.lormetra.indicators.scoreboard.activities.CardDetailActivity;
import com.lormetra.indicators.scoreboard.activities.RollupActivity;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.powermenuextention.CustomPowerMenu;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.CreateBoardActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.ScoreCardActivityListener;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.ScoreCardDetailsFragment;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ScoreBoardsAdapter extends RecyclerView.Adapter<ScoreBoardsAdapter.RecyclerItemViewHolder> {

    /**
     * Items for the popup menu; setUpPowerMenu fills it, and it is handed to the menu builder only
     * when the menu is first built.
     */
    private final List<MoreTabMenuItem> moreTabs = new ArrayList<>();
    /**
     * Colour lookup helper; it is recreated with the current context each time a row is created,
     * which always happens before a bind.
     */
    private CommonActions commonActions;
    private Context context;
    /**
     * Backing list, stored by reference, so the caller and getArrayList see the same list that
     * loadMoreList appends to.
     */
    private ArrayList<Board> arrayList;
    private final ScoreCardActivityListener listener;
    /**
     * True shows the caller's own boards: no owner line, and the side button opens the hierarchy
     * screen. False shows owners and a popup menu instead.
     */
    private final boolean isMine;
    /**
     * Built on first use in setUpPowerMenu and reused for every row afterwards.
     */
    CustomPowerMenu powerMenu;
    /**
     * Board whose menu was opened last; the reused menu's click handler reads it, so a menu choice
     * acts on the most recently opened board.
     */
    Board mBoard;

    public ScoreBoardsAdapter(ScoreCardActivityListener listener, ArrayList<Board> arrayList, boolean isMine) {
        this.listener = listener;
        this.arrayList = arrayList;
        this.isMine = isMine;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for inflating, colour lookup, drawables and the intents
        // used later in binding and click handlers.
        this.context = parent.getContext();
        commonActions = new CommonActions(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.all_score_cards_single_row, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerItemViewHolder holder, final int position) {
        final Board obj = this.arrayList.get(position);
        // Stores the bound board on the row view as its tag.
        holder.itemView.setTag(obj);

        if (obj != null) {
            holder.boardNameTextView.setText(obj.getName());
            if (obj.getScore() != null) {
                // The label uses the score's toString, while the colour ranges compare intValue():
                // 0 to 50 is red, 51 to 69 orange, anything else colorApple. For example, 65 shows
                // "65%" in orange and 70 shows "70%" in colorApple.
                holder.scoreValueTextView.setText(obj.getScore().toString() + "%");

                if (obj.getScore().intValue() >= 0 && obj.getScore().intValue() <= 50) {
                    holder.scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.Red));

                } else if (obj.getScore().intValue() > 50 && obj.getScore().intValue() < 70) {
                    holder.scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.Orange));

                } else {
                    holder.scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.colorApple));
                }
                holder.layoutScore.setVisibility(View.VISIBLE);
            } else {
                // Without a score, the row shows a grey dash.
                holder.scoreValueTextView.setText("-");
                holder.scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.gray));
            }
            // The owner name is shown only in the others' boards mode and only when the board has
            // an owner; otherwise the owner row is hidden, so a recycled row keeps no earlier
            // name.
            if (!isMine && obj.getUserOwner() != null) {
                holder.owner_value_text_view.setText(obj.getUserOwner().getUserFirstName() + " " + obj.getUserOwner().getUserLastName());
                holder.layoutOwner.setVisibility(View.VISIBLE);
            } else {
                holder.layoutOwner.setVisibility(View.GONE);
            }

            // One button serves as both hierarchy shortcut and menu opener, so isMine chooses its
            // icon and its click action together.
            holder.btnShowHierarchy.setBackground(ContextCompat.getDrawable(context, isMine ? R.drawable.ic_hierarchy : R.drawable.ic_cards_menu));
            holder.btnShowHierarchy.setOnClickListener(v -> {
                if (isMine) {
                    Intent intent = new Intent(context, EmployeesHierarchyActivity.class);
                    // Reads the board through the position captured at bind time, not through the
                    // holder's current adapter position.
                    intent.putExtra("currentBoard", arrayList.get(position));
                    context.startActivity(intent);
                } else setUpPowerMenu(holder, arrayList.get(position));
            });

            // Each count container opens the key results screen with an entityType code (2 here, 1
            // for results, 3 for jobs) and request code 123. Because of the cast, these taps need
            // listener to be a ScoreCardDetailsFragment.
            if (obj.getMeasureCount() != null) {
                holder.measuresLinearLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(context, com.lormetra.indicators.activities.ScoreCardKeyResultsActivity.class);
                    intent.putExtra("entityType", 2);
                    intent.putExtra("board", arrayList.get(position));
                    ((ScoreCardDetailsFragment) listener).startActivityForResult(intent, 123);
                });
                holder.measuresCountTextView.setText(obj.getMeasureCount().toString());
            } else {
                // When the count is null, the handler is removed and the text cleared, so a
                // recycled row keeps neither the previous board's tap target nor its number.
                holder.measuresLinearLayout.setOnClickListener(null);
                holder.measuresCountTextView.setText("");
            }

            if (obj.getResultCount() != null) {
                holder.keyResultLinearLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(context, com.lormetra.indicators.activities.ScoreCardKeyResultsActivity.class);
                    intent.putExtra("entityType", 1);
                    intent.putExtra("board", arrayList.get(position));
                    ((ScoreCardDetailsFragment) listener).startActivityForResult(intent, 123);
                });
                holder.resultsCountTextView.setText(obj.getResultCount().toString());
            } else {
                holder.keyResultLinearLayout.setOnClickListener(null);
                holder.resultsCountTextView.setText("");
            }

            if (obj.getJobCount() != null) {
                holder.jobsLinearLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(context, com.lormetra.indicators.activities.ScoreCardKeyResultsActivity.class);
                    intent.putExtra("entityType", 3);
                    intent.putExtra("board", arrayList.get(position));
                    ((ScoreCardDetailsFragment) listener).startActivityForResult(intent, 123);
                });
                holder.jobsCountTextView.setText(obj.getJobCount().toString());
            } else {
                holder.jobsLinearLayout.setOnClickListener(null);
                holder.jobsCountTextView.setText("");
            }

            // Unlike the other counts, the activity and rollup counts are formatted without a null
            // check, so both must be set on every board.
            holder.activityCountTv.setText(obj.getActivityCount().toString());
            holder.rollupCountTv.setText(obj.getRollupCount().toString());

            // A null label leaves the text view's current text in place.
            if (obj.getMeasuresLabelText() != null)
                holder.measuresLabelTextView.setText(obj.getMeasuresLabelText());
            if (obj.getKeyResultsLabelText() != null)
                holder.resultsLabelTextView.setText(obj.getKeyResultsLabelText());
            if (obj.getTacticsLabelText() != null)
                holder.jobsLabelTextView.setText(obj.getTacticsLabelText());

            // Tags are rebuilt on every bind.
            addTags(obj.getTags(), holder);
        }

    }

    /**
     * Builds one small coloured bar per tag inside tagContainer: each tag gets a 10dp by 2dp view
     * with a 2dp left margin and its own copy of the tag indicator drawable.
     */
    private void addTags(List<Tag> tags, RecyclerItemViewHolder holder) {
        // Clearing first stops a recycled row from piling up bars from boards it showed before;
        // null or empty tags leave the container empty.
        holder.tagContainer.removeAllViews();
        if (tags != null && tags.size() > 0) {
            for (Tag tag : tags) {
                View mainTacticView = new View(context);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        IndicatorKTXKt.dpToPx(10), IndicatorKTXKt.dpToPx(2));
                lp.setMargins(IndicatorKTXKt.dpToPx(2), 0, 0, 0);
                mainTacticView.setLayoutParams(lp);
                GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.tag_top_list_indicator);
                if (shape != null) {
                    // mutate() gives this bar its own drawable state, so setting its colour does
                    // not recolour other bars loaded from the same resource.
                    shape = (GradientDrawable) shape.mutate();
                    // Prefixing 80 turns the tag colour into an #AARRGGBB value with alpha 0x80,
                    // so main colour FF0000 becomes #80FF0000, a half-transparent red. The main
                    // colour must be six hex digits without '#', or parseColor throws.
                    shape.setColor(Color.parseColor("#80" + tag.getMainColor()));
                }
                mainTacticView.setBackground(shape);
                holder.tagContainer.addView(mainTacticView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.arrayList != null ? this.arrayList.size() : 0;
    }

    public ArrayList<Board> getArrayList() {
        return this.arrayList;
    }

    public void setRefreshList(ArrayList<Board> boardsList) {
        // Null input becomes an empty list, so getItemCount and later appends have a list to work
        // with; every row is then redrawn.
        this.arrayList = boardsList != null ? boardsList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<Board> boardsList) {
        // A null or empty page is ignored without a refresh; otherwise its items are appended to
        // the current list and every row is rebound.
        if (boardsList == null || boardsList.size() == 0) return;
        arrayList.addAll(boardsList);
        notifyDataSetChanged();
    }

    /**
     * Row holder: ButterKnife fills its views before the constructor attaches click handlers, and
     * it reads the adapter's list, listener and context.
     */
    class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.position_name_text_view)
        TextView boardNameTextView;

        @BindView(R.id.arrow_score_card_group_image_view)
        ImageView btnArrow;
        @BindView(R.id.btnShowHierarchy)
        ImageView btnShowHierarchy;

        @BindView(R.id.score_value_text_view)
        TextView scoreValueTextView;

        @BindView(R.id.layoutScore)
        LinearLayout layoutScore;
        @BindView(R.id.tags_linear_tag)
        LinearLayout tagContainer;

        @BindView(R.id.results_container_linear_layout)
        LinearLayout keyResultLinearLayout;
        @BindView(R.id.layoutOwner)
        LinearLayout layoutOwner;
        @BindView(R.id.measures_container_linear_layout)
        LinearLayout measuresLinearLayout;
        @BindView(R.id.jobs_container_linear_layout)
        LinearLayout jobsLinearLayout;
        @BindView(R.id.jobs_value_text_view)
        TextView jobsCountTextView;
        @BindView(R.id.results_value_text_view)
        TextView resultsCountTextView;
        @BindView(R.id.measures_value_text_view)
        TextView measuresCountTextView;
        @BindView(R.id.jobs_text_view)
        TextView jobsLabelTextView;
        @BindView(R.id.results_text_view)
        TextView resultsLabelTextView;
        @BindView(R.id.measures_text_view)
        TextView measuresLabelTextView;
        @BindView(R.id.owner_value_text_view)
        TextView owner_value_text_view;

        @BindView(R.id.activity_container_linear_layout)
        LinearLayout activityContainer;
        @BindView(R.id.activity_value_text_view)
        TextView activityCountTv;
        @BindView(R.id.rollup_container)
        LinearLayout rollupContainer;
        @BindView(R.id.rollup_value_text_view)
        TextView rollupCountTv;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            activityContainer.setOnClickListener(view -> {
                // These handlers are attached once per holder and resolve the board at tap time
                // through getAdapterPosition, ignoring taps while the holder has no position.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Passes the board ID, its owner's user ID and true to the listener.
                    listener.launchActivityModule(arrayList.get(getAdapterPosition()).getId(), arrayList.get(getAdapterPosition()).getUserOwner().getUserId(), true);
                }
            });
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // A tap anywhere else on the row opens the card detail screen for that board's
                    // ID.
                    Intent intent = new Intent(context, CardDetailActivity.class);
                    intent.putExtra("BOARD_ID", arrayList.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });
            rollupContainer.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    String orgId = RemoteConfigManager.getInstance().getSimpleStrataSettings().getOrganizationId();
                    // With a parent board, ENTITY_ID is the parent's ID and ENTITY_TYPE is 1.
                    // Otherwise ENTITY_ID is the organization ID when that is all digits, else 0,
                    // with ENTITY_TYPE 0. For example, no parent and organization ID "42" give 42
                    // and 0, while parent 7 gives 7 and 1.
                    Integer parentBoardId = arrayList.get(getAdapterPosition()).getParentBoardId();
                    // Without a parent board the rollup falls back to the organization
                    int entityId = (parentBoardId != null ? parentBoardId : (StringUtils.isNumeric(orgId) ? Integer.parseInt(orgId) : 0 ));
                    int boardType = parentBoardId != null ? 1 : 0;
                    // The result returns to the fragment under request code 123, so here too
                    // listener must be a ScoreCardDetailsFragment.
                    Intent intent = new Intent(context, RollupActivity.class);
                    intent.putExtra("CARD_ID", arrayList.get(getAdapterPosition()).getId());
                    intent.putExtra("ENTITY_ID", entityId);
                    intent.putExtra("ENTITY_TYPE", boardType);
                    ((ScoreCardDetailsFragment) listener).startActivityForResult(intent, 123);
                }
            });
        }
    }

    /**
     * Opens the two-item menu in the others' boards mode: position 0 edits the board through
     * listener.updateCard, and position 1 opens the hierarchy screen. Every call adds both items
     * to moreTabs, but the builder takes that list only while powerMenu is still null.
     */
    private void setUpPowerMenu(RecyclerItemViewHolder holder, Board board) {
        mBoard = board;
        MoreTabMenuItem menuItem = new MoreTabMenuItem(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, null));
        menuItem.setTitle(context.getString(R.string.edit));
        MoreTabMenuItem menuItem2 = new MoreTabMenuItem(new MainTabsViewPagerItem.MainTabMenu(MainTabsViewPagerItem.MainTabType.ACTIVITIES, null));
        menuItem2.setTitle(context.getString(R.string.show_hierarchy));
        moreTabs.add(menuItem);
        moreTabs.add(menuItem2);
        MoreTabMenuAdapter moreTabMenuAdapter = new MoreTabMenuAdapter();
        moreTabMenuAdapter.setHideIcon(true);
        if (powerMenu == null) {
            // Building the menu reads the window's system UI visibility, so context must be a
            // MainTabsActivity; the click handler dismisses the menu after either action.
            powerMenu = new CustomPowerMenu.Builder<>(context, moreTabMenuAdapter)
                    .addItemList(moreTabs)
                    .setAnimation(MenuAnimation.SHOWUP_BOTTOM_LEFT)
                    .setMenuRadius(10f)
                    .setMenuShadow(10f)
                    .setBackgroundSystemUiVisibility(((MainTabsActivity) context).getWindow().getDecorView().getSystemUiVisibility())
                    .setOnMenuItemClickListener((OnMenuItemClickListener<MoreTabMenuItem>) (position, item) -> {
                        if (position == 1) {
                            Intent intent = new Intent(context, EmployeesHierarchyActivity.class);
                            intent.putExtra("currentBoard", mBoard);
                            context.startActivity(intent);
                        } else {
                            Intent updateIntent = new Intent(context, CreateBoardActivity.class);
                            updateIntent.putExtra("forEdit", true);
                            // The edit screen gets forEdit set to true and the board's ID, and the
                            // intent goes to the listener instead of being started here.
                            updateIntent.putExtra("boardId", mBoard.getId());
                            listener.updateCard(updateIntent);
                        }

                        powerMenu.dismiss();
                    })
                    .build();
        }

        View view = holder.btnShowHierarchy;
        int menuHeight = DisplayUtils.dpToPx(context, 20);
        // The y offset places the menu above the button: for a 60px button and a menuHeight of
        // 40px, it is -100px.
        powerMenu.showAsAnchorCenter(view, 0, -(view.getHeight() + menuHeight));
    }

}
