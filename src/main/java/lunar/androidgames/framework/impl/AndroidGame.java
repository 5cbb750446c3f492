/*
 * Builds the game's services in onCreate and ties the current Screen to the activity lifecycle.
 * Graphics draws into a shared 320x480 frame buffer that the render view scales onto the display,
 * and input scales touches back by the same ratios. The render thread reads the current screen
 * every frame. For that reason onPause stops the thread before pausing the screen, and setScreen
 * finishes the hand-over from the old screen to the new one before exposing the new one.
 */
package lunar.androidgames.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import lunar.androidgames.framework.Audio;
import lunar.androidgames.framework.FileIO;
import lunar.androidgames.framework.Game;
import lunar.androidgames.framework.Graphics;
import lunar.androidgames.framework.Input;
import lunar.androidgames.framework.Screen;

/**
 * The Activity a game runs in. It draws into a fixed-size frame buffer that the render view scales
 * to the screen; touches are scaled back to frame-buffer coordinates.
 */
public abstract class AndroidGame extends Activity implements Game {
    public static final int FRAME_BUFFER_WIDTH = 320;
    public static final int FRAME_BUFFER_HEIGHT = 480;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT,
                Bitmap.Config.RGB_565);
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Frame-buffer pixels per display pixel: a 640x960 display gives 0.5 on each axis, so a
        // touch at x 320 maps to x 160.
        float scaleX = (float) FRAME_BUFFER_WIDTH / display.widthPixels;
        float scaleY = (float) FRAME_BUFFER_HEIGHT / display.heightPixels;

        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, scaleX, scaleY);
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen resumes before the render thread starts calling its update.
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Joining the render thread first means the screen is never paused while a frame is still
        // updating it.
        renderView.pause();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    public Input getInput() {
        return input;
    }

    public FileIO getFileIO() {
        return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }

    public void setScreen(Screen screen) {
        // Order matters: the old screen is paused and disposed, then the new one is resumed and
        // run once with a zero delta before the render thread can see it.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }
}
