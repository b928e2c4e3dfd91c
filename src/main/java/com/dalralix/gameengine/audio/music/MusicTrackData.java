/*
 * Holds one playlist row's file path, title, artist and album-art URI string, plus an optional
 * bookmark; the queuer builds one of these for each track it schedules.
 */
package com.dalralix.gameengine.audio.music;

public class MusicTrackData {

    private final String mPath;
    private final String mArtistName;
    private final String mTrackName;
    private final String mAlbumArtPath;


    /**
     * Boxed so it stays null until setBookmark is called, which means getBookmark can return null.
     */
    private Integer mBookmark;


    public MusicTrackData(String songPath, String artistName, String trackName, String albumArtPath) {
        mPath = songPath;
        mArtistName = artistName;
        mTrackName = trackName;
        mAlbumArtPath = albumArtPath;
    }

    public String getPath() {
        return mPath;
    }

    public String getArtistName() {
        return mArtistName;
    }

    public String getTrackName() {
        return mTrackName;
    }

    public String getAlbumArtPath() {
        return mAlbumArtPath;
    }

    public void setBookmark(int bookmark) {
        mBookmark = bookmark;
    }

    public Integer getBookmark() {
        return mBookmark;
    }

    @Override
    public String toString() {
        // The queuer puts this text into each track event's name and into its error log lines.
        return "< " + mTrackName + " @ " + mPath + " >";
    }
}
