// Stand-in for the Aliyun player SDK's AliPlayer (not served): a player that takes a VOD source.
package com.aliyun.player;

import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {

    // The app only clears this callback; the stand-in never calls it.
    interface OnVerifyTimeExpireCallback {
    }

    void setDataSource(VidAuth vidAuth);

    void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback);
}
