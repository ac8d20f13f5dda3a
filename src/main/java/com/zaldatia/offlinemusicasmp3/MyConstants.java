/*
 * Settings read by the other classes: ad unit ids, flags that gate AdMob banner and interstitial
 * requests, the file suffix that SongAdapter appends to asset names, and tap thresholds.
 */
package com.zaldatia.offlinemusicasmp3;

public class MyConstants {

    //admob สําหรับทดสอบ
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    
    public static int VERSION_CODE = 1;
    /**
     * Not final, so changing it at run time affects every later AdMob request.
     */
    public static Boolean SHOW_INTERSTITIAL = true;
    public static Boolean SHOW_BANNER = true;
    public static boolean ENABLED_ONESIGNAL = false;



    public static final String PRIVACY_POLICY = "https://sites.google.com/view/sampledeveloper/home";
    public static final String MAIL = "sampledeveloper@mail.example";
    public static final String MORE_APP_LINK = "https://play.google.com/store/apps/developer?id=SampleDeveloper";


    /**
     * Appended to each DataModel.songPathName entry to form an asset file name.
     */
    public static final String FILE_TYPE = ".mp3";

    public static final int KEY_EXIT = 2;
    /**
     * SongAdapter requests an ad on every fifth row tap.
     */
    public static final int KEY_SONG_ADAPTER = 5;

    
}
