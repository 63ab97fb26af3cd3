// Stand-in for JPush's CustomMessage (JPush SDK, not served): the custom message with its extras JSON.
package cn.jpush.android.api;

public class CustomMessage {

    public String extra;
}
