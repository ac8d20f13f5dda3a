/*
 * Checks the song list, row rebinding and what a tap does to the player and the panel. Row i shows
 * DataModel entry i. Its duration is whatever Host registered for that asset, its length in bytes
 * × 8 / 32 ms.
 */
package com.zaldatia.offlinemusicasmp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldatia.offlinemusicasmp3.Model.DataModel;
import com.zaldatia.offlinemusicasmp3.Services.MusicPlayService;
import com.zaldatia.offlinemusicasmp3.UserInterface.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsEverySongWithItsOwnDurationAndCover() throws Exception {
        RecyclerView list = Host.launch().findViewById(R.id.recyclerView);
        // A 28,000-byte asset, for instance, would register 28000 × 8 / 32 = 7,000 ms, which is
        // seven seconds.
        String[] durations = {"0:07", "0:12", "1:05"};
        int[] covers = {0xFFFF9800, 0xFF2196F3, 0xFF4CAF50};
        assertEquals(DataModel.songName.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(DataModel.songName.get(i), Host.text(row, R.id.tvTitleSong));
            assertEquals(DataModel.songArtist.get(i), Host.text(row, R.id.tvSongArtist));
            assertEquals(durations[i], Host.text(row, R.id.tvSongDuration));
            // Compares the pixel at (8, 8) of each row's cover bitmap with the expected colour for
            // that row.
            assertEquals(covers[i], Host.coverColour(row.findViewById(R.id.img_circle)));
        }
    }

    @Test
    public void rebindingARecycledRowShowsItsNewSongAndClosesTheSongFile() throws Exception {
        RecyclerView list = Host.launch().findViewById(R.id.recyclerView);
        List<FileDescriptor> songFiles = new ArrayList<>();
        // From here every player data source resolves to the third song. Each descriptor handed to
        // a player is recorded.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            songFiles.add(fd);
            return "song/long_road_home.mp3";
        });
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, 0);
        adapter.createViewHolder(list, 0);
        // Binds position 2 into a holder created before and never bound, as a recycled row would
        // be.
        adapter.bindViewHolder(recycled, 2);
        // The descriptor the bind opened must already be closed when the bind returns.
        assertFalse(songFiles.get(0).valid());
        assertEquals("Long Road Home", Host.text(recycled.itemView, R.id.tvTitleSong));
        assertEquals(0xFF4CAF50, Host.coverColour(recycled.itemView.findViewById(R.id.img_circle)));
    }

    @Test
    public void tapStopsTheOldPlayerAndPlaysTheTappedSongInTheForeground() throws Exception {
        MainActivity activity = Host.launch();
        Host.tap(activity, 0);
        Host.runStartedService();
        MediaPlayer first = MusicPlayService.player;

        Host.tap(activity, 2);
        // END means the tap released the first player before the next service start.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MusicPlayService service = Host.runStartedService();
        // The service ran in the foreground with a notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("song/long_road_home.mp3", Host.playingAsset());
        assertTrue(MusicPlayService.player.isPlaying());
        // The panel lives in the fragment inside the activity, so its views are found through the
        // window's decor view.
        View panel = activity.getWindow().getDecorView();
        assertEquals("Long Road Home", Host.text(panel, R.id.tvTitleSongPlayer));
        assertEquals("Mira Stone", Host.text(panel, R.id.tvSongArtistPlayer));
        assertEquals(0xFF4CAF50, Host.coverColour(panel.findViewById(R.id.img_circle_player)));
    }
}
