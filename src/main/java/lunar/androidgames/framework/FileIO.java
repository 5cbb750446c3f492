package lunar.androidgames.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets are read-only; separate files can be read or written. Every call may throw IOException.
 */
public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;

    public InputStream readFile(String fileName) throws IOException;  // Panggil function diatas kalau mau open file dari asset

    public OutputStream writeFile(String fileName)  //karena output kalau kita mau tulis
            throws IOException;
}
