/*
 * Bitmap helpers that load an image from a file path or app resources, either stretching it to a
 * square thumbnail or downsampling it during decode to roughly a requested size.
 */
package rs.torsalix.corelibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

import rs.torsalix.corelibrary.Init;

public class BitmapUtils {
    /**
     * Returns whatever bitmap was assigned before any exception, which is logged and swallowed:
     * null if opening or decoding fails, because createScaledBitmap on a null bitmap throws.
     */
    static public Bitmap convert2ThumbNail(String filePath, int size) {
        Bitmap bitmap = null;
        try {
            FileInputStream in = new FileInputStream(filePath);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            // Stretches to size by size without keeping the aspect ratio, and without filtering.
            bitmap = Bitmap.createScaledBitmap(bitmap, size, size, false);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        }
        catch(Exception e) {
            Log.e(Init.TAG, "convert2ThumbNail: " + e.getMessage());
        }
        return bitmap;
    }

    static public Bitmap resize(int newWidth, int newHeight, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // The first pass reads only the dimensions into options; no pixels are decoded and the
        // returned bitmap is null.
        options.inJustDecodeBounds = true;
        Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath, options);

        int sourceWidth = options.outWidth;
        int sourceHeight = options.outHeight;
        // Integer division, so newWidth and newHeight must be nonzero. Example: a 4000x3000 source
        // asked for 800x800 gives factors 5 and 3, so sample size 3 decodes about 1333x1000.
        int widthFactor = sourceWidth / newWidth;
        int heightFactor = sourceHeight / newHeight;
        int calculatedScale = Math.min(widthFactor, heightFactor);
        final int sampleSize = Math.max(1, calculatedScale); // can't go less than one!

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        sourceBitmap = BitmapFactory.decodeFile(filePath, options);

        return sourceBitmap;
    }

    static public Bitmap convertFromResources(Context context, int resourcesId) {
        return BitmapFactory.decodeResource(context.getResources(), resourcesId);
    }
}
