// Stand-in for the SimpleCropView library (com.isseiaoki.simplecropview):
// an ImageView that loads an image from a uri, crops it to the largest centred
// square and saves the result as JPEG. All work runs synchronously on the
// calling thread, and the callbacks are called before the methods return.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the image at uri through the content resolver and shows it. */
    public void startLoad(Uri uri, LoadCallback callback) {
        Bitmap bitmap;
        try {
            if (uri == null) throw new IOException("no image uri");
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                if (in == null) throw new IOException("cannot open " + uri);
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("cannot decode " + uri);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        setImageBitmap(bitmap);
        callback.onSuccess();
    }

    /** Crops the shown image to its largest centred square and writes it as JPEG to saveUri. */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap cropped;
        try {
            cropped = cropShownImage();
        } catch (Exception e) {
            cropCallback.onError(e);
            return;
        }
        cropCallback.onSuccess(cropped);
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            if (out == null) throw new IOException("cannot open " + saveUri);
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + saveUri);
            }
        } catch (Exception e) {
            saveCallback.onError(e);
            return;
        }
        saveCallback.onSuccess(saveUri);
    }

    private Bitmap cropShownImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            throw new IllegalStateException("no image to crop");
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int side = Math.min(source.getWidth(), source.getHeight());
        int left = (source.getWidth() - side) / 2;
        int top = (source.getHeight() - side) / 2;
        return Bitmap.createBitmap(source, left, top, side, side);
    }
}
