package com.rz.rz_rrz.utils;

import java.io.File;

/**
 * Deletes cached files.
 */
public class DataCleanManager {

    /** Deletes the files directly inside the directory; a missing directory is left alone. */
    public static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File item : files) {
                    // Only the entries directly inside are deleted. A subdirectory is removed only
                    // when it is empty, and delete results are ignored.
                    item.delete();
                }
            }
        }
    }
}
