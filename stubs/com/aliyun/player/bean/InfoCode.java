// Stand-in for the Aliyun player SDK's InfoCode (not served): the kinds of player info the app reads.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    BufferedPosition,
    CurrentPosition
}
