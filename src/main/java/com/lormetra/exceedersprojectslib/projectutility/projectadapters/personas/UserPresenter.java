/*
 * Supplies the suggestion popup for persona autocomplete: each query filters the fixed persona
 * list by title, and the inner Adapter shows the matches as row_persona_mention rows. Picking a
 * row passes that persona to the presenter's dispatchClick. The Adapter created in
 * instantiateAdapter is kept in a field, so onQuery needs it to have been created first.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserPresenter extends RecyclerViewPresenter<PersonaDAO> {

    /**
     * Set by instantiateAdapter and used by onQuery to swap in each query's results.
     */
    protected Adapter adapter;
    List<PersonaDAO> personas;
    private Context context;
    public UserPresenter(Context context, List<PersonaDAO> personas) {
        super(context);
        this.personas = personas;
        this.context = context;
    }

    @Override
    protected PopupDimensions getPopupDimensions() {
        // The popup has a fixed width of 600 and grows in height to fit its rows.
        PopupDimensions dims = new PopupDimensions();
        dims.width = 600;
        dims.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return dims;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        adapter = new Adapter();
        return adapter;
    }

    /**
     * Matching is a case-insensitive substring test on the title: the query "ann" matches a
     * persona titled "Joanna". An empty or null query shows the whole persona list itself rather
     * than a copy.
     */
    @Override
    protected void onQuery(@Nullable CharSequence query) {
        List<PersonaDAO> users = this.personas;

        if (TextUtils.isEmpty(query)) {
            adapter.setData(users);
        } else {
            query = query.toString().toLowerCase();
            List<PersonaDAO> data = new ArrayList<>();
            for (PersonaDAO user : users) {
                if (user.getTitle().toLowerCase().contains(query)) {
                    data.add(user);
                }
            }
            adapter.setData(data);
            Log.e("UserPresenter", "found " + data.size() + " users for query " + query);
        }
        adapter.notifyDataSetChanged();
    }

    protected class Adapter extends RecyclerView.Adapter<com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter.Adapter.Holder> {
        private List<PersonaDAO> data;
        protected void setData(List<PersonaDAO> data) {
            this.data = data;
        }

        @Override
        public int getItemCount() {
            // data is null until the first query, and isEmpty treats that like an empty list. An
            // empty result still reports one row so the popup can show a no-match message; with
            // three matches the count is 3.
            return isEmpty() ? 1 : data.size();
        }

        @NonNull
        @Override
        public com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter.Adapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.row_persona_mention, parent, false);
            return new Holder(v);
        }

        private boolean isEmpty() {
            return data == null || data.isEmpty();
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            // The single placeholder row gets the no_persona_found and sorry texts, and its click
            // listener is removed, so tapping it picks nothing.
            if (isEmpty()) {
                holder.fullname.setText(context.getString(R.string.no_persona_found));
                holder.username.setText(context.getString(R.string.sorry));
                holder.root.setOnClickListener(null);
            } else {
                final PersonaDAO user = this.data.get(position);
                holder.fullname.setText(user.getTitle());
                // The second line shows the description prefixed with "@", for example "@Buyer"
                // for a description of Buyer.
                holder.username.setText("@" + user.getDescription());
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dispatchClick comes from RecyclerViewPresenter and reports this persona
                        // as the chosen suggestion.
                        dispatchClick(user);
                    }
                });
            }
        }

        protected class Holder extends RecyclerView.ViewHolder {
            private View root;
            private TextView fullname;
            private TextView username;

            Holder(View itemView) {
                super(itemView);
                root = itemView;
                fullname = itemView.findViewById(R.id.fullname);
                username = itemView.findViewById(R.id.username);
            }
        }
    }
}
