// Stands in for the boards module's ExtLibListMainAdapter (the module is not in the tree): the list
// of boards, telling its listener which one was tapped.
package com.lormetra.extlib.extlib_utility.extlibadapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.extlib.extlib_utility.extlib_data.extlib_board_post.ExtLibBoardPostDAO;

import java.util.ArrayList;
import java.util.List;

public class ExtLibListMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickLinstener {
        void mOnClick(ExtLibBoardPostDAO mExtLibBoardPostDAO);
    }

    private final List<ExtLibBoardPostDAO> boards = new ArrayList<>();
    private final OnClickLinstener listener;

    public ExtLibListMainAdapter(List<ExtLibBoardPostDAO> boards, OnClickLinstener listener) {
        if (boards != null) this.boards.addAll(boards);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExtLibBoardPostDAO board = boards.get(position);
        ((TextView) holder.itemView).setText(board.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.mOnClick(board);
        });
    }

    @Override
    public int getItemCount() {
        return boards.size();
    }
}
