// Stands in for the boards module's ExtLibMainStemeXeScreenFragment (the module is not in the
// tree): the boards of the signed-in source. No source is connected here, so the list is empty.
package com.lormetra.extlib.extlib_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.extlib.extlib_utility.extlibadapters.ExtLibListMainAdapter;

import java.util.ArrayList;

public class ExtLibMainStemeXeScreenFragment extends Fragment {

    public interface OnMenuSelection {
        void MenuSelected(Bundle bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ExtLibListMainAdapter(new ArrayList<>(),
                getActivity() instanceof ExtLibListMainAdapter.OnClickLinstener ? (ExtLibListMainAdapter.OnClickLinstener) getActivity() : null));
        return list;
    }
}
