/*
 * Gives a typed handle on the ImageView that makes up the whole fragment_photo layout, plus static
 * factories that inflate that layout or wrap a view already inflated from it. Overloads without a
 * component supply DataBindingUtil's default component and forward to the deprecated ones, which
 * pass R.layout.fragment_photo to ViewDataBinding's shared helpers; the concrete binding built
 * there assigns the field once through the protected constructor.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;

/**
 * Typed holder for the fragment_photo layout.
 * Its only view is the root, an ImageView, so the single field is the root view itself.
 */
public abstract class FragmentPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView croppedImageView;

  /**
   * The shown subclass passes the view from slot 0, the root, and a field count of 0.
   */
  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView croppedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.croppedImageView = croppedImageView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view detached, like passing null and false to the
   * four-argument overload.
   */
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  /**
   * Wraps a view that already exists, so it must have been inflated from this layout.
   */
  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout:
    // R.layout.fragment_photo. The cast narrows the general binding returned.
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
