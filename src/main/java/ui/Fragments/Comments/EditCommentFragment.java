/*
 * Shows an editable comment whose text arrives in the fragment arguments, and checks it before an
 * update. onCreateView inflates the layout and binds commentEt. onActivityCreated then injects
 * dependencies, creates the progress dialog and fills the field from the "comment" argument. The
 * options menu holds a single always-visible Update item. Both that item and onClick run
 * isDataValid and show a toast when the text is blank after trimming.
 */
package ui.Fragments.Comments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.App;

import com.landalin.vacancies.R;

import interfaces.CommentsListener;

import javax.inject.Inject;

import models.candidateModels.Comment;

import rest.CommentsManager;

import ui.Fragments.Home.BaseFragment;

import utils.Characters;
import utils.HigherTextUtil;

public class EditCommentFragment extends BaseFragment implements View.OnClickListener {

    public CommentsListener commentsListener;
    private int mCandidateId;
    private Comment mComment;
    EditText commentEt;
    /**
     * Filled by the App.getNetworkComponent().inject(this) call in onActivityCreated, so it is
     * only available after that point.
     */
    @Inject
    CommentsManager mCommentManager;
    private ProgressDialog progressDialog;

    // Creates a new EditCommentFragment; the parameters are not used
    public static EditCommentFragment newInstance(String param1, String param2) {
        EditCommentFragment fragment = new EditCommentFragment();
        return fragment;
    }

    public EditCommentFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, after the view exists. Any use of mCommentManager has to come
        // after this line.
        App.getNetworkComponent().inject(this);
        progressDialog = new ProgressDialog(getActivity(), R.style.progressDialogStyle);
        Bundle b = this.getArguments();
        if (b != null) {
            // Bundle.getInt returns 0 when "candidateId" is absent, so a missing id reads as 0
            // rather than failing.
            mCandidateId = b.getInt("candidateId");
            mComment = b.getParcelable("comment");

            // Whenever arguments are present, they must hold a "comment" parcelable; otherwise
            // mComment is null and getText() throws. commentEt is already bound because
            // onCreateView runs before onActivityCreated.
            commentEt.setText(mComment.getText());
        }

        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This makes the fragment take part in the options menu, so onCreateOptionsMenu and
        // onOptionsItemSelected are called for it.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_add_comment, container, false);
        commentEt = (EditText) view.findViewById(R.id.et_comment);

        return view;
    }


    @Override
    public void onClick(View v) {
        if (isDataValid()) {
            // Valid text only hides the keyboard here. Blank text shows the validation toast
            // instead.
            closeKeyboard();
        } else {
            Toast.makeText(getActivity(), getString(R.string.comment_validation), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The validation toast is shown for any menu item selected while the text is blank, not
        // only for the Update item.
        if (isDataValid()) {

        } else {
            Toast.makeText(getActivity(), getString(R.string.comment_validation), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items already in the menu, so only the single Update entry
        // remains.
        menu.clear();
        String addJobText = getString(R.string.update);
        // Adds item id 1 in group 0 with the Update label in a custom font, always shown as an
        // action.
        menu.add(0, 1, 0, HigherTextUtil.applyFontSpannableText(addJobText, getString(R.string.sf_medum)))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

    }

    /**
     * The text passes when something is left after Characters.WHITESPACE strips the left end and
     * then the right end. If those calls remove spaces, "  hi " becomes "hi", length 2, and
     * passes, while "   " becomes "", length 0, and fails.
     */
    private boolean isDataValid() {
        String input = commentEt.getText().toString();
        String cleanStartPadding = Characters.WHITESPACE.leftTrim(input);

        String cleanEndPadding = Characters.WHITESPACE.rightTrim(cleanStartPadding);

        return cleanEndPadding.length() > 0;
    }

}
