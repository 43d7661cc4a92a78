// Stand-in for the SimpleCropView library (com.isseiaoki.simplecropview):
// receives the cropped bitmap from CropImageView.startCrop, or why it could not be made.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
