/*
 * Renders a vacancy's candidate list in a RecyclerView as candidate cards, plus a trailing "no
 * more items" row, and routes taps on each card to resume, activity, move, tag, email and rating
 * screens. The list is filled through setCandidates or addCandidates. onBindViewHolder fills each
 * card from its VacancyCandidate, and the card's tab id picks the detail labels and the
 * options-menu entries. Navigation takes one of two paths. When isReferredBy is false, a fragment
 * is pushed onto the current activity. When it is true, a new VacancyMainActivity is started with
 * a "FragmentToLoad" extra. Favorite toggles go through vacanciesManager and only change the model
 * after an HTTP 200 reply.
 */
package ui.Adapters.VacancyAdapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.landalin.vacancies.R;

import constants.JobApplicationStatus;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import managers.SharedPreferanceManager;

import models.Tag;
import models.VacanciesModels.VacancyCandidate;

import okhttp3.ResponseBody;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomViews.CustomTagView;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.FlowLayout;
import ui.Fragments.Activity.ActivityFragment;
import ui.Fragments.Interviews.HigherResumeHomeFragment;
import ui.Fragments.Rates._RatingFragment;
import ui.Fragments.Settings.MoveStagesFragment;
import ui.Fragments.Settings.StageHistoryFragment;
import ui.Fragments.Tags.ManageTagsFragment;
import ui.Fragments.Vacancies.candiate.SendEmailFragment;
import ui.activities.VacancyMainActivity;

import utils.FragmentUtils;
import utils.HigherTextUtil;
import utils.Util;

public class VacancyCandidatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
	
	/*
	 * Candidate type
	 */
	public static final int ADDED = 0;
	public static final int OPEN = 1;
	public static final int QUALIFIED = 2;
	public static final int DISQUALIFIED = 3;
	public static final int HIRED = 5;
	public static final int SUGGESTED = 8;

	public int candidateType;
	private Context context;
	/**
	 * Backing list, rendered in list order; the no-more-items marker is an ordinary entry in it,
	 * so positions count it like any candidate.
	 */
	private ArrayList<VacancyCandidate> mCandidates=new ArrayList<>();

	/**
	 * Selects the navigation path: false pushes fragments into the hosting VacancyMainActivity,
	 * true launches a fresh VacancyMainActivity with a "FragmentToLoad" extra and "isMyCandidate_"
	 * set.
	 */
	public boolean isReferredBy =false;

	public boolean canMove;
	public String vacancyName;
	public String orgId;
	/**
	 * Receives the list-changing actions (shortlist, hire, reopen, disengage, handshake and so on)
	 * with the candidate and its position; it must be set before those menu items or the handshake
	 * icon are tapped.
	 */
	public CandidateCellOptionMenuClicked menuClickListener;
	private int[] totalWidth=new int [1];
	public boolean hideThreeDots =false;
	/**
	 * Text highlighted inside candidate names; null is treated as an empty search.
	 */
	public String searchedText;
	/**
	 * Used only by openResume to push the resume screen; other in-place screens use the hosting
	 * activity's support fragment manager instead.
	 */
	private FragmentManager fragmentManager;
	/**
	 * Read once in each VacancyViewHolder constructor, so it must be set before holders are
	 * created; later changes reach only newly created holders.
	 */
	public boolean userNotLinked;

	public String idenediKey;
	public String entityType;
	/**
	 * Adapter-wide vacancy id put into most navigation bundles; the referred-by paths override it
	 * with the candidate's own vacancy id where they do so explicitly.
	 */
	public int vacancyId;
	TypedValue value ;


	/**
	 * Only the fragment manager is injected; context is captured later, in onCreateViewHolder, and
	 * the public fields are expected to be assigned by the caller.
	 */
	public VacancyCandidatesAdapter(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
		
	}

	public ArrayList<VacancyCandidate> getCandidates() {
		return mCandidates;
	}

	/**
	 * Replaces the list reference with the caller's list rather than copying it, so later changes
	 * the caller makes to that list show up on the next refresh; passing null makes getItemCount
	 * report 0.
	 */
	public void setCandidates(ArrayList<VacancyCandidate> candidates_) {

		mCandidates = candidates_;
		notifyDataSetChanged();
	}
	/**
	 * Appends after the current last entry; if addNoMoreData already ran, the new candidates land
	 * after the marker row.
	 */
	public void addCandidates(ArrayList<VacancyCandidate> candidates_) {

		mCandidates.addAll(mCandidates.size(), candidates_);
		notifyDataSetChanged();
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Context comes from the first parent inflated into; binding, tag generation and popups
		// all depend on it, so nothing that uses context works before a holder has been created.
		this.context=parent.getContext();

		// View type 1 inflates the candidate card, type 2 the empty no-more-items row; any other
		// type inflates the referred-by card.
		if(viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vacancy_candidate_new, parent, false);
			return new VacancyViewHolder(view);
		}else if(viewType == 2) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more_data, parent, false);
			return new RecyclerView.ViewHolder(view) {};
		}else
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referredby_candidate, parent, false);
			return new ReferredByViewHolder(view);
		}


	}

	/**
	 * Appends a synthetic VacancyCandidate flagged as no-more-items, which getItemViewType maps to
	 * type 2; each call adds another marker.
	 */
	public void addNoMoreData(String noDataText_)
	{
		VacancyCandidate noMore_=new VacancyCandidate();
		noMore_.setNoMoreItems(true);
		noMore_.setNoMoreItemText(noDataText_);
		mCandidates.add(noMore_);
		notifyDataSetChanged();

	}
	
	/**
	 * Candidate cards are filled field by field on every bind, and each optional part is shown or
	 * hidden explicitly so a recycled view never keeps state from a previous candidate.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		VacancyCandidate candidate_=mCandidates.get(position);

		if(holder instanceof VacancyViewHolder )
		{
			VacancyViewHolder viewHolder_=	(VacancyViewHolder) holder;
			// Runs on every bind, so this per-candidate visibility overrides the hide applied in
			// the holder constructor when userNotLinked is set.
			viewHolder_.candidateOptions.setVisibility(candidate_.isShowOptions()?View.VISIBLE:View.GONE);
			viewHolder_.candidateName.setText(HigherTextUtil.getSpannableText(searchedText==null?"":searchedText,candidate_.getName()));



			if (candidate_.getJobApplicationStatus() != null && !candidate_.getJobApplicationStatus().isEmpty()) {
				viewHolder_.candidateStatus.setVisibility(View.VISIBLE);
				viewHolder_.candidateStatus.setText(candidate_.getJobApplicationStatus());
				// The status id, not the status text, picks the color; the text shown is the
				// server's string.
				JobApplicationStatus status = JobApplicationStatus.Companion.fromInt(candidate_.getJobApplicationStatusId());

				// Color.parseColor reads #AARRGGBB, so when getColor yields six hex digits the
				// "20" prefix becomes an alpha byte, giving a faint background in the same hue as
				// the text color below.
				viewHolder_.candidateStatus.setBackgroundColor(Color.parseColor("#20" + status.getColor()));
				viewHolder_.candidateStatus.setTextColor(Color.parseColor("#" + status.getColor()));
			} else
				viewHolder_.candidateStatus.setVisibility(View.GONE);


			// A positive comment count shows the tappable count together with its divider; zero
			// hides both, so the divider never stands alone.
			if(candidate_.getCommentCount()>0)
			{
				viewHolder_.commentCount.setVisibility(View.VISIBLE);
				viewHolder_.favouriteDivider.setVisibility(View.VISIBLE);
				viewHolder_.commentCount.setText(String.valueOf(candidate_.getCommentCount()));
			}else
		{
			viewHolder_.commentCount.setVisibility(View.GONE);
			viewHolder_.favouriteDivider.setVisibility(View.GONE);
		}

			viewHolder_.candidatePosition.setText(candidate_ != null ? candidate_.getLocation() : "-");
			viewHolder_.linkedin.setVisibility(candidate_.isHaveLinkedIn()?View.VISIBLE:View.GONE);

			// Visible by default, then hidden unless the status is exactly "Done" or "Required";
			// null or any other value hides both icon and divider.
			viewHolder_.handshake.setVisibility(View.VISIBLE);
			viewHolder_.handshakeDivider.setVisibility(View.VISIBLE);

			if(candidate_.getHandshakeStatus()!=null) {

				if (candidate_.getHandshakeStatus().equals("Done")) {
					viewHolder_.handshake.setImageResource(R.drawable.ic_handshake_done);
				}else if(candidate_.getHandshakeStatus().equals("Required")) {
					viewHolder_.handshake.setImageResource(R.drawable.ic_handshake_outline_1);
				}
				else
				{
					viewHolder_.handshake.setVisibility(View.GONE);
					viewHolder_.handshakeDivider.setVisibility(View.GONE);
				}
			}else {
				viewHolder_.handshake.setVisibility(View.GONE);
				viewHolder_.handshakeDivider.setVisibility(View.GONE);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				viewHolder_.ratingBar.getVisibility();
			}

			// An average score of exactly 0 hides the rating bar, the matching-score label and its
			// layout together; any other value shows the rating and the matching score count.
			if (candidate_.getCommentAverageScore()==0) {
				viewHolder_.ratingBar.setVisibility(View.GONE);
				viewHolder_.matchingScoreLable.setVisibility(View.GONE);
				viewHolder_.matchingLayout.setVisibility(View.GONE);

			} else {
				viewHolder_.ratingBar.setVisibility(View.VISIBLE);
				viewHolder_.matchingScoreLable.setVisibility(View.VISIBLE);
				viewHolder_.matchingLayout.setVisibility(View.VISIBLE);
				viewHolder_.ratingBar.setRating(candidate_.getCommentAverageScore());
				viewHolder_.matchinScoreCount.setText(String.valueOf(candidate_.getMatchingScoreCount()));
			}

			// A score of exactly 0.0 means there is no evaluation, so the label and the value are
			// hidden.
			if (candidate_.getEvaluationScore()==0.0) {
				viewHolder_.evaluationLable.setVisibility(View.GONE);
				viewHolder_.evaluationScore.setVisibility(View.GONE);
			} else {
				viewHolder_.evaluationLable.setVisibility(View.VISIBLE);
				viewHolder_.evaluationScore.setVisibility(View.VISIBLE);
				setEvaluationBgColor(viewHolder_.evaluationScore,candidate_.getEvaluationScore());
				// DecimalFormat "0.#" keeps at most one decimal with half-even rounding; for
				// example 3.75 shows as "3.8/5" and 4.0 as "4/5".
				viewHolder_.evaluationScore.setText(new DecimalFormat("0.#").format(candidate_.getEvaluationScore()) + "/5");
			}

			 // Tab 1 shows creation data, tab 2 replaces the date with the last move date, and
			 // tabs 3 and 4 show who moved the candidate and the current stage; any other tab id
			 // leaves the four label and value pairs as the recycled view had them.
			 if(candidate_.getTabId() ==1)
			{
				viewHolder_.labelOne.setText(context.getString(R.string.created_on));
				viewHolder_.labelTwo.setText(context.getString(R.string.created_by));
				viewHolder_.labelThree.setText(context.getString(R.string.salary));
				viewHolder_.labelFour.setText(context.getString(R.string.reffred_by));


				viewHolder_.valueOne.setText(candidate_.getCreatedOn());
				viewHolder_.valueTwo.setText(candidate_.getCreatedBy());
				viewHolder_.valueThree.setText(getExpectedSalary(candidate_));
				viewHolder_.valueFour.setText(candidate_.getReferByName()!=null&&!candidate_.getReferByName().isEmpty()?candidate_.getReferByName():"-");

			}else if(candidate_.getTabId() ==2) {
				viewHolder_.labelOne.setText(context.getString(R.string.moved_on));
				viewHolder_.labelTwo.setText(context.getString(R.string.created_by));
				viewHolder_.labelThree.setText(context.getString(R.string.salary));
				viewHolder_.labelFour.setText(context.getString(R.string.reffred_by));


				viewHolder_.valueOne.setText(candidate_.getLastMovedDate());
				viewHolder_.valueTwo.setText(candidate_.getCreatedBy());
				viewHolder_.valueThree.setText(getExpectedSalary(candidate_));
				viewHolder_.valueFour.setText(candidate_.getReferByName()!=null&&!candidate_.getReferByName().isEmpty()?candidate_.getReferByName():"-");

			}else if(candidate_.getTabId() == 3) {
				viewHolder_.labelOne.setText(context.getString(R.string.moved_on));
				viewHolder_.labelTwo.setText(context.getString(R.string.moved_by));
				viewHolder_.labelThree.setText(context.getString(R.string.salary));
				viewHolder_.labelFour.setText(context.getString(R.string.stage));


				viewHolder_.valueOne.setText(candidate_.getLastMovedDate());
				viewHolder_.valueTwo.setText(candidate_.getMovedBy());
				viewHolder_.valueThree.setText(getExpectedSalary(candidate_));
				viewHolder_.valueFour.setText(candidate_.getCurrentStage());
			}
			 else if(candidate_.getTabId() == 4) {

			 	viewHolder_.labelOne.setText(context.getString(R.string.moved_on));
				viewHolder_.labelTwo.setText(context.getString(R.string.moved_by));
				viewHolder_.labelThree.setText(context.getString(R.string.salary));
				viewHolder_.labelFour.setText(context.getString(R.string.stage));

				viewHolder_.valueOne.setText(candidate_.getLastMovedDate());
				viewHolder_.valueTwo.setText(candidate_.getMovedBy());
				viewHolder_.valueThree.setText(getExpectedSalary(candidate_)); 
				viewHolder_.valueFour.setText(candidate_.getCurrentStage());
			}

			// Both states use the theme's primary color as a tint, so only the icon shape tells
			// favorite from not.
			if(candidate_.getIsFavorite())
			{
				viewHolder_.like.setImageResource(R.drawable.ic_filled_like);
				viewHolder_.like.setColorFilter(Util.getAttrPrimaryColor(context), PorterDuff.Mode.SRC_IN);
			}
			else
			{
				viewHolder_.like.setImageResource(R.drawable.ic_outlined);
				viewHolder_.like.setColorFilter(Util.getAttrPrimaryColor(context), PorterDuff.Mode.SRC_IN);
			}

			totalWidth[0] =0;

			// The flow layout is hidden for a null or empty tag list; generateTags still runs
			// afterwards and clears any chips left from a recycled row.
			if(mCandidates.get(position).getTags()!=null) {
				if (mCandidates.get(position).getTags().size() == 0)
				{
					viewHolder_.tagsLayout.setVisibility(View.GONE);
				}
				else
					{
					viewHolder_.tagsLayout.setVisibility(View.VISIBLE);
					}
			}else {
				viewHolder_.tagsLayout.setVisibility(View.GONE);
			}

			// Binding starts from the first three tags, or all of them when tagExpanded is set.
			// The trailing label reads tagExpanded from the model to decide the next state.
			generateTags(viewHolder_.tagsLayout,candidate_.getTags(),candidate_.isTagExpanded()&&candidate_.getTags()!=null?candidate_.getTags().size():3,position);

		}else if (holder instanceof ReferredByViewHolder)
		{
			ReferredByViewHolder viewHolder_=	(ReferredByViewHolder) holder;

			viewHolder_.candidateName.setText(candidate_.getName());
			viewHolder_.candidateLocation.setText(candidate_.getLocation());

			viewHolder_.stageName.setText(candidate_.getCurrentStage());
			viewHolder_.vacancyName.setText(candidate_.getVacancyName());
			viewHolder_.vacancyStatus.setText(candidate_.getVacancyStatus());
			viewHolder_.referredOn.setText(candidate_.getCreatedOn());
		}

	}
	private void setupCandidateStatus(VacancyViewHolder viewHolder_,VacancyCandidate candidate_)
	{
		viewHolder_.candidateStatus.setText(candidate_.getJobApplicationStatus());

		GradientDrawable bg = (GradientDrawable) viewHolder_.candidateStatus.getBackground().mutate();
		bg.setCornerRadius(Util.pxFromDp(5));
		viewHolder_.candidateStatus.setVisibility(View.VISIBLE);
		bg.setColor(Color.parseColor("#101DAFED"));
		viewHolder_.candidateStatus.setTextColor(Color.parseColor("#1DAFED"));
		bg.mutate();
	}
	/**
	 * Rebuilds the chip row from scratch, showing the first tagsCount tags and then a trailing
	 * label that toggles between collapsed and expanded.
	 */
	private void generateTags(FlowLayout tagsLayout,ArrayList<Tag> tags,int tagsCount,int position) {
		
		// Clearing first matters because the same FlowLayout is reused across binds and across
		// label taps.
		tagsLayout.removeAllViews();
		tagsLayout.requestLayout();

		if(tags!=null) {
			// Caps at the list size; for example 5 tags with tagsCount 3 gives 3 chips, and 2 tags
			// with tagsCount 3 gives 2.
			int tagCount = (tags.size() > tagsCount ? tagsCount : tags.size());

			for (int i = 0; i < tagCount; i++) {

				Tag tag = tags.get(i);
				CustomTagView tv = new CustomTagView(context);
				tv.hideDelete();
				tv.setTitle(tag.getTagName());
				tagsLayout.addView(tv);

			}

			// The trailing label is added even when it ends up with no text, so it is always the
			// last child of the layout.
			final TextView code =new TextView(context);
			code.setTextColor(Util.getAttrPrimaryColor(context));
			code.setPadding(Util.pxFromDp(16), 0,Util.pxFromDp(16), 0);

			// With 5 tags collapsed (tagsCount 3), the label reads "+2". Expanded, tagsCount is 5,
			// so the sizes match, and since tagsCount is not 3 the label reads "less".
			if(tags.size() > tagsCount){
				code.setText(String.format("+%d",tags.size()-tagsCount));
			}else if(tags.size() == tagsCount && tagsCount != 3){
				code.setText("less");
			}

			tagsLayout.addView(code);
			// The click handler rebuilds only this layout instead of calling notifyDataSetChanged,
			// and it stores the new state in the model so the next bind restores the same
			// expansion.
			code.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// toggle between the first three tags and the full list
					if (mCandidates.get(position).isTagExpanded()) {
						// Going back to collapsed always uses 3, the same default onBindViewHolder
						// passes when tagExpanded is false.
						generateTags(tagsLayout,tags,3,position);
						mCandidates.get(position).setTagExpanded(false);

					} else {
						generateTags(tagsLayout,tags,tags.size(),position);
						mCandidates.get(position).setTagExpanded(true);

					}

				}
			});
		}
	}

	/**
	 * Recolors the text view's existing GradientDrawable background in place; the view's
	 * background must be a GradientDrawable or the cast fails.
	 */
	private void setEvaluationBgColor(TextView textView,double score)
	{
		GradientDrawable drawable = (GradientDrawable) textView.getBackground();

		// Three bands: 2.0 or below, 4.0 or above, and anything strictly between; for example 3.5
		// falls in the middle band.
		if(score<=2.0)
			drawable.setColor(ContextCompat.getColor(context,R.color.CEA3F5E));
		else if(score>=4.0)
			drawable.setColor(ContextCompat.getColor(context,R.color.C6CB33F));
		else
			drawable.setColor(ContextCompat.getColor(context,R.color.CEA9B3F));
	}

	/**
	 * Returns "-" for zero or negative salaries. Otherwise it returns the currency code and the
	 * amount with at most one decimal; for example 1234.56 becomes "<code> 1234.6" and 1200.0
	 * becomes "<code> 1200".
	 */
	private String getExpectedSalary(VacancyCandidate candidate)
	{

		if(candidate.getExpectedSalary()>0.0) {
			return String.format("%s %s", candidate.getExpectedSalaryCurrencyCode(), new DecimalFormat("#.#").format(candidate.getExpectedSalary()));
		}
		return "-";
	}
	@Override
	public int getItemViewType(int position) {
		// The no-more-items marker gets type 2; every other position reports type 1, the candidate
		// card.
		return mCandidates.get(position).isNoMoreItems() ? 2 : 1;
	}

	/**
	 * Null-safe so that a null list passed to setCandidates yields an empty RecyclerView instead
	 * of a crash here.
	 */
	@Override
	public int getItemCount() {
		return (mCandidates != null ? mCandidates.size() : 0);
	}

	/**
	 * One timestamp shared by every holder of both types, so a tap on any row within 300 ms of the
	 * last accepted tap anywhere in the list is dropped; it starts at construction time, so taps
	 * in the first 300 ms are dropped too.
	 */
	private long mLastClickTime = System.currentTimeMillis();
	private static final long CLICK_TIME_INTERVAL = 300;

	/**
	 * Candidate card holder; view lookups and listeners are set up once per holder, and each
	 * listener resolves the candidate by its current adapter position when tapped.
	 */
	public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		CustomTextview candidateName;
		ImageView candidateOptions,like;
		ImageView handshake;
		RatingBar ratingBar;
		CustomTextview evaluationLabel,matchinScoreCount;
		LinearLayout evaluationLayout,potintailSummery,cardInfoLayout,ratingBarLayout;

		CustomTextview candidatePosition,evaluationLable,matchingScoreLable,evaluationScore;
		LinearLayout matchingLayout;
		ImageView linkedin;
		FlowLayout tagsLayout;
		TextView commentCount;

		CustomTextview labelOne,labelTwo,labelThree,labelFour,valueOne,valueTwo,valueThree,valueFour;
		View handshakeDivider,favouriteDivider;
		CustomTextview candidateStatus;
		public VacancyViewHolder(View itemView) {
			super(itemView);
			candidateName =itemView.findViewById(R.id.tv_candidate_name);
			candidateOptions =itemView.findViewById(R.id.iv_options);
			like =itemView.findViewById(R.id.iv_like);
			tagsLayout =itemView.findViewById(R.id.flowTags);
			handshake =itemView.findViewById(R.id.iv_handshake);
			ratingBar=itemView.findViewById(R.id.ratingBar);
			evaluationLabel=itemView.findViewById(R.id.tv_evaluation_label);
			matchinScoreCount =itemView.findViewById(R.id.tv_candidate_score);
			evaluationLayout=itemView.findViewById(R.id.linear_evaluation);
			potintailSummery=itemView.findViewById(R.id.linear_potintail_data);

			candidatePosition=itemView.findViewById(R.id.tv_location_value);
			ratingBarLayout=itemView.findViewById(R.id.linear_options);
			cardInfoLayout=itemView.findViewById(R.id.linar_card_info);
			commentCount=itemView.findViewById(R.id.tv_comments);
			evaluationScore=itemView.findViewById(R.id.tv_evaluation_score);
			matchingScoreLable=itemView.findViewById(R.id.tv_matching_score_label);
			evaluationLable=itemView.findViewById(R.id.tv_evaluation_label);
			matchingLayout=itemView.findViewById(R.id.matchinScoreLinear);
			linkedin=itemView.findViewById(R.id.iv_linkedin);
			labelOne=itemView.findViewById(R.id.tv_lable_one);
			labelTwo=itemView.findViewById(R.id.tv_lable_two);
			labelThree=itemView.findViewById(R.id.tv_lable_three);
			labelFour=itemView.findViewById(R.id.tv_lable_four);

			valueOne=itemView.findViewById(R.id.tv_value_one);
			valueTwo=itemView.findViewById(R.id.tv_value_two);
			valueThree=itemView.findViewById(R.id.tv_value_three);
			valueFour=itemView.findViewById(R.id.tv_value_four);
			handshakeDivider=itemView.findViewById(R.id.view_handshake_divider);
			favouriteDivider=itemView.findViewById(R.id.view_favourite_divider);
			candidateStatus =itemView.findViewById(R.id.tv_user_status);

			// Takes effect only until the first bind, which sets this view's visibility from the
			// candidate's showOptions flag.
			if(userNotLinked)
				candidateOptions.setVisibility(View.GONE);

			// The LinkedIn icon opens the candidate's profile URL; it is only visible when the
			// candidate reports having LinkedIn.
			linkedin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// NO_POSITION is reported while the holder is detached or its item was just
					// removed, so the tap is ignored rather than indexing the list with -1.
					if (getAdapterPosition() == RecyclerView.NO_POSITION)
						return;
					HigherTextUtil.openSite(mCandidates.get(getAdapterPosition()).getLinkedInURL(),context);
				}
			});

			// Tapping the comment count opens the activity feed for this candidate's job
			// application, filtered to comments.
			commentCount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getAdapterPosition() == RecyclerView.NO_POSITION)
						return;
					VacancyCandidate candidate=mCandidates.get(getAdapterPosition());

					Bundle arguments_=new Bundle();
					arguments_.putInt("candidateId",candidate.getId());
					arguments_.putInt("vacancyId",candidate.getVacancyId());
					arguments_.putInt("JobApplicationId",candidate.getJobapplicationId());
					// This flag is the only difference from the comment entry in the options menu,
					// which opens the same screen without it.
					arguments_.putBoolean("filterCommentsActivities",true);

					// In-place navigation casts context to VacancyMainActivity, so the adapter's
					// views must be inflated inside that activity for this path.
					if(!isReferredBy)
					{
						ActivityFragment activityFragment_=new ActivityFragment();
						FragmentUtils.addFragment(((VacancyMainActivity)context).getSupportFragmentManager(), activityFragment_, true, context.getString(R.string.activities), arguments_);
					}else
					{
						arguments_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_ACTIVITIES.getName());
						arguments_.putBoolean("isMyCandidate_",true);
						Intent mark=new Intent(context, VacancyMainActivity.class);
						mark.putExtras(arguments_);
						context.startActivity(mark);
					}

				}
			});

			itemView.setOnClickListener(this);
			candidateOptions.setOnClickListener(this);
			like.setOnClickListener(this);
			// Only a non-null status other than "Done" is forwarded to the listener; a finished
			// handshake is revoked from the options menu instead.
			handshake.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getAdapterPosition() == RecyclerView.NO_POSITION)
						return;
					if(mCandidates.get(getAdapterPosition()).getHandshakeStatus()!=null) {

						if (!mCandidates.get(getAdapterPosition()).getHandshakeStatus().equals("Done")) {
							menuClickListener.onHandShakeClicked(mCandidates.get(getAdapterPosition()),getAdapterPosition());
						}
					}
				}
			});
		}

		/**
		 * Shared handler for the whole card, the options icon and the like icon, debounced through
		 * the adapter-wide mLastClickTime.
		 */
		@Override
		public void onClick(View v) {

			final int index = getAdapterPosition();
			if (index == RecyclerView.NO_POSITION)
				return;
			long currentClickTime_ = System.currentTimeMillis();

			// For example, after an accepted tap at 1000 ms, a tap at 1200 ms (difference 200) is
			// dropped and one at 1350 ms (difference 350) is accepted and becomes the new
			// reference.
			if (currentClickTime_ - mLastClickTime < CLICK_TIME_INTERVAL)
				return;

			mLastClickTime = currentClickTime_;

            // The view id picks the action; any id other than the options and like icons, in
            // practice the card itself, opens the resume.
            if (v.getId() == R.id.iv_options) {
                
				showOptionsPopup(v, getAdapterPosition());

            } else if (v.getId() == R.id.iv_like) {

            	// The icon only reflects the change after the server replies, because the favorite
            	// flag is set inside the request callback.
            	if(mCandidates.get(index).getIsFavorite())
					removeFavoriteCandidate(index);
				else
					favoriteCandidate(index);

            } else {
				openResume(getAdapterPosition(), false);
            }
        }

		/**
		 * Builds the resume arguments from the candidate at the given position plus the
		 * adapter-wide vacancyId. The activity flag additionally preselects tab 1 of the resume
		 * screen.
		 */
		private void openResume(int position, boolean activity) {

			Bundle arguments_=new Bundle();

			arguments_.putBoolean("requestServerCall",true);
			arguments_.putInt("candidateId", mCandidates.get(position).getId());
			arguments_.putString("candidateName", mCandidates.get(position).getName());
			arguments_.putString("CandidateEmail", mCandidates.get(position).getEmail());
			arguments_.putParcelable("Candidate", mCandidates.get(position));
			arguments_.putInt("vacancyId",vacancyId);
			arguments_.putInt("tabId_",mCandidates.get(position).getTabId());
			arguments_.putInt("vacancyId",vacancyId);
			if(activity)
				arguments_.putInt("SelectTabPosition", 1);
			arguments_.putInt("JobApplicationId",mCandidates.get(position).getJobapplicationId());
			arguments_.putInt("jobAppStatusId",mCandidates.get(position).getJobApplicationStatusId());
			// On the referred-by path, the candidate's own vacancy id overwrites the adapter's,
			// because these cards can come from different vacancies.
			if(isReferredBy) {
				arguments_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_RESUME_HOME.getName());
				arguments_.putInt("vacancyId", mCandidates.get(position).getVacancyId());
				Intent mark = new Intent(App.getContext(), VacancyMainActivity.class);
				mark.putExtras(arguments_);
				context.startActivity(mark);
			}
			else
			{
				// This in-place path uses the fragment manager given to the constructor, unlike
				// the other screens, which use the activity's support fragment manager.
				HigherResumeHomeFragment homeFragment_=new HigherResumeHomeFragment();
				FragmentUtils.addFragment(fragmentManager, homeFragment_, true,context.getString(R.string.resume) , arguments_);
			}


		}
	}

	/**
	 * Holder for the referred-by card layout; it binds name, location, stage, vacancy and referral
	 * date and shares the adapter-wide tap debounce.
	 */
	public class ReferredByViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		CustomTextview candidateName,stageName,vacancyName,vacancyStatus,candidateLocation,referredOn;
		ImageView like ;
		public ReferredByViewHolder(View itemView) {
			super(itemView);
			candidateName =itemView.findViewById(R.id.tv_candidate_name);
			vacancyStatus =itemView.findViewById(R.id.tv_vacancy_status);
			vacancyName = itemView.findViewById(R.id.tv_vacancy_name);
			like = itemView.findViewById(R.id.iv_like);
			candidateLocation =itemView.findViewById(R.id.tv_location_value);
			stageName = itemView.findViewById(R.id.tv_stage_name);
			referredOn =itemView.findViewById(R.id.tv_referref_on);

			itemView.setOnClickListener(this);
			like.setOnClickListener(this);
		}

		/**
		 * The card tap always launches a new VacancyMainActivity showing the resume, whatever
		 * isReferredBy is set to.
		 */
		@Override
		public void onClick(View v) {
			final int index = getAdapterPosition();
			if (index == RecyclerView.NO_POSITION)
				return;
			long currentClickTime_ = System.currentTimeMillis();

			if (currentClickTime_ - mLastClickTime < CLICK_TIME_INTERVAL)
				return;

			mLastClickTime = currentClickTime_;

			if (v.getId() == R.id.iv_options) {

				showOptionsPopup(v, getAdapterPosition());

			} else if (v.getId() == R.id.iv_like) {
				if(mCandidates.get(index).getIsFavorite())
					removeFavoriteCandidate(index);
				else
					favoriteCandidate(index);

			} else {

				Bundle arguments_=new Bundle();

				arguments_.putBoolean("requestServerCall",true);
				arguments_.putInt("candidateId", mCandidates.get(index).getId());
				arguments_.putString("candidateName", mCandidates.get(index).getName());
				arguments_.putString("CandidateEmail", mCandidates.get(index).getEmail());
				arguments_.putParcelable("Candidate", mCandidates.get(index));
				arguments_.putInt("vacancyId",vacancyId);
				arguments_.putInt("vacancyId",vacancyId);

				arguments_.putInt("JobApplicationId",mCandidates.get(index).getJobapplicationId());
				arguments_.putInt("jobAppStatusId",mCandidates.get(index).getJobApplicationStatusId());

				// The target screen is chosen by the FragmentToLoad name read by
				// VacancyMainActivity; every other value rides along in the same extras bundle.
				arguments_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_RESUME.getName());
				Intent mark=new Intent(App.getContext(),VacancyMainActivity.class);
				mark.putExtras(arguments_);
				context.startActivity(mark);
			}

		}
	}

	/**
	 * Builds a per-candidate popup whose visible items depend on the candidate's tab, handshake
	 * status and LinkedIn flag, then dispatches the chosen item either to menuClickListener or to
	 * a new screen.
	 */
	private void showOptionsPopup(View view, final int position)
	{
		
		final VacancyCandidate vacancyCandidate_=mCandidates.get(position);
        // Anchored to the tapped options icon and aligned to its end edge.
        final PopupMenu popupMenu = new PopupMenu(context, view,Gravity.END);

       popupMenu.getMenuInflater().inflate(R.menu.vacancy_suggested_candidate, popupMenu.getMenu());
        Menu menuOptions= popupMenu.getMenu();
        MenuItem shortlist= menuOptions.findItem(R.id.action_shortlist);
        MenuItem disqualify = menuOptions.findItem(R.id.action_disqualify);
        MenuItem tags = menuOptions.findItem(R.id.action_tags);
        MenuItem hire = menuOptions.findItem(R.id.action_hire);
        MenuItem rate = menuOptions.findItem(R.id.action_rate);
        MenuItem comments = menuOptions.findItem(R.id.action_comment);
        MenuItem backToSuggested = menuOptions.findItem(R.id.action_back_to_suggested);

        MenuItem reOpen = menuOptions.findItem(R.id.action_reopen);

        MenuItem candidateDisengage = menuOptions.findItem(R.id.action_candidate_disengage);

        MenuItem disengage = menuOptions.findItem(R.id.action_disengage);

        MenuItem move=menuOptions.findItem(R.id.action_move);
        MenuItem stageHistory=menuOptions.findItem(R.id.action_stage_history);
        MenuItem connect=menuOptions.findItem(R.id.action_connect);
        MenuItem close=menuOptions.findItem(R.id.action_close);
        MenuItem linkedinMessage=menuOptions.findItem(R.id.action_linkedin_message);

        MenuItem revokeHandshake=menuOptions.findItem(R.id.action_revoke_handshake);

        // Hidden up front, so only tab 1, which re-enables it, offers moving the candidate back to
        // suggested.
        backToSuggested.setVisible(false);

        // Visibility is set per tab for 1 to 4. Items a tab does not mention keep whatever
        // visibility the menu resource gives them, and for other tab ids the menu resource decides
        // every item except those handled below.
        if(vacancyCandidate_.getTabId()==1) { // Open tab

			hire.setVisible(false);
			close.setVisible(false);
			disqualify.setVisible(true);
        	shortlist.setVisible(false);
        	tags.setVisible(true);
			comments.setVisible(true);
         	rate.setVisible(false);
         	connect.setVisible(true);
			stageHistory.setVisible(false);
			backToSuggested.setVisible(true);

        }else if(vacancyCandidate_.getTabId()==2) {
			hire.setVisible(false);
			tags.setVisible(true);
			shortlist.setVisible(true);
			comments.setVisible(true);
			disqualify.setVisible(true);
        	connect.setVisible(true);

			backToSuggested.setVisible(false);
        	close.setVisible(false);
        	rate.setVisible(false);
			stageHistory.setVisible(true);


        }else if(vacancyCandidate_.getTabId()==3) {

			backToSuggested.setVisible(false);

        	move.setVisible(true);
        	shortlist.setVisible(false);
        	tags.setVisible(true);
        	close.setVisible(true);
        	rate.setVisible(false);
        	connect.setVisible(true);
			stageHistory.setVisible(true);
			comments.setVisible(true);
        }else if(vacancyCandidate_.getTabId()==4){

			backToSuggested.setVisible(false);
			reOpen.setVisible(true);
        	move.setVisible(true);
        	shortlist.setVisible(false);
        	tags.setVisible(true);
        	close.setVisible(false);
        	rate.setVisible(false);
        	connect.setVisible(true);
			stageHistory.setVisible(true);
			comments.setVisible(true);
        }
		
		// Revoke is offered only when the handshake status is exactly "Done"; a null status hides
		// it like any other value.
		if(vacancyCandidate_.getHandshakeStatus()!=null) {

			if (vacancyCandidate_.getHandshakeStatus().equals("Done")) {
				revokeHandshake.setVisible(true);
			}else {
				revokeHandshake.setVisible(false);
			}
		}else {
			revokeHandshake.setVisible(false);
		}

		// The LinkedIn message entry follows the same flag as the LinkedIn icon on the card.
		if(vacancyCandidate_.isHaveLinkedIn())
		linkedinMessage.setVisible(true);
		else
			linkedinMessage.setVisible(false);


        // Showing before attaching the listener works because the listener is only consulted when
        // an item is clicked, after this method has returned.
        popupMenu.show();
         
            // Each click gets a fresh arguments bundle; position and vacancyCandidate_ are
            // captured from the moment the popup was opened.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
            	
            	Bundle arguments_=new Bundle();
            	
            	int itemId = item.getItemId();
            	
	                // Items that change the candidate's state are handed to menuClickListener with
	                // the position, so the host can update or remove the row itself.
	                if (itemId == R.id.action_shortlist) {
	                	 menuClickListener.onShortListClicked(mCandidates.get(position),position);
	                } else if (itemId == R.id.action_reopen) {
						menuClickListener.onReopenClicked(mCandidates.get(position),position);
	                } else if (itemId == R.id.action_hire) {
	                	menuClickListener.onHiredClicked(mCandidates.get(position),position);
	                } else if (itemId == R.id.action_back_to_suggested) {
	                	menuClickListener.onBackToSuggestedClicked(mCandidates.get(position),position);
	                } else if (itemId == R.id.action_disengage) {
						menuClickListener.onDisengage(mCandidates.get(position),position);
	                } else if (itemId == R.id.action_candidate_disengage) {
						menuClickListener.onCandidateDisengage(mCandidates.get(position),position);
	                } else if (itemId == R.id.action_comment) {
						arguments_.putInt("candidateId",vacancyCandidate_.getId());
						arguments_.putInt("vacancyId",vacancyCandidate_.getVacancyId());
						arguments_.putInt("JobApplicationId",vacancyCandidate_.getJobapplicationId());

						// Same routing rule as the card's comment count, but without the
						// comment-only filter flag.
						if(!isReferredBy)
						{
							ActivityFragment activityFragment_=new ActivityFragment();
							FragmentUtils.addFragment(((VacancyMainActivity)context).getSupportFragmentManager(), activityFragment_, true, context.getString(R.string.activities), arguments_);
						}else
						{
							arguments_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_ACTIVITIES.getName());
							arguments_.putBoolean("isMyCandidate_",true);
							Intent mark=new Intent(context, VacancyMainActivity.class);
							mark.putExtras(arguments_);
							context.startActivity(mark);
						}
	                } else if (itemId == R.id.action_close || itemId == R.id.action_move || itemId == R.id.action_disqualify) {

					// Move maps to MOVE_CLOSE on tab 4 and MOVE elsewhere; close and disqualify
					// both map to CLOSE and share the "Close as" title.
					if(item.getItemId() == R.id.action_move) {
						if(vacancyCandidate_.getTabId() == 4){
							arguments_.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE_CLOSE);
						}else
							arguments_.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.MOVE);
					}
					else {

						arguments_.putSerializable("MoveType", MoveStagesFragment.ACTION_TYPE.CLOSE);

					}

					arguments_.putInt("candidateId",vacancyCandidate_.getId());
					arguments_.putInt("vacancyId",vacancyId);
					arguments_.putInt("JobApplicationId",vacancyCandidate_.getJobapplicationId());
					arguments_.putParcelable("Candidate",vacancyCandidate_);
					// The title string is also used as the fragment's back-stack title on the
					// in-place path.
					arguments_.putString("Title",item.getItemId() == R.id.action_move ? "Move":"Close as");

					if(!isReferredBy) {
						MoveStagesFragment moveStage = new MoveStagesFragment();
						FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), moveStage, true, item.getItemId() == R.id.action_move ? "Move" : "Close as", arguments_);
					}else
					{
						arguments_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.MOVE_STAGE.getName());
						arguments_.putBoolean("isMyCandidate_",true);
						Intent mark=new Intent(context, VacancyMainActivity.class);
						mark.putExtras(arguments_);
						context.startActivity(mark);
					}

	                } else if (itemId == R.id.action_stage_history) {
						arguments_.putInt("candidateId",vacancyCandidate_.getId());
						arguments_.putInt("vacancyId",vacancyId);
						arguments_.putString("vacancyName",vacancyName);
						arguments_.putString("candidateName",vacancyCandidate_.getName());

						if(!isReferredBy) {
							StageHistoryFragment stageHistoryFragment=new StageHistoryFragment();
							FragmentUtils.addFragment(((VacancyMainActivity)context).getSupportFragmentManager(), stageHistoryFragment, true, vacancyCandidate_.getName(), arguments_);
						}else
						{
							// On the referred-by path, the candidate's own vacancy id and name
							// replace the adapter's values put above.
							arguments_.putInt("vacancyId",vacancyCandidate_.getVacancyId());
							arguments_.putString("vacancyName",vacancyCandidate_.getVacancyName());

							arguments_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.STAGE_HISTORY.getName());
							arguments_.putBoolean("isMyCandidate_",true);
							Intent mark=new Intent(context, VacancyMainActivity.class);
							mark.putExtras(arguments_);
							context.startActivity(mark);
						}
	                } else if (itemId == R.id.action_rate) {
	                	
	                	
	     				 // The rating screen is opened with an empty rates list rather than
	     				 // existing ratings.
	     				 ArrayList<Parcelable> rates= new ArrayList<>();
	     		    	 arguments_.putParcelableArrayList("rates",rates);
	     		    	 
						 arguments_.putInt("candidateId",vacancyCandidate_.getId());
						 arguments_.putInt("vacancyId",vacancyId);
						 arguments_.putString("vacancyName",vacancyName);
	     		    	 
	     				_RatingFragment  rateFragment_=new _RatingFragment();
						FragmentUtils.addFragment(((VacancyMainActivity)context).getSupportFragmentManager(), rateFragment_, true, context.getString(R.string.rating), arguments_);
						
	                } else if (itemId == R.id.action_revoke_handshake) {
						menuClickListener.onRevokeHandShakeClicked(mCandidates.get(position),position);
	                } else if (itemId == R.id.action_tags) {

						ManageTagsFragment manageTagsFragment=new ManageTagsFragment();

						// Tags use their own bundle, so the shared arguments_ bundle plays no part
						// in this branch.
						Bundle obsoletes_=new Bundle();
						obsoletes_.putParcelableArrayList("TagsList", mCandidates.get(position).getTags());
						obsoletes_.putInt("vacancyId",vacancyId);
						obsoletes_.putInt("candidateId",vacancyCandidate_.getId());
						obsoletes_.putInt("vacancyCandidateTagId",vacancyCandidate_.getVacancyCandidateTagId());


						if(!isReferredBy) {
							FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), manageTagsFragment, true, context.getString(R.string.manage_tags), obsoletes_);
						}else {
							obsoletes_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.TAGS.getName());
							obsoletes_.putBoolean("isMyCandidate_",true);
							obsoletes_.putInt("vacancyId",vacancyCandidate_.getVacancyId());

							Intent mark=new Intent(context, VacancyMainActivity.class);
							mark.putExtras(obsoletes_);
							context.startActivity(mark);
						}
	                } else if (itemId == R.id.action_email || itemId == R.id.action_linkedin_message) {

						// The item id picks the connect type, which also sets the EntityType value
						// and the screen title.
						SendEmailFragment.ConnectType connectType=item.getItemId() ==  R.id.action_email?SendEmailFragment.ConnectType.EMAIL : SendEmailFragment.ConnectType.LINKEDIN;

						SendEmailFragment fragment=new SendEmailFragment();

	                	arguments_.putParcelableArrayList("TagsList", mCandidates.get(position).getTags());
						arguments_.putInt("vacancyId",vacancyId);
						arguments_.putString("CandidateEmail",mCandidates.get(position).getEmail());
						arguments_.putInt("candidateId",vacancyCandidate_.getId());
	                   	arguments_.putString("candidateName",vacancyCandidate_.getName());
	                   	arguments_.putInt("EntityType",connectType.getValue());
						arguments_.putInt("vacancyCandidateTagId",vacancyCandidate_.getVacancyCandidateTagId());

						arguments_.putString("Title",connectType==SendEmailFragment.ConnectType.EMAIL ?context.getString(R.string.send_email) : "LinkedIn Message");

						// The in-place path passes the adapter's vacancyId; the referred-by path
						// replaces it with the candidate's vacancy id and adds the vacancy name.
						if(!isReferredBy) {
							FragmentUtils.addFragment(((VacancyMainActivity) context).getSupportFragmentManager(), fragment, true,connectType==SendEmailFragment.ConnectType.EMAIL ?context.getString(R.string.send_email) : "LinkedIn Message", arguments_);
						}else {
							arguments_.putInt("vacancyId",vacancyCandidate_.getVacancyId());
							arguments_.putString("vacancyName",vacancyCandidate_.getVacancyName());
							arguments_.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EMAIL_LINKEDIN.getName());
							arguments_.putBoolean("isMyCandidate_",true);
							Intent mark=new Intent(context, VacancyMainActivity.class);
							mark.putExtras(arguments_);
							context.startActivity(mark);
						}

	                }

                // Returning true marks every click as handled, including ids that match no branch.
                return true;
            }
		});
	}

	/**
	 * Sends the candidate id to the favorite endpoint. The candidate object is captured before the
	 * call, so the reply updates that same object even if the list changes meanwhile.
	 */
	private void favoriteCandidate(final  int position) {

		HashMap<String,Object> body_=new HashMap<>();
		final VacancyCandidate candidate_=mCandidates.get(position);
		body_.put("id",candidate_.getId());

		vacanciesManager.favoriteCandidate(body_, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Only an HTTP 200 flips the flag and refreshes the list; any other status code
				// leaves the icon as it was.
				if (response.code() == 200) {

					candidate_.setIsFavorite(true);
					notifyDataSetChanged();
				}
			}

			// A transport failure leaves the flag and the icon unchanged.
			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

			}
		});
	}
	/**
	 * Mirror of favoriteCandidate against the remove endpoint: the flag is cleared only on an HTTP
	 * 200 reply.
	 */
	private void removeFavoriteCandidate(final int position) {

		HashMap<String,Object> body_=new HashMap<>();
		final VacancyCandidate candidate_=mCandidates.get(position);
		body_.put("id",candidate_.getId());

		vacanciesManager.removeFavoriteCandidate(body_, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				if (response.code() == 200) {

					candidate_.setIsFavorite(false);
					notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {

			}
		});
	}

	/**
	 * Must be assigned before any like tap, since both favorite requests go through it.
	 */
	public VacanciesManager vacanciesManager;
	public SharedPreferanceManager sharedPreferanceManager;
}
