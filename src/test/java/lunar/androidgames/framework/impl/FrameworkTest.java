/*
 * Runs SuperJumper under Robolectric and checks each Android framework class through the game's
 * own objects. The tests cover screen switching and the render loop, music states, sound volume,
 * file and asset streams, drawing into the frame buffer, and touch scaling. Before each test,
 * createGame takes the activity only through onCreate, so the services exist but the render thread
 * has not started. A test that needs the loop drives the controller further itself.
 */
package lunar.androidgames.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import lunar.androidgames.framework.Game;
import lunar.androidgames.framework.Graphics.PixmapFormat;
import lunar.androidgames.framework.Input.TouchEvent;
import lunar.androidgames.framework.Music;
import lunar.androidgames.framework.Pixmap;
import lunar.androidgames.framework.Screen;
import lunar.highspeed.racing.game.SuperJumper;

/** The Android implementation of the game framework, as SuperJumper builds it. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
	ActivityController<SuperJumper> controller;
	SuperJumper game;

	@Before
	public void createGame() {
		// Gives every data source empty media info so the shadow MediaPlayer can prepare the music
		// that onCreate's start screen and the music test open.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(SuperJumper.class).create();
		game = controller.get();
	}

	/** Writes down each call the Game makes on it. */
	static class RecordingScreen extends Screen {
		final List<String> calls = new ArrayList<String>();
		/**
		 * Volatile because the render thread increments it while the test thread polls it.
		 */
		volatile int frames;

		RecordingScreen(Game game) {
			super(game);
		}

		public void update(float deltaTime) {
			// setScreen passes a zero delta, so "update" marks that call, while loop frames with a
			// measured delta are only counted.
			if (deltaTime == 0)
				calls.add("update");
			frames++;
		}

		public void present(float deltaTime) {
		}

		public void pause() {
			calls.add("pause");
		}

		public void resume() {
			calls.add("resume");
		}

		public void dispose() {
			calls.add("dispose");
		}
	}

	@Test
	public void setScreenSwitchesAndTheLoopRunsItWhileResumed() throws InterruptedException {
		RecordingScreen first = new RecordingScreen(game);
		RecordingScreen second = new RecordingScreen(game);
		game.setScreen(first);
		game.setScreen(second);
		// first was resumed and updated by its own setScreen, then paused and disposed when second
		// replaced it.
		assertEquals(List.of("resume", "update", "pause", "dispose"), first.calls);
		assertEquals(List.of("resume", "update"), second.calls);
		assertSame(second, game.getCurrentScreen());

		// onResume resumes the screen and starts the render thread.
		controller.start().resume();
		// Waits up to 500 polls of 10 ms, about 5 s, for ten frames.
		for (int i = 0; i < 500 && second.frames < 10; i++)
			Thread.sleep(10);
		assertTrue(second.frames >= 10);
		controller.pause();
		// pause has joined the render thread, so no frame can be counted after it.
		int frames = second.frames;
		Thread.sleep(50);
		assertEquals(frames, second.frames);
		// The screen's last call is the pause from onPause; the activity is not finishing, so the
		// screen is not disposed.
		assertEquals("pause", second.calls.get(second.calls.size() - 1));
	}

	@Test
	public void musicReportsItsStates() {
		Music music = game.getAudio().newMusic("engine.wav");
		music.setLooping(true);
		music.play();
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());
		music.pause();
		assertFalse(music.isPlaying());
		// Pausing keeps the player prepared, so it does not count as stopped.
		assertFalse(music.isStopped());
		music.stop();
		assertTrue(music.isStopped());
		// Playing after stop prepares the player again.
		music.play();
		assertTrue(music.isPlaying());
		assertFalse(music.isStopped());
	}

	@Test
	public void soundPlaysAtTheVolumeGiven() {
		AndroidAudio audio = (AndroidAudio) game.getAudio();
		audio.newSound("finish.wav").play(0.4f);
		List<ShadowSoundPool.Playback> played =
				ReflectionHelpers.getField(shadowOf(audio.soundPool), "playedSounds");
		assertEquals(0.4f, played.get(0).leftVolume, 0);
		assertEquals(0.4f, played.get(0).rightVolume, 0);
	}

	@Test
	public void fileIOWritesAndReadsFilesAndReadsAssets() throws IOException {
		try (OutputStream out = game.getFileIO().writeFile("best.txt")) {
			out.write("19.9".getBytes());
		}
		try (InputStream in = game.getFileIO().readFile("best.txt")) {
			assertEquals("19.9", new String(in.readAllBytes()));
		}
		try (InputStream in = game.getFileIO().readAsset("car.png")) {
			// Reading the first byte shows that the asset stream opens.
			assertEquals(0x89, in.read());
		}
		try {
			// A file that was never written must raise an IOException.
			game.getFileIO().readFile("missing.txt");
			fail("a missing file is read");
		} catch (IOException expected) {
		}
	}

	/**
	 * Native graphics mode makes the canvas draw real pixels, so they can be read back from the
	 * frame buffer.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void graphicsDrawsIntoTheFrameBufferAndPixmapsKeepTheirFormat() {
		AndroidGraphics g = (AndroidGraphics) game.getGraphics();
		Pixmap car = g.newPixmap("car.png", PixmapFormat.RGB565);
		// The decoder kept the requested config, so the reported format matches it.
		assertEquals(PixmapFormat.RGB565, car.getFormat());
		assertEquals(PixmapFormat.ARGB8888, g.newPixmap("car.png", PixmapFormat.ARGB8888).getFormat());

		g.clear(Color.BLACK);
		g.drawRect(10, 10, 20, 20, Color.WHITE);
		g.drawLine(0, 100, 50, 100, Color.BLUE);
		g.drawPixmap(car, 100, 100);
		Bitmap frame = g.frameBuffer;
		// The rect covers 10 to 30 on each axis: (15, 15) lies inside it and (35, 35) shows the
		// black clear.
		assertEquals(Color.WHITE, frame.getPixel(15, 15));
		assertEquals(Color.BLACK, frame.getPixel(35, 35));
		assertTrue(Color.blue(frame.getPixel(25, 100)) > 100);
		// This pixel is five pixels into the car image, which is drawn unscaled at (100, 100).
		assertTrue(Color.red(frame.getPixel(105, 105)) > 200);
	}

	@Test
	public void touchesArriveInFrameBufferCoordinates() {
		DisplayMetrics display = game.getResources().getDisplayMetrics();
		long now = SystemClock.uptimeMillis();
		((AndroidGame) game).renderView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				display.widthPixels / 2f, display.heightPixels / 2f, 0));
		assertTrue(game.getInput().isTouchDown(0));
		TouchEvent down = game.getInput().getTouchEvents().get(0);
		assertEquals(TouchEvent.TOUCH_DOWN, down.type);
		// Half the display, scaled by 320 / widthPixels and 480 / heightPixels, gives half the
		// frame buffer: 160 and 240.
		assertEquals(160, down.x);
		assertEquals(240, down.y);
		((AndroidGame) game).renderView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
				0, 0, 0));
		assertFalse(game.getInput().isTouchDown(0));
		// The earlier getTouchEvents drained the buffer, so the up event is again at index 0.
		assertEquals(TouchEvent.TOUCH_UP, game.getInput().getTouchEvents().get(0).type);
	}
}
