/*
 * Holds one downloaded track's play URL.
 */
package com.pelmevex.android.music.model;

public class MusicDownModel {

    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
