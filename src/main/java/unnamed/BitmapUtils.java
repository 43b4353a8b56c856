/*
 * Thin wrapper over BitmapFactory; it gives null when the resource cannot be decoded as a bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a raster drawable resource into a Bitmap.
 */
public class BitmapUtils {
    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
