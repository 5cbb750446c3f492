/*
 * Abstract base for game screens; it keeps the Game it was built with so each subclass can reach
 * input, files, graphics, audio and setScreen.
 */
package lunar.androidgames.framework;

public abstract class Screen {
	protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }
 
    public abstract void update(float deltaTime);
 
    public abstract void present(float deltaTime);
 
    public abstract void pause(); 
 
    public abstract void resume();
 
    public abstract void dispose(); 
}
