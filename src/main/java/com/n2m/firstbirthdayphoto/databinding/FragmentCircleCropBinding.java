/*
 * Gives a typed handle on the CropImageView that makes up the whole fragment_circle_crop layout,
 * with static factories that inflate the layout or wrap a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads, which hand R.layout.fragment_circle_crop to ViewDataBinding's shared helpers; the
 * concrete binding they build sets the field through the protected constructor.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.n2m.firstbirthdayphoto.R;

/**
 * Typed holder for the fragment_circle_crop layout.
 * Its only view is the root, a CropImageView, so the single field is the root view itself.
 */
public abstract class FragmentCircleCropBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  /**
   * The shown subclass casts slot 0, which mapBindings fills with the root, and passes 0 observed
   * fields.
   */
  protected FragmentCircleCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
  }

  /**
   * Adds the new view to root only when attachToRoot is true; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentCircleCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleCropBinding>inflateInternal(inflater, R.layout.fragment_circle_crop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleCropBinding>inflateInternal(inflater, R.layout.fragment_circle_crop, null, false, component);
  }

  /**
   * Binds an existing view rather than creating one, so the view must come from this layout.
   */
  public static FragmentCircleCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout:
    // R.layout.fragment_circle_crop. The cast narrows the general binding returned.
    return (FragmentCircleCropBinding)bind(component, view, R.layout.fragment_circle_crop);
  }
}
