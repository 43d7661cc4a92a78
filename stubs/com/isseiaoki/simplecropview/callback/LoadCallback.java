// Stand-in for the SimpleCropView library (com.isseiaoki.simplecropview):
// told when CropImageView.startLoad has shown the image, or why it could not.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback extends Callback {
    void onSuccess();
}
