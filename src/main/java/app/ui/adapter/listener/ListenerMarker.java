package app.ui.adapter.listener;

/**
 * 监听标记类，无具体作用
 */
@SuppressWarnings("all")
public interface ListenerMarker {
}
