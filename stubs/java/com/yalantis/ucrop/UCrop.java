// Stand-in for uCrop (com.yalantis.ucrop): crops a picked image. This plain version opens no
// cropping screen: start() cuts the source image to the asked aspect ratio (centred), scales it
// down to the maximum result size, writes it to the destination Uri and hands the result to the
// fragment's onActivityResult, as uCrop's own screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    /** Result code of a failed crop; the cause is under EXTRA_ERROR. */
    public static final int RESULT_ERROR = 96;

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private static final int JPEG_QUALITY = 90;

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Crop to this width:height ratio; without it the whole image is kept. */
    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    /** The result is scaled down, keeping its shape, to fit within this size. */
    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Crops on the main thread, after the caller returns, then calls
     * fragment.onActivityResult(requestCode, RESULT_OK or RESULT_ERROR, result).
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        final ContentResolver resolver = context.getApplicationContext().getContentResolver();
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent result = new Intent();
            int resultCode;
            try {
                crop(resolver, result);
                resultCode = Activity.RESULT_OK;
            } catch (IOException | RuntimeException e) {
                result.putExtra(EXTRA_ERROR, e);
                resultCode = RESULT_ERROR;
            }
            fragment.onActivityResult(requestCode, resultCode, result);
        });
    }

    private void crop(ContentResolver resolver, Intent result) throws IOException {
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            // The largest centred area of the asked shape, e.g. 1200x900 at 1:1 keeps 900x900.
            if (width * aspectY > height * aspectX) {
                cropWidth = Math.round(height * aspectX / aspectY);
            } else {
                cropHeight = Math.round(width * aspectY / aspectX);
            }
        }
        int offsetX = (width - cropWidth) / 2;
        int offsetY = (height - cropHeight) / 2;
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) cropWidth, maxHeight / (float) cropHeight));
        }
        int outWidth = Math.max(1, Math.round(cropWidth * scale));
        int outHeight = Math.max(1, Math.round(cropHeight * scale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        String path = destination.getLastPathSegment();
        boolean png = path != null && path.toLowerCase().endsWith(".png");
        try (OutputStream out = resolver.openOutputStream(destination)) {
            if (out == null) {
                throw new IOException("Cannot write " + destination);
            }
            // The format follows the destination's file ending here, unlike uCrop, which takes it
            // from its Options (JPEG unless set otherwise).
            scaled.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    JPEG_QUALITY, out);
        }
        result.putExtra(EXTRA_OUTPUT_URI, destination);
        result.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, outWidth / (float) outHeight);
        result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, outWidth);
        result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, outHeight);
        result.putExtra(EXTRA_OUTPUT_OFFSET_X, offsetX);
        result.putExtra(EXTRA_OUTPUT_OFFSET_Y, offsetY);
    }

    /** Settings of the cropping screen. */
    public static class Options {
        private boolean circleDimmedLayer;

        /** Whether the screen dims everything outside a circle; there is no screen here. */
        public void setCircleDimmedLayer(boolean circleDimmedLayer) {
            this.circleDimmedLayer = circleDimmedLayer;
        }
    }
}
