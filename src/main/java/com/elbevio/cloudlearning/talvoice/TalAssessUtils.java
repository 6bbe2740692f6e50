/*
 * One static helper that stages asset files on disk.
 */
package com.elbevio.cloudlearning.talvoice;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TalAssessUtils {

    /**
     * Copies the given files of an asset folder into the same folder under the app's files dir, where the
     * engine reads its model, and returns that folder's path.
     */
    public static String getFilePath(Context context, String[] files, String assetDir) throws IOException {
        File dir = new File(context.getFilesDir(), assetDir);
        dir.mkdirs();
        byte[] buffer = new byte[8192];
        for (String name : files) {
            // Each target is truncated and rewritten on every call; both streams close even when
            // copying throws, and that exception ends the loop with earlier files left copied.
            try (InputStream in = context.getAssets().open(assetDir + File.separator + name);
                 OutputStream out = new FileOutputStream(new File(dir, name))) {
                int n;
                // E.g. a 20000-byte file is copied as 8192, 8192 and 3616 bytes before read
                // returns -1.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return dir.getAbsolutePath();
    }
}
