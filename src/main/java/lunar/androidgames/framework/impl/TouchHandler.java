/*
 * Touch listener for a View that also answers, per pointer index, whether that pointer is down and
 * at which x and y, and returns the gathered TouchEvents.
 */
package lunar.androidgames.framework.impl;

import android.view.View;

import java.util.List;

import lunar.androidgames.framework.Input;

public interface TouchHandler extends View.OnTouchListener {
    public boolean isTouchDown(int pointer);
 
    public int getTouchX(int pointer);
 
    public int getTouchY(int pointer);
 
    public List<Input.TouchEvent> getTouchEvents();
 
}
