/*
 * Installed on the player by CoursePlayerManager.initPlayer; it keeps nothing from the manager,
 * and onError takes no action.
 */
package app.course.player;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;

public class PlayerErrorListener implements IPlayer.OnErrorListener {
    public PlayerErrorListener(CoursePlayerManager manager){
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
    }
}
