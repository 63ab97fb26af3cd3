// Stand-in for JPush's CmdMessage (JPush SDK, not served): no commands arrive without the push service.
package cn.jpush.android.api;

public class CmdMessage {
}
