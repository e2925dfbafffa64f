/*
 * Holds a selectable row's view tree as a card with an image, a radio indicator, an avatar text, a
 * name text and an image container. It exposes each part as a field. inflate builds the tree and
 * passes the root to bind. bind looks up five children by ID and exposes the root itself a second
 * time as productCard. The root must be a CardView, because bind casts it twice.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * View binding for {@code all_share_activity_single_row.xml}.
 */
public final class AllShareActivitySingleRowBinding implements ViewBinding {
    /**
     * The card that getRoot returns. It is the same object as productCard, so changes made through
     * either field affect one view.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivMemberImage;

    /**
     * Not looked up by ID: bind fills it by casting the root, so it always equals getRoot() on a
     * built instance.
     */
    @NonNull
    public final CardView productCard;

    @NonNull
    public final ImageView radioBtn;

    @NonNull
    public final FrameLayout teamImageViewContainer;

    @NonNull
    public final TextView tvAvatar;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private; bind passes rootView and productCard as the same CardView, which is how the two
     * fields end up aliasing one object.
     */
    private AllShareActivitySingleRowBinding(@NonNull CardView rootView,
            @NonNull ImageView ivMemberImage, @NonNull CardView productCard,
            @NonNull ImageView radioBtn, @NonNull FrameLayout teamImageViewContainer,
            @NonNull TextView tvAvatar, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivMemberImage = ivMemberImage;
        this.productCard = productCard;
        this.radioBtn = radioBtn;
        this.teamImageViewContainer = teamImageViewContainer;
        this.tvAvatar = tvAvatar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AllShareActivitySingleRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllShareActivitySingleRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself, with parent used only for layout
        // params, so bind works on the card and not on the parent.
        View root = inflater.inflate(R.layout.all_share_activity_single_row, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllShareActivitySingleRowBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw can read the ID that failed.
        int id;

        // Leaves the block with the ID of the first missing view.
        missingId: {
            id = R.id.ivMemberImage;
            ImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberImage == null) {
                break missingId;
            }
            // The cast sits after the first lookup. A non-CardView root whose ivMemberImage is
            // missing therefore throws the missing-view NullPointerException, not a
            // ClassCastException.
            CardView productCard = (CardView) rootView;

            id = R.id.radioBtn;
            ImageView radioBtn = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn == null) {
                break missingId;
            }

            id = R.id.team_image_view_container;
            FrameLayout teamImageViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (teamImageViewContainer == null) {
                break missingId;
            }

            id = R.id.tvAvatar;
            TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatar == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // If any lookup fails, control never gets here, so each field passed to the
            // constructor is non-null.
            return new AllShareActivitySingleRowBinding((CardView) rootView, ivMemberImage, productCard,
                    radioBtn, teamImageViewContainer, tvAvatar, tvName);
        }

        // Reached only through a break. For example, if ivMemberImage and radioBtn exist but
        // team_image_view_container does not, the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
