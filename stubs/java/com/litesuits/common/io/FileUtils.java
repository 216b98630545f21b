// Stand-in for LiteCommon's io.FileUtils (com.litesuits:common), which is not served: writes text files for real.
package com.litesuits.common.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** File helpers. */
public class FileUtils {

    /** Writes {@code data} as UTF-8 to {@code file}, appending when {@code append} is true; parent folders are made. */
    public static void write(File file, CharSequence data, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
            throw new IOException("Directory '" + parent + "' could not be created");
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            if (data != null) {
                out.write(data.toString());
            }
        }
    }
}
