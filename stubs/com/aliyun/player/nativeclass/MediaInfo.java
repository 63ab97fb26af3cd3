// Stand-in for the Aliyun player SDK's MediaInfo (not served): the prepared media's title and duration; the stand-in has no media, so both are empty.
package com.aliyun.player.nativeclass;

public class MediaInfo {

    private String title;
    private int duration;

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
