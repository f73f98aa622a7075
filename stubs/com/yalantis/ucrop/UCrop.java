// Stand-in for uCrop, lucksiege fork (io.github.lucksiege:ucrop v3), not served by Maven Central: only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The crop request of the picture picker. This stand-in has no crop screen: {@link #start} keeps
 * each picture whole, copies it to its output file and hands the result straight back to the
 * fragment's onActivityResult, in the form the picker reads (one picture: the output Uri; several:
 * a JSON array of outputs). GIF and WebP pictures stay uncropped (no output) when the options
 * forbid cropping them.
 */
public class UCrop {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    private static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    private static final String EXTRA_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    private static final String EXTRA_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    private static final String EXTRA_HEIGHT = EXTRA_PREFIX + ".ImageHeight";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Bundle options = new Bundle();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource != null ? dataSource : new ArrayList<String>();
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options.putAll(options.getOptionBundle());
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    public void start(Context context, final Fragment fragment, final int requestCode) {
        final Context appContext = context.getApplicationContext();
        // No crop activity is started, so the host activity never sees this request code. The copy
        // runs on a worker thread, and its result is posted to the main thread straight into the
        // fragment. If the fragment is no longer added when the post runs, the result is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Intent data = new Intent();
                int resultCode = Activity.RESULT_OK;
                try {
                    if (dataSource.size() > 1) {
                        JSONArray outputs = new JSONArray();
                        for (int i = 0; i < dataSource.size(); i++) {
                            String path = dataSource.get(i);
                            Uri in = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
                            Uri out = i == 0 ? destination : Uri.fromFile(outputFile(path, i));
                            JSONObject item = new JSONObject();
                            if (!skipped(path)) {
                                int[] size = copy(appContext, in, out);
                                item.put("outPutPath", out.getPath());
                                item.put("imageWidth", size[0]);
                                item.put("imageHeight", size[1]);
                                // No crop is applied, so the offsets are zero and the size is that
                                // of the whole copied picture. For example, a 400×300 file gives
                                // an aspectRatio of about 1.333. A height of 0 gives 0 rather than
                                // a division by zero.
                                item.put("offsetX", 0);
                                item.put("offsetY", 0);
                                item.put("aspectRatio", size[1] == 0 ? 0 : (double) size[0] / size[1]);
                            } else {
                                item.put("outPutPath", "");
                            }
                            outputs.put(item);
                        }
                        data.putExtra(MediaStore.EXTRA_OUTPUT, outputs.toString());
                    } else if (!skipped(source.toString())) {
                        int[] size = copy(appContext, source, destination);
                        data.putExtra(EXTRA_OUTPUT_URI, destination);
                        data.putExtra(EXTRA_WIDTH, size[0]);
                        data.putExtra(EXTRA_HEIGHT, size[1]);
                        data.putExtra(EXTRA_ASPECT_RATIO, size[1] == 0 ? 0f : (float) size[0] / size[1]);
                    }
                } catch (IOException | JSONException e) {
                    // The stub has no crop screen to fail, so this is the only error path: an
                    // unreadable or unwritable file, or a JSON failure. It reports 96 with the
                    // exception under the ".Error" key, which are the result code and extra key
                    // uCrop itself uses for an error.
                    resultCode = 96;
                    data.putExtra(EXTRA_PREFIX + ".Error", e);
                }
                final int result = resultCode;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.isAdded()) {
                            fragment.onActivityResult(requestCode, result, data);
                        }
                    }
                });
            }
        }).start();
    }

    private boolean skipped(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        return options.getBoolean(Options.EXTRA_FORBID_CROP_GIF_WEBP, false)
                && (lower.endsWith(".gif") || lower.endsWith(".webp"));
    }

    private File outputFile(String path, int index) {
        String dir = options.getString(Options.EXTRA_CROP_OUTPUT_DIR);
        File parent = dir != null ? new File(dir) : new File(destination.getPath()).getParentFile();
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot) : ".jpg";
        return new File(parent, "CROP_" + System.currentTimeMillis() + "_" + index + ext);
    }

    /** Copies the picture and returns its width and height. */
    private static int[] copy(Context context, Uri in, Uri out) throws IOException {
        File target = new File(out.getPath());
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream input = context.getContentResolver().openInputStream(in);
             OutputStream output = new FileOutputStream(target)) {
            if (input == null) {
                throw new IOException("Cannot read " + in);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getPath(), bounds);
        // When the copy cannot be decoded, BitmapFactory leaves the bounds at -1, and these are
        // clamped to 0. That is why a width and height of 0 can come back from a file that was
        // copied.
        return new int[]{Math.max(0, bounds.outWidth), Math.max(0, bounds.outHeight)};
    }

    /** Settings of the crop screen, kept in a Bundle. */
    public static class Options {
        static final String EXTRA_CROP_OUTPUT_DIR = EXTRA_PREFIX + ".CropOutputDir";
        static final String EXTRA_FORBID_CROP_GIF_WEBP = EXTRA_PREFIX + ".ForbidCropGifWebp";

        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".FreeStyleCrop", enabled);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".ShowCropFrame", show);
        }

        public void setCropOutputPathDir(String dir) {
            mOptionBundle.putString(EXTRA_CROP_OUTPUT_DIR, dir);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".CropDragSmoothToCenter", smooth);
        }

        public void isForbidCropGifWebp(boolean forbid) {
            mOptionBundle.putBoolean(EXTRA_FORBID_CROP_GIF_WEBP, forbid);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".ForbidSkipCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            mOptionBundle.putFloat(EXTRA_PREFIX + ".MaxScaleMultiplier", multiplier);
        }

        public void isDarkStatusBarBlack(boolean black) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".isDarkStatusBarBlack", black);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".UcropToolbarWidgetColor", color);
        }
    }
}
