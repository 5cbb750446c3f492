/*
 * Answers every Input query by delegating to a SingleTouchHandler. That handler registers itself
 * as the view's touch listener and converts view coordinates with the given scale factors. Only
 * one pointer is tracked, so pointer 0 is the only one ever reported as down.
 */
package lunar.androidgames.framework.impl;

import android.view.View;

import java.util.List;

import lunar.androidgames.framework.Input;

/**
 * Input read from the touches on the render view.
 */
public class AndroidInput implements Input {
    final TouchHandler touchHandler;

    public AndroidInput(View view, float scaleX, float scaleY) {
        touchHandler = new SingleTouchHandler(view, scaleX, scaleY);
    }

    public boolean isTouchDown(int pointer) {
        return touchHandler.isTouchDown(pointer);
    }

    public int getTouchX(int pointer) {
        return touchHandler.getTouchX(pointer);
    }

    public int getTouchY(int pointer) {
        return touchHandler.getTouchY(pointer);
    }

    public List<TouchEvent> getTouchEvents() {
        return touchHandler.getTouchEvents();
    }
}
