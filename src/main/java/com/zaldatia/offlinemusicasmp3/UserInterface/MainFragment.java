/*
 * Inflates the song list and the player panel. It publishes the panel's three views in static
 * fields so the adapter can fill them when a row is tapped.
 */
package com.zaldatia.offlinemusicasmp3.UserInterface;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zaldatia.offlinemusicasmp3.Adapter.SongAdapter;
import com.zaldatia.offlinemusicasmp3.R;

/**
 * The song list and the player panel; SongAdapter writes the tapped song into the static panel
 * views.
 */
public class MainFragment extends Fragment {
    /**
     * Each onCreateView overwrites these, so they point at the most recently inflated panel. They
     * stay null until the first one.
     */
    public static TextView tvTitleSongPlayer;
    public static TextView tvSongArtistPlayer;
    public static CircularImageView img_circle_player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment's container. Attaching it here
        // as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        tvTitleSongPlayer = view.findViewById(R.id.tvTitleSongPlayer);
        tvSongArtistPlayer = view.findViewById(R.id.tvSongArtistPlayer);
        img_circle_player = view.findViewById(R.id.img_circle_player);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each new view gets a new adapter, built with the host activity as its context.
        recyclerView.setAdapter(new SongAdapter(getActivity()));
        return view;
    }
}
