package com.zaldatia.offlinemusicasmp3.Model;

import java.util.Arrays;
import java.util.List;

/**
 * The songs bundled in the assets: the lists are indexed by the same position, so they keep
 * equal length and order. songPathName is the file under assets/song/ without ".mp3",
 * songImagePathName the cover under assets/image/.
 */
public class DataModel {
    /**
     * Arrays.asList gives fixed-size lists, so add or remove throws UnsupportedOperationException;
     * songs can be changed only here, in all four lists at once.
     */
    public static List<String> songName = Arrays.asList("Morning Light", "River Song", "Long Road Home");
    public static List<String> songArtist = Arrays.asList("Ada Reyes", "The Pebbles", "Mira Stone");
    public static List<String> songPathName = Arrays.asList("morning_light", "river_song", "long_road_home");
    public static List<String> songImagePathName = Arrays.asList("morning_light.png", "river_song.png", "long_road_home.png");
}
