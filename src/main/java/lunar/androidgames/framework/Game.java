package lunar.androidgames.framework;

/**
 * Screens reach input, files, graphics and audio through this. setScreen and getCurrentScreen
 * track the active Screen.
 */
public interface Game {
 
	public Input getInput(); // dapatkan info dalam berbagai input

    public FileIO getFileIO(); //.. sama kaya diatas cuman bedanya ini dimaksudkan ke cek isi file (huruf)

    public Graphics getGraphics();  //: pembuatan objek grafis

    public Audio getAudio(); //: pembuatan objek suara

    public void setScreen(Screen screen);  //: set screen

    public Screen getCurrentScreen(); // apa yang sedang ditampilin di screen

    public Screen getStartScreen();
}
