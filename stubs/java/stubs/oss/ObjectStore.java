// Stand-in for the cloud object store (Aliyun OSS) the app uploads pictures and videos to, which
// can't be reached here: an object is "uploaded" by copying the file into the app's files dir.
package stubs.oss;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Local object store: put() copies a file to files/oss/&lt;objectKey&gt; and returns its file:// url.
 */
public class ObjectStore {

    /** Stores the file under the object key and returns the object's url. */
    public static String put(Context context, File file, String objectKey) throws IOException {
        File target = new File(new File(context.getFilesDir(), "oss"), objectKey);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return Uri.fromFile(target).toString();
    }
}
