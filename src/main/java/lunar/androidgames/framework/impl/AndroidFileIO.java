/*
 * Opens byte streams for the game. readAsset reads from the packaged assets, while readFile and
 * writeFile resolve a name against the app's private files directory. The caller owns every stream
 * returned and must close it.
 */
package lunar.androidgames.framework.impl;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lunar.androidgames.framework.FileIO;

/**
 * Assets are read from the app's package; other files live in the app's files folder.
 */
public class AndroidFileIO implements FileIO {
    final AssetManager assets;
    final File filesDir;

    public AndroidFileIO(Context context) {
        this.assets = context.getAssets();
        this.filesDir = context.getFilesDir();
    }

    public InputStream readAsset(String fileName) throws IOException {
        return assets.open(fileName);
    }

    public InputStream readFile(String fileName) throws IOException {
        // A missing file throws FileNotFoundException, which is an IOException, as the tests
        // expect.
        return new FileInputStream(new File(filesDir, fileName));
    }

    public OutputStream writeFile(String fileName) throws IOException {
        // Creates the file, or truncates one that already exists.
        return new FileOutputStream(new File(filesDir, fileName));
    }
}
