/*
 * A sound played at a volume given on each call, and released by dispose.
 */
package lunar.androidgames.framework;

public interface Sound { 
    public void play(float volume); 
 
    public void dispose();
 
}
