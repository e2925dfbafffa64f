/*
 * Feeds the autocomplete library's popup. Each query filters the static list
 * ChatTagUser.chatTagUsers by a case-insensitive substring of the full name, then hands the result
 * to the adapter and redraws the whole list. A tapped row goes back through dispatchClick. onQuery
 * relies on instantiateAdapter having set the adapter first.
 */
package com.belralor.lormetra.features.chat.mention;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.autocomplete.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The @-mention popup of the chat room: the conversation's participants (ChatTagUser.chatTagUsers)
 * whose names hold what was typed after '@'.
 */
public class UserPresenter extends RecyclerViewPresenter<ChatTagUser> {

    private Adapter adapter;

    public UserPresenter(Context context) {
        super(context);
    }

    @Override
    protected PopupDimensions getPopupDimensions() {
        PopupDimensions dims = new PopupDimensions();
        // The popup spans the parent's width, and its height follows the rows.
        dims.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dims.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return dims;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        adapter = new Adapter();
        return adapter;
    }

    @Override
    protected void onQuery(@Nullable CharSequence query) {
        List<ChatTagUser> users = new ArrayList<>();
        // A null or empty query becomes "". Every string contains "", so all users with a name are
        // listed.
        String typed = TextUtils.isEmpty(query) ? "" : query.toString().toLowerCase();
        for (ChatTagUser user : ChatTagUser.chatTagUsers) {
            // Users without a name are skipped. Typing "JO" lowers to "jo" and matches any name
            // containing it in any case.
            if (user.getFullname() != null && user.getFullname().toLowerCase().contains(typed)) users.add(user);
        }
        // Each query builds a new list, and the adapter swaps its reference rather than copying.
        adapter.setData(users);
        adapter.notifyDataSetChanged();
    }

    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        private List<ChatTagUser> data = new ArrayList<>();

        void setData(List<ChatTagUser> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ChatTagUser user = data.get(position);
            holder.name.setText(user.getFullname());
            // Hands the bound user to the presenter's click callback, which the autocomplete
            // library acts on.
            holder.itemView.setOnClickListener(v -> dispatchClick(user));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
