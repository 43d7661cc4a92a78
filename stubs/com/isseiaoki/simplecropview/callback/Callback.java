// Stand-in for the SimpleCropView library (com.isseiaoki.simplecropview):
// the error half shared by the load, crop and save callbacks of CropImageView.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
