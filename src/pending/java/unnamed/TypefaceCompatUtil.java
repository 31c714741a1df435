/*
 * Helpers for font data: creating a uniquely named temp file in the app cache, filling a file from
 * a stream, and mapping a content URI into memory read-only. Failures caught here are reported by
 * returning null or false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names include the process and thread ids, so concurrent callers start from different
        // names.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            // createNewFile returns false when the name already exists, so up to 100 counter
            // values are tried before giving up with null.
            File file = new File(cacheDir, TextConcat.concat(i, prefix));
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next candidate name
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed under StrictMode for this thread only until the finally block
        // restores the previous policy.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            // Opened without append, so existing contents are replaced. The input stream is left
            // open for the caller.
            output = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    // closing failures are ignored
                }
            }
            StrictMode.setThreadPolicy(policy);
        }
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Both the descriptor and the stream are closed on exit, and the returned mapping stays
        // valid after its channel is closed.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                // Maps the whole file from offset 0.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            // A failure to open or map is reported as null, the same as a missing descriptor.
            return null;
        }
    }
}
