// Stand-in for the SimpleCropView library (com.isseiaoki.simplecropview):
// told where CropImageView.startCrop saved the cropped JPEG, or why it could not.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri outputUri);
}
