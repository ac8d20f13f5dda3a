/*
 * Prints in text what the screen would show: the song list, the player panel, the banner area and
 * any new ad log lines. It then taps each row named by the tap property and prints the panel, the
 * playing asset and the new log lines after each tap.
 */
package com.zaldatia.offlinemusicasmp3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldatia.offlinemusicasmp3.Services.MusicPlayService;
import com.zaldatia.offlinemusicasmp3.UserInterface.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: `mvn -q test -Dtest=RunApp -Dtap=0,2` launches the app under Robolectric, taps the
 * rows named by -Dtap in turn and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Index into ShadowLog's list up to which ad lines have already been printed.
     */
    private int logsSeen;

    @Test
    public void run() throws Exception {
        MainActivity activity = Host.launch();
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        System.out.println("== Song list");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(i + ": " + Host.text(row, R.id.tvTitleSong) + " | " + Host.text(row, R.id.tvSongArtist)
                    + " | " + Host.text(row, R.id.tvSongDuration) + " | cover " + cover(row, R.id.img_circle));
        }
        printPanel(activity);
        System.out.println("== Banner area");
        ViewGroup banner = activity.findViewById(R.id.bannerLayout);
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The cast works because both AdView and AdColonyAdView extend TextView.
            System.out.println(banner.getChildAt(i).getClass().getSimpleName() + ": " + ((TextView) banner.getChildAt(i)).getText());
        }
        printAdLog();
        // With no property the split gives one empty string, which the check skips. A non-number
        // throws NumberFormatException.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("== Tap row " + tap);
                Host.tap(activity, Integer.parseInt(tap.trim()));
                // Runs the service the tap started, so that the player exists before it is read
                // below.
                Host.runStartedService();
                printPanel(activity);
                System.out.println("player: " + Host.playingAsset() + ", playing " + MusicPlayService.player.isPlaying());
                printAdLog();
            }
        }
    }

    /** Prints the ads' log lines that came since the last call. */
    private void printAdLog() {
        for (String line : Host.adLog(logsSeen)) {
            System.out.println("ads' log: " + line);
        }
        // Set after printing, so the next call starts where this one stopped.
        logsSeen = ShadowLog.getLogs().size();
    }

    private static void printPanel(MainActivity activity) {
        View panel = activity.getWindow().getDecorView();
        System.out.println("player panel: " + Host.text(panel, R.id.tvTitleSongPlayer) + " | " + Host.text(panel, R.id.tvSongArtistPlayer)
                + " | cover " + cover(panel, R.id.img_circle_player));
    }

    private static String cover(View parent, int id) {
        // The mask drops the alpha byte, so 0xFF4CAF50 prints as #4CAF50.
        return String.format("#%06X", Host.coverColour(parent.findViewById(id)) & 0xFFFFFF);
    }
}
