package com.belralor.lormetra.features.main.simplestrataactivites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 33 (the main app's copy): an activity's efforts are listed newest first, each with its note. */
@RunWith(RobolectricTestRunner.class)
public class AllEffortsFragmentTest {
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @Test public void theEfforts_areListedNewestFirst() {
        IndicatorStemexDetails details = new Gson().fromJson("{\"Efforts\":["
                + "{\"Id\":1,\"CreationDate\":\"2026-01-05T09:00:00\",\"Note\":\"Kick-off call\",\"Hours\":1,\"Minutes\":0},"
                + "{\"Id\":2,\"CreationDate\":\"2026-02-10T09:00:00\",\"Note\":\"Supplier visit\",\"Hours\":2,\"Minutes\":30}]}",
                IndicatorStemexDetails.class);
        Bundle args = new Bundle();
        args.putSerializable("indicatorStemexDetails", details);
        AllEffortsFragment efforts = new AllEffortsFragment();
        efforts.setArguments(args);
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, efforts).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = efforts.requireView().findViewById(R.id.recycler_view_histories);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(first, 0);
        assertEquals("Supplier visit", ((TextView) first.itemView.findViewById(R.id.effort_note_text_view)).getText().toString());
    }
}
