/*
 * Fills a RecyclerView from the static lists in DataModel (songName, songArtist, songPathName,
 * songImagePathName), which are read with the same row position and so must stay aligned.
 * Durations and cover images are read from the app's assets. Tapping a row releases any current
 * MusicPlayService.player and stores the chosen asset name in songPath and the row index in
 * MusicPlayService.RESUME_PATH. It then stops and restarts the service with those values set, and
 * updates the static player views in MainFragment. Every KEY_SONG_ADAPTER taps it also asks
 * AdmobAds to show an ad.
 */
package com.zaldatia.offlinemusicasmp3.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldatia.offlinemusicasmp3.AdmobAds.AdmobAds;
import com.zaldatia.offlinemusicasmp3.Model.DataModel;
import com.zaldatia.offlinemusicasmp3.MyConstants;
import com.zaldatia.offlinemusicasmp3.R;
import com.zaldatia.offlinemusicasmp3.Services.MusicPlayService;
import com.zaldatia.offlinemusicasmp3.UserInterface.MainFragment;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.HolidayHolder> {
    /**
     * The asset name of the last tapped song, relative to the "song" asset folder: the DataModel
     * path name plus FILE_TYPE. It is static, so every adapter instance shares one value.
     */
    public static String songPath = "";
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Counts taps toward the next ad. A byte is enough because the counter goes back to 0 as soon
     * as it reaches KEY_SONG_ADAPTER.
     */
    byte adCount;

    /**
     * The context must be an Activity, because the click handler casts it to Activity to show ads.
     */
    public SongAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;

    }


    @Override
    public HolidayHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HolidayHolder(this.layoutInflater.inflate(R.layout.recyview_design, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HolidayHolder holder, final int position) {
        // Each bind prepares a MediaPlayer for the duration and decodes the cover on the calling
        // thread.
        holder.setdata(position);
        // A new listener is set on every bind and captures the position this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            //RecyclerView hareket işlevleri halledildi.
            @Override
            public void onClick(View view) {

                adCount++;
                // With KEY_SONG_ADAPTER at 5, taps one to four only count up. The fifth tap
                // reaches 5, requests an ad and resets the counter, so an ad is requested on every
                // fifth tap.
                if (adCount >= MyConstants.KEY_SONG_ADAPTER) {
                    AdmobAds.ShowLoadedAds(context, (Activity) context, "oddlinemusic");
                    adCount = 0;
                }

                //İlk önce hali hazırda çalan melodinin serbest bırakılması.
                if (MusicPlayService.player != null) {
                    if (MusicPlayService.player.isPlaying()) {
                        MusicPlayService.player.stop();

                    }
                    // Release runs even when the player is not playing, so its native resources
                    // are freed before the service starts again.
                    MusicPlayService.player.release();

                }

                //dosyanın adını alma işlemi..
                songPath = DataModel.songPathName.get(position) + MyConstants.FILE_TYPE;
                //Servis sınıfındaki burada istenilen müzik çalma işlemi halledildi.
                MusicPlayService.RESUME_PATH = position;
                Intent musicPlayIntent = new Intent(context, MusicPlayService.class);
                // Stopping first ends any running instance, so the start below begins the service
                // anew with the songPath and RESUME_PATH set above.
                context.stopService(musicPlayIntent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // From Android O the service is started as a foreground service, which must
                    // call startForeground soon after starting.
                    ContextCompat.startForegroundService(context, musicPlayIntent);

                } else {
                    context.startService(musicPlayIntent);
                }
                // These static MainFragment views must already exist when a row is tapped.
                MainFragment.tvSongArtistPlayer.setText(DataModel.songArtist.get(position));
                MainFragment.tvTitleSongPlayer.setText(DataModel.songName.get(position));

                SetPlayerImage(position);


            }
        });
    }

    @Override
    public int getItemCount() {
        Log.i("TAGSIZE", String.valueOf(DataModel.songPathName.size()));
        // The count comes from songPathName alone, so every other DataModel list must be at least
        // this long.
        return DataModel.songPathName.size();
    }


    /**
     * Looks up the row's views once when the holder is created, so rebinding a recycled row does
     * not search the layout again.
     */
    class HolidayHolder extends RecyclerView.ViewHolder {
        CircularImageView img_circle;
        TextView tvSongArtist;
        TextView tvSongDuration;
        TextView tvTitleSong;

        public HolidayHolder(View view) {
            super(view);
            tvSongDuration = view.findViewById(R.id.tvSongDuration);
            tvSongArtist = view.findViewById(R.id.tvSongArtist);
            tvTitleSong = view.findViewById(R.id.tvTitleSong);
            img_circle = view.findViewById(R.id.img_circle);


        }

        public void setdata(int position) {

            tvTitleSong.setText(DataModel.songName.get(position));
            tvSongArtist.setText(DataModel.songArtist.get(position));
            // The duration is measured from the file itself on each bind, not stored in DataModel.
            tvSongDuration.setText(GetSongDuration(DataModel.songPathName.get(position) + MyConstants.FILE_TYPE));
            SetBitmapImage(position, img_circle);
        }

    }


    /**
     * Burada listede ki şarkının süresi alındı.
     *
     * @param path -- müziklerin bulunduğu yol- müzikler package içindeki assets klasörü içindeki song isimli klasörde bulunmaktadır.--Buraya sadece assets klasörü sonrası yazılarak müzik seçimi yapılır.
     */
    public String GetSongDuration(String path) {

        MediaPlayer mediaPlayer;

        AssetFileDescriptor afd = null;
        try {
            // The path is resolved under the "song" asset folder. openFd only works for assets
            // stored uncompressed in the package.
            afd = context.getAssets().openFd("song/" + path);
        } catch (IOException e) {
            Log.i("HATA", e.toString() + "\n" + path);
            e.printStackTrace();
        }


        mediaPlayer = new MediaPlayer();
        try {
            // The descriptor belongs to the whole package file, so the offset and length mark out
            // this song inside it. The descriptor can be closed once the data source is set.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare runs synchronously, so getDuration below returns the real length.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Minutes plus the seconds left over, zero-padded; 125000 ms gives "2:05".
        int totalDuration = mediaPlayer.getDuration();
        // The player is released right after reading the duration, so binding a row does not keep
        // a player alive.
        mediaPlayer.release();
        return String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(totalDuration),
                TimeUnit.MILLISECONDS.toSeconds(totalDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration)));
    }

    /**
     * @param position listede seçilen şarkının bulunduğu klasör sırasını çağırır.
     * @param img_circle the row's cover view
     */
    public void SetBitmapImage(int position, CircularImageView img_circle) {
        // Reads the cover named in songImagePathName from the "image" asset folder and decodes it
        // at full size. If reading fails, the stack trace is printed and a recycled row keeps the
        // previous row's image.
        try {

            //her bir resmin kaydedilme sırası dataModel içerisinden çekildi.
            InputStream ims = context.getAssets().open("image/" + DataModel.songImagePathName.get(position));

            // load image as Bitmap
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            // set image to ImageView
            img_circle.setImageBitmap(bitmap);
            ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Burada seçilen şarkının resmini player fragmentına atadık
     */
    private void SetPlayerImage(int position) {
        // Works like SetBitmapImage, but puts the cover in the shared MainFragment player view for
        // the tapped song.
        try {

            //her bir resmin kaydedilme sırası dataModel içerisinden çekildi.
            InputStream ims = context.getAssets().open("image/" + DataModel.songImagePathName.get(position));

            // load image as Bitmap
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            // set image to ImageView
            MainFragment.img_circle_player.setImageBitmap(bitmap);
            ims.close();
        } catch (IOException ex) {
            ex.printStackTrace();

        }
    }


}
