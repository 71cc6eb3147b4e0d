/*
 * Turns GestureDetector callbacks into a click or a swipe in one of four directions for a
 * SwipeListener. A confirmed single tap becomes a click. A fling is classed by the angle from its
 * first event to its last, and the matching listener method is called. The listener may be null or
 * replaced at any time, and a null listener receives nothing.
 */
package launcher.mcpe.manager.helpers;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {

    private static final String logTag = SwipeDetector.class.getSimpleName();
    private SwipeListener listener;

    public SwipeDetector(SwipeListener listener){
        this.listener = listener;
    }

    enum GestureType {
        CLICK,
        SWIPE_TOP,
        SWIPE_LEFT,
        SWIPE_RIGHT,
        SWIPE_DOWN
    }

    private void dispatchGesture(GestureType gesture) {
        if (listener != null) {
            switch (gesture) {
                case CLICK: listener.onClick();
                    break;
                case SWIPE_TOP: listener.onSwipeTop();
                    break;
                case SWIPE_LEFT: listener.onSwipeLeft();
                    break;
                case SWIPE_RIGHT: listener.onSwipeRight();
                    break;
                case SWIPE_DOWN: listener.onSwipeDown();
                    break;
            }
        }
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        dispatchGesture(GestureType.CLICK);
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean result = true;
        // Velocity is ignored; only the start and end positions decide the direction.
        int direction = detectDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY());
        switch (direction) {
            case 1: dispatchGesture(GestureType.SWIPE_TOP);
                break;
            case 2: dispatchGesture(GestureType.SWIPE_LEFT);
                break;
            case 3: dispatchGesture(GestureType.SWIPE_DOWN);
                break;
            case 4: dispatchGesture(GestureType.SWIPE_RIGHT);
                break;
            // Reached only when detectDirection returns 0; returning false reports the fling as
            // not handled.
            default:
                result = false;
        }
        return result;
    }

    private int detectDirection(float startX, float startY, float endX, float endY) {

        int result = 0;

        // Screen y grows downward, so startY minus endY makes upward positive, and atan2 gives
        // degrees from -180 to 180 with 0 pointing right. For example, a move from (100,200) to
        // (100,100) gives atan2(100, 0), which is 90 degrees, so a swipe up.
        double angle = Math.toDegrees(Math.atan2(startY - endY, endX - startX));

        // Each direction covers a 90 degree sector around an axis, and the test order settles the
        // diagonals: exactly 135 is top, 45 and -45 are right, and -135 is down.
        if (angle > 45 && angle <= 135) {
                result = 1;
        } else if (angle >= 135 && angle <= 180 || angle < -135 && angle >= -180) {
                result = 2;
        } else if (angle < -45 && angle >= -135) {
                result = 3;
        } else if (angle >= -45 && angle <= 45) {
                result = 4;
        }

        return result;
    }

    public interface SwipeListener {
        void onClick();
        void onSwipeTop();
        void onSwipeLeft();
        void onSwipeRight();
        void onSwipeDown();
    }

}
