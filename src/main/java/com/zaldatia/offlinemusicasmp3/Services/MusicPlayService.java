/*
 * Plays the song asset named by SongAdapter.songPath as a foreground service. Each start command
 * posts a notification and then builds a new MediaPlayer over that asset's bytes and starts it.
 * The player is kept in a static field that other classes read, pause and stop.
 */
package com.zaldatia.offlinemusicasmp3.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zaldatia.offlinemusicasmp3.Adapter.SongAdapter;
import com.zaldatia.offlinemusicasmp3.R;

import java.io.IOException;

/**
 * Plays SongAdapter.songPath from assets/song/ as a foreground service. SongAdapter stops and
 * releases the static player before it starts the service again for the next song.
 */
public class MusicPlayService extends Service {
    private static final String CHANNEL_ID = "music";
    /**
     * Null until the first start command, and Host.launch sets it back to null. Each start
     * replaces it with a new instance.
     */
    public static MediaPlayer player;
    /**
     * List position of the last tapped song.
     */
    public static int RESUME_PATH;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26. Re-creating a channel with the same id
        // does nothing, so repeating this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // The fixed id 1 means each later song replaces the same notification instead of adding
        // another.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(SongAdapter.songPath)
                .build());

        player = new MediaPlayer();
        try {
            // openFd returns a descriptor into the packaged app, so the offset and length passed
            // next pick out this one song's bytes. Host maps that offset back to the asset's name.
            AssetFileDescriptor afd = getAssets().openFd("song/" + SongAdapter.songPath);
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player keeps its own reference to the data, so the descriptor can be closed as
            // soon as setDataSource returns.
            afd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("MusicPlayService", e.toString());
        }
        // Once killed, the service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
