package lunar.androidgames.framework;

/**
 * Playback state is read back through isPlaying, isStopped and isLooping after play, pause or
 * stop.
 */
public interface Music {
 
	public void play();  // Ini fungsi yang kudu dipanggil untuk memutar musik
 
    public void stop();  // untuk stop musiknya, boleh diganti pause
 
    public void pause();  // pause musik
 
    public void setLooping(boolean looping);  //ubah lingkar musiknya
 
    public void setVolume(float volume);  // ubah volume musik
 
    public boolean isPlaying(); 
 
    public boolean isStopped(); 
 
    public boolean isLooping();
 
    public void dispose();
}
