// Stand-in for the Aliyun player SDK's ErrorInfo (not served): the stand-in player reports no errors.
package com.aliyun.player.bean;

public class ErrorInfo {
}
