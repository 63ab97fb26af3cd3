/*
 * Lets the user drag the player container inside the drag view. On release, it slides the
 * container to the side its left edge is nearer, leaving edgeMargin pixels outside the view. The
 * drag view's dragStartX and dragStartY fields are written on touch down and again after each
 * move, so each move applies only the change since the previous event. The slide at the end runs
 * through DragPlayView.animateValue.
 */
package app.video.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rallarex.todolist.widget.alivideo.DragPlayView;

public class DragTouchListener implements View.OnTouchListener {
    public final DragPlayView dragView;

    public DragTouchListener(DragPlayView dragView) {
        this.dragView = dragView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Codes 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE. Any other
        // action changes nothing but is still consumed.
        switch (event.getAction()) {
            case 0:
                dragView.dragStartX = (int) event.getRawX();
                dragView.dragStartY = (int) event.getRawY();
                break;
            case 1:
                int availableWidth = dragView.getWidth() - dragView.playerContainer.getWidth();
                // centerLeft is the left position that would center the container. For example, a
                // view 1000 wide holding a container 400 wide gives availableWidth 600 and
                // centerLeft 300.
                int centerLeft = availableWidth / 2;
                if (dragView.playerContainer.getLeft() < centerLeft) {
                    int startTranslate = dragView.playerContainer.getLeft();
                    int endTranslate = -dragView.edgeMargin;
                    // The time grows with the distance left to travel. With edgeMargin 20, left
                    // 100 and centerLeft 300, the time is (20 + 100) * 500 / 320 = 187. A
                    // container exactly at centerLeft would get 500.
                    int time = ((dragView.edgeMargin + startTranslate) * 500) / (centerLeft + dragView.edgeMargin);
                    DragPlayView.animateValue(dragView, dragView.playerContainer, dragView.playerContainer.getLeft(), endTranslate, time);
                } else {
                    // This is the distance from the right edge to its target of edgeMargin past
                    // the view's right side. With width 1000, margin 20 and right 900, it is 120,
                    // which gives a time of 120 * 500 / 320 = 187.
                    int startTranslate = dragView.getWidth() + dragView.edgeMargin - dragView.playerContainer.getRight();
                    int endTranslate = dragView.getWidth() - dragView.playerContainer.getWidth() + dragView.edgeMargin;
                    int time = (startTranslate * 500) / (centerLeft + dragView.edgeMargin);
                    DragPlayView.animateValue(dragView, dragView.playerContainer, dragView.playerContainer.getLeft(), endTranslate, time);
                }
                break;
            case 2:
                // The current layout bounds are clamped before the move's offset is added.
                // Vertically the container stays within the view's height; horizontally it may
                // hang out by edgeMargin on either side.
                int top = dragView.playerContainer.getTop();
                int left = dragView.playerContainer.getLeft();
                int bottom = dragView.playerContainer.getBottom();
                int right = dragView.playerContainer.getRight();
                int offX = (int) (event.getRawX() - dragView.dragStartX);
                int offY = (int) (event.getRawY() - dragView.dragStartY);
                int maxHeight = dragView.getHeight();
                int maxWidth = dragView.getWidth();
                if (top < 0) {
                    top = 0;
                    bottom = dragView.playerContainer.getHeight();
                }
                if (bottom > maxHeight) {
                    bottom = maxHeight;
                    top = maxHeight - dragView.playerContainer.getHeight();
                }
                if (left < -dragView.edgeMargin) {
                    left = -dragView.edgeMargin;
                    right = dragView.playerContainer.getWidth() - dragView.edgeMargin;
                }
                if (right > maxWidth + dragView.edgeMargin) {
                    right = maxWidth + dragView.edgeMargin;
                    left = maxWidth - dragView.playerContainer.getWidth() + dragView.edgeMargin;
                }

                // The container is moved by calling layout directly, so its position lives in its
                // layout bounds and not in a translation.
                dragView.playerContainer.layout(left + offX, top + offY, right + offX, bottom + offY);
                // Resetting the start point here makes the next move apply only its own change in
                // position.
                dragView.dragStartX = (int) event.getRawX();
                dragView.dragStartY = (int) event.getRawY();
                break;
        }
        // Returning true for every event keeps the listener receiving the later move and up events
        // of the same gesture.
        return true;
    }
}
