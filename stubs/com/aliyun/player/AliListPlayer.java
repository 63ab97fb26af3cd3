// Stand-in for the Aliyun player SDK's AliListPlayer (not served): the list player the app plays courses with.
package com.aliyun.player;

public interface AliListPlayer extends AliPlayer {
}
