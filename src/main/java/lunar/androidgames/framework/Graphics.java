/*
 * Drawing interface that loads pixmaps from named files in one of three pixel layouts. It clears
 * the surface and draws pixels, lines, rectangles and whole or partial pixmaps, with colors passed
 * as int values, onto a surface with a set width and height.
 */
package lunar.androidgames.framework;

public interface Graphics {
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565   //format warna
    }
 
    public Pixmap newPixmap(String fileName, PixmapFormat format);  
 
    public void clear(int color); 
 
    public void drawPixel(int x, int y, int color); // sumbu x,y
 
    public void drawLine(int x, int y, int x2, int y2, int color); 
 
    public void drawRect(int x, int y, int width, int height, int color);  //bidang kotak
 
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight);
    
    public void drawPixmap(Pixmap pixmap, int x, int y);
 
    public int getWidth();
 
    public int getHeight();
}
