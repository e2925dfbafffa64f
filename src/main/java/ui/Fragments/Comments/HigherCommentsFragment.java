/*
 * Shows a candidate's comments and keeps them current. onCreate injects the managers and reads the
 * ids. onViewCreated builds the adapter, wires refresh and the add button, then either shows the
 * passed-in list or calls loadComments. loadComments fetches through mInterviewManager and hands a
 * successful body to showComments, which fills the adapter and switches between the list and the
 * empty-state view. This fragment is the CommentsListener of the comment editor it opens, and its
 * reloadComments starts a fresh fetch.
 */
package ui.Fragments.Comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landalin.vacancies.R;
import com.landalin.vacancies.databinding.FragmentCommentsHigherBinding;

import java.util.ArrayList;

import javax.inject.Inject;

import app.App;
import interfaces.CommentsListener;
import models.candidateModels.Comment;
import rest.CommentsManager;
import rest.InterviewManager;
import rest.VacanciesManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.Adapters.Comments.CommentsAdapter;
import ui.Fragments.Home.BaseFragment;

/**
 * A candidate's comments: starts from the "comments" list it is given, loads the candidate's
 * comments from the server when that list is empty or on pull to refresh, and opens the comment
 * editor from its add button. Arguments: candidateId, vacancyId, JobApplicationId, comments.
 */
public class HigherCommentsFragment extends BaseFragment implements CommentsListener {

    /**
     * These stay null until onCreate runs the component's inject, so nothing may use them earlier.
     */
    @Inject
    public CommentsManager mCommentManager;
    @Inject
    public VacanciesManager mVacancyManager;
    @Inject
    public InterviewManager mInterviewManager;

    /**
     * Set in onCreateView and cleared in onDestroyView; the network callbacks check it for null.
     */
    private FragmentCommentsHigherBinding binding;
    private CommentsAdapter mCommentsAdapter;
    /**
     * The three ids stay 0 when there are no arguments, and getInt also returns 0 for a missing
     * key.
     */
    private int mCandidateId;
    private int mVacancyId;
    private int mJobAppId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getNetworkComponent().inject(this);
        if (getArguments() != null) {
            mCandidateId = getArguments().getInt("candidateId");
            mVacancyId = getArguments().getInt("vacancyId");
            mJobAppId = getArguments().getInt("JobApplicationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCommentsHigherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter needs the injected managers and the activity's fragment manager, so it can
        // only be built here, after inject and while the fragment is attached.
        mCommentsAdapter = new CommentsAdapter(mCandidateId, mVacancyId, mCommentManager, mInterviewManager,
                getActivity().getSupportFragmentManager(), getActivity(), this);
        mCommentsAdapter.vacanciesManager = mVacancyManager;
        mCommentsAdapter.mJobAppId = mJobAppId;
        binding.rcCommentsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rcCommentsList.setAdapter(mCommentsAdapter);
        binding.swipeToRefresh.setOnRefreshListener(this::loadComments);
        binding.fabAddComment.setOnClickListener(v -> {
            binding.fabMenu.close(true);
            Bundle bundle = new Bundle();
            bundle.putInt("candidateId", mCandidateId);
            bundle.putInt("vacancyId", mVacancyId);
            bundle.putInt("JobApplicationId", mJobAppId);
            AddCommentFragment fragment = new AddCommentFragment();
            // Gives the editor this fragment as its CommentsListener, whose reloadComments
            // refetches the list.
            fragment.commentsListener = this;
            addFragment(fragment, true, getString(R.string.comments), bundle);
        });

        ArrayList<Comment> comments = getArguments() != null ? getArguments().getParcelableArrayList("comments") : null;
        // An empty passed list counts as no list: an empty "comments" array still leads to a
        // network load.
        if (comments != null && !comments.isEmpty()) {
            showComments(comments);
        } else {
            loadComments();
        }
    }

    private void loadComments() {
        // During a pull to refresh the swipe spinner is already showing, so the centre progress
        // bar stays hidden.
        binding.pbLoadingComments.setVisibility(binding.swipeToRefresh.isRefreshing() ? View.GONE : View.VISIBLE);
        mInterviewManager.getPotentialCandidate(String.valueOf(mCandidateId), new Callback<ArrayList<Comment>>() {
            @Override
            public void onResponse(Call<ArrayList<Comment>> call, Response<ArrayList<Comment>> response) {
                // The reply can arrive after the view is destroyed; without this check the binding
                // calls below would dereference null.
                if (!isAdded() || binding == null) return;
                binding.pbLoadingComments.setVisibility(View.GONE);
                binding.swipeToRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    showComments(response.body());
                } else if (response.code() == 401) {
                    showUnauthrized(getActivity());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Comment>> call, Throwable t) {
                // A failed request only stops the spinners and leaves the shown comments
                // unchanged.
                if (!isAdded() || binding == null) return;
                binding.pbLoadingComments.setVisibility(View.GONE);
                binding.swipeToRefresh.setRefreshing(false);
            }
        });
    }

    private void showComments(ArrayList<Comment> comments) {
        mCommentsAdapter.setmComments(comments);
        // An empty list shows the no-comments layout and hides the RecyclerView; one comment gives
        // the reverse.
        binding.lnCommentsNoCommentsHigher.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rcCommentsList.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void reloadComments() {
        loadComments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
