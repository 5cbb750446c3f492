/*
 * Pairs a decoded Bitmap with the format that AndroidGraphics detected for it, and AndroidGraphics
 * draws the package-private bitmap. dispose recycles the bitmap, after which it must not be drawn.
 */
package lunar.androidgames.framework.impl;

import android.graphics.Bitmap;

import lunar.androidgames.framework.Graphics.PixmapFormat;
import lunar.androidgames.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    final Bitmap bitmap;
    final PixmapFormat format;

    public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public PixmapFormat getFormat() {
        return format;
    }

    public void dispose() {
        bitmap.recycle();
    }
}
