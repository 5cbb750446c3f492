package lunar.androidgames.framework;

/** Antarmuka Pixmap ini digunakan untuk mendefinisikan bahasa pemrogram agar dimengerti seprti ini format pixelnya, tinggi, dan lebar. 
 */

public interface Pixmap {
	 
    public int getWidth();
 
    public int getHeight();
 
    /**
     * Returns the Graphics.PixmapFormat the image is held in.
     */
    public Graphics.PixmapFormat getFormat();
 
    public void dispose();
}
