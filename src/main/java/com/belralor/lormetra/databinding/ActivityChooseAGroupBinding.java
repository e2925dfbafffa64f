package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * A view binding for the {@code activity_choose_a_group.xml} layout that exposes its views.
 */
public final class ActivityChooseAGroupBinding implements ViewBinding {
    /**
     * The same object as llParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCreateAGroup;

    @NonNull
    public final AppCompatButton btnJoinAnotherGroup;

    @NonNull
    public final LayoutEmptyViewChooseGroup2Binding llChooseGroupEmptyView;

    @NonNull
    public final LinearLayout llContentView;

    @NonNull
    public final LinearLayout llJoinAnotherGroup;

    /**
     * The root layout.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final ProgressBar pbLoadMore;

    @NonNull
    public final RecyclerView rvGroupsList;

    @NonNull
    public final LayoutSearchWithFilterBinding searchView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshView;

    /**
     * Only bind calls this, and its argument order must match that call; llChooseGroupEmptyView
     * and searchView are nested bindings, not views.
     */
    private ActivityChooseAGroupBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnCreateAGroup,
            @NonNull AppCompatButton btnJoinAnotherGroup,
            @NonNull LayoutEmptyViewChooseGroup2Binding llChooseGroupEmptyView,
            @NonNull LinearLayout llContentView, @NonNull LinearLayout llJoinAnotherGroup,
            @NonNull LinearLayout llParent, @NonNull ProgressBar pbLoadMore,
            @NonNull RecyclerView rvGroupsList, @NonNull LayoutSearchWithFilterBinding searchView,
            @NonNull SwipeRefreshLayout swipeRefreshView) {
        this.rootView = rootView;
        this.btnCreateAGroup = btnCreateAGroup;
        this.btnJoinAnotherGroup = btnJoinAnotherGroup;
        this.llChooseGroupEmptyView = llChooseGroupEmptyView;
        this.llContentView = llContentView;
        this.llJoinAnotherGroup = llJoinAnotherGroup;
        this.llParent = llParent;
        this.pbLoadMore = pbLoadMore;
        this.rvGroupsList = rvGroupsList;
        this.searchView = searchView;
        this.swipeRefreshView = swipeRefreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return The generated binding instance.
     */
    @NonNull
    public static ActivityChooseAGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root are not applied until the caller adds the
        // view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding and adds it to {@code parent} when {@code attachToParent} is {@code true}.
     *
     * @param inflater The layout inflater used to inflate the view hierarchy.
     * @param parent The optional parent for the inflated view.
     * @param attachToParent Whether the inflated view should be attached to {@code parent}.
     * @return The generated binding instance.
     */
    @NonNull
    public static ActivityChooseAGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below so that bind always
        // gets the inflated root.
        View root = inflater.inflate(R.layout.activity_choose_a_group, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view into this convenience wrapper.
     *
     * @param rootView The inflated root view for this layout.
     * @return The binding instance referencing the view hierarchy.
     */
    @NonNull
    public static ActivityChooseAGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each break leaves id set to the first missing view in lookup order and jumps to the
        // throw after the block.
        missingId: {
            id = R.id.btnCreateAGroup;
            AppCompatButton btnCreateAGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateAGroup == null) {
                break missingId;
            }

            id = R.id.btnJoinAnotherGroup;
            AppCompatButton btnJoinAnotherGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinAnotherGroup == null) {
                break missingId;
            }

            id = R.id.llChooseGroupEmptyView;
            // The included empty view is found as a plain View and handed to its own binding,
            // which throws if its own children are missing.
            View llChooseGroupEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (llChooseGroupEmptyView == null) {
                break missingId;
            }
            LayoutEmptyViewChooseGroup2Binding binding_llChooseGroupEmptyView = LayoutEmptyViewChooseGroup2Binding.bind(llChooseGroupEmptyView);

            id = R.id.llContentView;
            LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
            if (llContentView == null) {
                break missingId;
            }

            id = R.id.llJoinAnotherGroup;
            LinearLayout llJoinAnotherGroup = ViewBindings.findChildViewById(rootView, id);
            if (llJoinAnotherGroup == null) {
                break missingId;
            }

            // llParent is the root itself, since findChildViewById looks only at descendants; a
            // non-LinearLayout root throws ClassCastException.
            LinearLayout llParent = (LinearLayout) rootView;
            // The layout id is pb_load_more while the field is pbLoadMore.
            id = R.id.pb_load_more;
            ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadMore == null) {
                break missingId;
            }

            id = R.id.rvGroupsList;
            RecyclerView rvGroupsList = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupsList == null) {
                break missingId;
            }

            id = R.id.searchView;
            // The included search layout is bound the same way as the empty view, so a failure
            // inside it reports that layout's missing id.
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            LayoutSearchWithFilterBinding binding_searchView = LayoutSearchWithFilterBinding.bind(searchView);

            id = R.id.swipeRefreshView;
            SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshView == null) {
                break missingId;
            }

            return new ActivityChooseAGroupBinding((LinearLayout) rootView, btnCreateAGroup,
                    btnJoinAnotherGroup, binding_llChooseGroupEmptyView, llContentView,
                    llJoinAnotherGroup, llParent, pbLoadMore, rvGroupsList, binding_searchView,
                    swipeRefreshView);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
