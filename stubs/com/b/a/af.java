// Stand-in for the image-loading library under its shrunk name "af". A request shows its
// placeholder first, then the file decoded down to about the size asked for, or the error
// drawable when the file can't be decoded.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class af {
    private static af instance;

    private af() {
    }

    public static synchronized af a(Context context) {
        if (instance == null) {
            instance = new af();
        }
        return instance;
    }

    /** Starts a request for a file. */
    public Request a(File file) {
        return new Request(file);
    }

    public static class Request {
        private final File file;
        private int width;
        private int height;
        private int placeholderRes;
        private int errorRes;

        Request(File file) {
            this.file = file;
        }

        /** Size to decode down to. */
        public Request a(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Placeholder drawable. */
        public Request a(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        /** Error drawable. */
        public Request b(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        /** Loads into the view. */
        public void a(ImageView view) {
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            }
            Bitmap bitmap = decode();
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else if (errorRes != 0) {
                view.setImageResource(errorRes);
            }
        }

        private Bitmap decode() {
            String path = file.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            while (width > 0 && height > 0
                    && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
