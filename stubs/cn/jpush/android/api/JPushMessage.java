// Stand-in for JPush's JPushMessage (JPush SDK, not served): tag and alias results never arrive without the push service.
package cn.jpush.android.api;

public class JPushMessage {
}
