package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.*;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.*;

/** Stand-in for B4A's File: the APK's assets (read with AssetManager) and the app's files folder. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }

    public static String getDirInternal() { return BA.activity.getFilesDir().toString(); }

    /**
     * With DirAssets this checks a relative file path, unlike B4A's File.Exists, which looks in
     * the APK's assets.
     */
    public static boolean Exists(String dir, String fileName) { return new java.io.File(dir, fileName).exists(); }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return dir.equals(ASSETS) ? BA.activity.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
        try (InputStream in = OpenInput(dir1, fileName1)) {
            Files.copy(in, Paths.get(dir2, fileName2), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] buffer, int start, int length) throws IOException { getObject().write(buffer, start, length); }
    }
}
