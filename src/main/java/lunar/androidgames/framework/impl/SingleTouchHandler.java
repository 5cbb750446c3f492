/*
 * Turns the view's touch callbacks into TouchEvents and keeps the latest touch state. The view
 * calls onTouch, which updates isTouched and the last scaled position and appends an event. The
 * game loop reads that state through the getters and drains the events with getTouchEvents. Every
 * access takes the object's lock, because the view callbacks and the render thread's loop run on
 * different threads.
 */
package lunar.androidgames.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lunar.androidgames.framework.Input.TouchEvent;

/**
 * Records one pointer's touches, scaled from view to frame-buffer coordinates. Events gather
 * until getTouchEvents hands them on.
 */
public class SingleTouchHandler implements TouchHandler {
    boolean isTouched;
    int touchX;
    int touchY;
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    final float scaleX;
    final float scaleY;

    public SingleTouchHandler(View view, float scaleX, float scaleY) {
        // From here on, the view delivers its touches to onTouch.
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public boolean onTouch(View v, MotionEvent event) {
        synchronized (this) {
            TouchEvent touchEvent = new TouchEvent();
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                isTouched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                isTouched = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchEvent.type = TouchEvent.TOUCH_UP;
                isTouched = false;
                break;
            }
            // The scaled value is truncated: with scaleX 0.5, a touch at x 321 gives 160. Up and
            // cancel events also update the stored position.
            touchEvent.x = touchX = (int) (event.getX() * scaleX);
            touchEvent.y = touchY = (int) (event.getY() * scaleY);
            touchEventsBuffer.add(touchEvent);
            // Consuming the event keeps the view sending the rest of the gesture's move and up
            // events.
            return true;
        }
    }

    public boolean isTouchDown(int pointer) {
        synchronized (this) {
            // Only pointer 0 can be down.
            return pointer == 0 && isTouched;
        }
    }

    public int getTouchX(int pointer) {
        synchronized (this) {
            // The pointer argument is not used, and the last recorded position is returned even
            // after the touch has ended.
            return touchX;
        }
    }

    public int getTouchY(int pointer) {
        synchronized (this) {
            return touchY;
        }
    }

    public List<TouchEvent> getTouchEvents() {
        synchronized (this) {
            List<TouchEvent> touchEvents = touchEventsBuffer;
            // Swapping in a fresh list gives the caller sole ownership of the returned one, which
            // is empty rather than null when nothing happened. Events gather without limit until
            // this is called.
            touchEventsBuffer = new ArrayList<TouchEvent>();
            return touchEvents;
        }
    }
}
