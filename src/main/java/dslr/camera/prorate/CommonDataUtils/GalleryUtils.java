package dslr.camera.prorate.CommonDataUtils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The photos the app saved (GalleryImages.saveBitmap): its own folder under the public Pictures
 * directory.
 */
public class GalleryUtils {
    static final String FOLDER = "DSLR Camera";

    static File getSavedImagesFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
    }

    /**
     * Absolute paths of the saved photos, newest first; empty when nothing was saved yet.
     */
    public static ArrayList<String> getSavedImages() {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = getSavedImagesFolder().listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
