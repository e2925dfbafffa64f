// Stands in for the boards module's ExtLibSourceScreenFragment (the module is not in the tree): the
// screen that lists the board sources to sign in to. No source is connected here, so it shows that
// none is and offers to go back, which tells the host the user cancelled.
package com.lormetra.extlib.extlib_fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lormetra.extlib.extlib_utility.extlib_data.extlib_auth_post.ExtLibAuthenticationPostDAO;

public class ExtLibSourceScreenFragment extends Fragment {

    public interface OnSelection {
        void Selection(ExtLibAuthenticationPostDAO extLibAuthenticationPostDAO);

        void UserCancelled(String message, boolean isExceptionHandled);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView empty = new TextView(inflater.getContext());
        empty.setText("No board source is connected.");
        root.addView(empty);
        Bundle args = getArguments();
        if (args != null && args.getBoolean("isSelection", false)) {
            Button back = new Button(inflater.getContext());
            back.setText(android.R.string.cancel);
            back.setOnClickListener(v -> {
                if (getActivity() instanceof OnSelection) ((OnSelection) getActivity()).UserCancelled("cancelled", false);
            });
            root.addView(back);
        }
        return root;
    }
}
