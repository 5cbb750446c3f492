package lunar.androidgames.framework;

/**
 * Factory for the two audio kinds, each created from a file name.
 */
public interface Audio {  
    public Music newMusic(String filename);  // ini supaya kalo ingin coba musik atau suara kita bisa panggil function ini / mutar
    public Sound newSound(String filename);
 
}
