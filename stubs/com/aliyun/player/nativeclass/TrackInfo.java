// Stand-in for the Aliyun player SDK's TrackInfo (not served): a track's VOD definition; the stand-in player has no tracks.
package com.aliyun.player.nativeclass;

public class TrackInfo {

    private String vodDefinition;

    public String getVodDefinition() {
        return vodDefinition;
    }
}
