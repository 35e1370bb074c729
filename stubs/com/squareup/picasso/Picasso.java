// Stand-in for the Picasso image-loading library, with the members the app calls. A request shows its
// placeholder first, then the file or web picture decoded down to about the size asked for, or
// the error drawable when it can't be had. A web picture is fetched off the UI thread and shown
// on it, unless the view has been handed a newer request meanwhile (a recycled grid tile).
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class Picasso {
    private static Picasso instance;
    private static final Map<ImageView, RequestCreator> latest = new WeakHashMap<>();

    private Picasso() {
    }

    public static synchronized Picasso with(Context context) {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    /** Starts a request for a file. */
    public RequestCreator load(File file) {
        return new RequestCreator(file, null);
    }

    /** Starts a request for a web address. */
    public RequestCreator load(String url) {
        return new RequestCreator(null, url);
    }

    public static class RequestCreator {
        private final File file;
        private final String url;
        private int width;
        private int height;
        private int placeholderRes;
        private int errorRes;

        RequestCreator(File file, String url) {
            this.file = file;
            this.url = url;
        }

        /** Size to decode down to. */
        public RequestCreator resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Placeholder drawable. */
        public RequestCreator placeholder(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        /** Error drawable. */
        public RequestCreator error(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        /** Loads into the view. */
        public void into(ImageView view) {
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            }
            if (url == null) {
                show(view, decode(null));
                return;
            }
            latest.put(view, this);
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = decode(in.readAllBytes());
                } catch (Exception e) {
                    bitmap = null;
                }
                Bitmap loaded = bitmap;
                main.post(() -> {
                    if (latest.get(view) == this) {
                        latest.remove(view);
                        show(view, loaded);
                    }
                });
            }).start();
        }

        private void show(ImageView view, Bitmap bitmap) {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else if (errorRes != 0) {
                view.setImageResource(errorRes);
            }
        }

        /** Decodes the fetched bytes, or the file when there are none. */
        private Bitmap decode(byte[] data) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(data, options);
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
            return decode(data, options);
        }

        private Bitmap decode(byte[] data, BitmapFactory.Options options) {
            return data == null ? BitmapFactory.decodeFile(file.getPath(), options)
                    : BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
    }
}
