package com.zaldatia.offlinemusicasmp3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldatia.offlinemusicasmp3.Services.MusicPlayService;
import com.zaldatia.offlinemusicasmp3.UserInterface.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The device's part under Robolectric, for RunApp and the tests: MediaPlayer knows each song
 * asset by its name and its own duration, taps reach the list, started services run.
 */
public class Host {
    /** The bundled mp3 files are encoded at a constant 32 kbit/s, that is 32 bits a millisecond. */
    private static final int BITS_PER_MS = 32;

    public static MainActivity launch() throws IOException {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // Offsets are assumed distinct; two assets at one start offset would map to the later
        // name.
        Map<Long, String> assetAtOffset = new HashMap<>();
        for (String name : assets.list("song")) {
            try (AssetFileDescriptor afd = assets.openFd("song/" + name)) {
                assetAtOffset.put(afd.getStartOffset(), "song/" + name);
                // Duration in ms is the byte length * 8 / 32, for example 28000 bytes gives 7000
                // ms, shown as 0:07.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song/" + name),
                        new ShadowMediaPlayer.MediaInfo((int) (afd.getLength() * 8 / BITS_PER_MS), 0));
            }
        }
        // This turns the service's setDataSource(fd, offset, length) into the same key as above,
        // so the media info matches; an unknown offset gives null.
        DataSource.setFileDescriptorTransform((fd, offset) -> assetAtOffset.get(offset));
        // The static player would otherwise leak from an earlier test; AdsMusicMethod's "nothing
        // playing" case relies on null.
        MusicPlayService.player = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This runs work posted to the main looper, such as ad loads, which answer only there.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(MainActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Child index equals list position only while the list is unscrolled; a row past the
        // laid-out children gives null and throws.
        list.getChildAt(row).performClick();
        idle();
    }

    /** Runs the service that the last tap started, as the device would. */
    public static MusicPlayService runStartedService() {
        // Each call takes the oldest start request not yet taken, so every tap's request must be
        // consumed in turn.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        MusicPlayService service = Robolectric.buildService(MusicPlayService.class, intent).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static int coverColour(ImageView image) {
        // Reads one pixel, so the cover must be a BitmapDrawable at least 9 by 9; the tests give
        // each cover one colour.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(8, 8);
    }

    /** The ads' log lines (stand-ins, AdmobAds' failures, the Firebase stand-in) from the index from on. */
    public static List<String> adLog(int from) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // from indexes the whole log, not just the ad lines, and must not exceed its size.
        return logs.subList(from, logs.size()).stream()
                .filter(item -> item.tag.contains("Ad") || item.tag.contains("ADMOB") || item.tag.equals("FirebaseDatabase"))
                .map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
    }

    /** The song asset that the service's player was given, or null. */
    public static String playingAsset() throws IOException {
        for (String name : RuntimeEnvironment.getApplication().getAssets().list("song")) {
            // This compares against the song/<name> keys that launch registered; with a null
            // player, shadowOf cannot be used.
            if (DataSource.toDataSource("song/" + name).equals(shadowOf(MusicPlayService.player).getDataSource())) {
                return "song/" + name;
            }
        }
        return null;
    }
}
