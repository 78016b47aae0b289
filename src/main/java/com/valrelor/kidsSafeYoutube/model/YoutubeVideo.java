/*
 * Holds one search result's fields fixed at construction, with check the only field that can
 * change afterwards, through setCheck.
 */
package com.valrelor.kidsSafeYoutube.model;

/**
 * One search result; check is set while the user has it ticked.
 */
public class YoutubeVideo {

    private String videoId;
    private String channelTitle;
    private String videoTitle;
    private String videoDescription;
    private String thumbnail;
    /**
     * The value passed to the constructor sets the starting tick, and setCheck toggles it in place
     * so a list of results need not be rebuilt.
     */
    private boolean check;

    public YoutubeVideo(String videoId, String channelTitle, String videoTitle, String videoDescription, String thumbnail, boolean check) {
        this.videoId = videoId;
        this.channelTitle = channelTitle;
        this.videoTitle = videoTitle;
        this.videoDescription = videoDescription;
        this.thumbnail = thumbnail;
        this.check = check;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
