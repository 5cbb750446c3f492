package lunar.highspeed.racing.game;

import lunar.androidgames.framework.Graphics;
import lunar.androidgames.framework.Graphics.PixmapFormat;
import lunar.androidgames.framework.Music;
import lunar.androidgames.framework.Pixmap;
import lunar.androidgames.framework.Screen;
import lunar.androidgames.framework.Sound;

/**
 * One timed lap. While the screen is touched the car speeds up to its top speed; untouched it
 * slows down. The lap time is the game time until the lap's length is covered.
 */
public class RaceScreen extends Screen {
	public static final float LAP_METERS = 800;
	/** Gained per second while touched, lost per second while not, in m/s. */
	public static final float ACCELERATION = 30;
	static final int ROAD_X = 60, ROAD_WIDTH = 200, MARK_GAP = 80, PIXELS_PER_METER = 10;

	final SuperJumper superJumper;
	final int story;
	final float topSpeed;
	final Pixmap car;
	final Music engine;
	final Sound finish;
	float speed, distance, time;
	boolean finished;

	public RaceScreen(SuperJumper game, int story, int topSpeedKmh) {
		super(game);
		this.superJumper = game;
		this.story = story;
		this.topSpeed = topSpeedKmh / 3.6f;
		car = game.getGraphics().newPixmap("car.png", PixmapFormat.ARGB4444);
		engine = game.getAudio().newMusic("engine.wav");
		finish = game.getAudio().newSound("finish.wav");
	}

	@Override
	public void update(float deltaTime) {
		game.getInput().getTouchEvents();
		if (finished)
			return;
		time += deltaTime;
		if (game.getInput().isTouchDown(0))
			speed = Math.min(speed + ACCELERATION * deltaTime, topSpeed);
		else
			speed = Math.max(speed - ACCELERATION * deltaTime, 0);
		distance += speed * deltaTime;
		if (distance >= LAP_METERS) {
			finished = true;
			// the moment within this frame when the line was crossed
			time -= (distance - LAP_METERS) / speed;
			engine.stop();
			finish.play(1);
			superJumper.lapFinished(story, time);
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(0xff2e7d32);
		g.drawRect(ROAD_X, 0, ROAD_WIDTH, g.getHeight(), 0xff505050);
		int centre = ROAD_X + ROAD_WIDTH / 2;
		int offset = (int) (distance * PIXELS_PER_METER) % MARK_GAP;
		for (int y = offset - MARK_GAP; y < g.getHeight(); y += MARK_GAP)
			g.drawLine(centre, y, centre, y + MARK_GAP / 2, 0xffffffff);
		g.drawPixmap(car, centre - car.getWidth() / 2, g.getHeight() - car.getHeight() - 40);
		g.drawRect(10, 10, g.getWidth() - 20, 8, 0xff202020);
		g.drawRect(10, 10, (int) ((g.getWidth() - 20) * Math.min(distance / LAP_METERS, 1)), 8,
				0xffffd600);
	}

	@Override
	public void pause() {
		engine.pause();
	}

	@Override
	public void resume() {
		if (!finished) {
			engine.setLooping(true);
			engine.play();
		}
	}

	@Override
	public void dispose() {
		engine.dispose();
		car.dispose();
	}
}
