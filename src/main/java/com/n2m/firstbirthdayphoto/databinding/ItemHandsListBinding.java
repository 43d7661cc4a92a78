/*
 * Gives a typed handle on the ImageView that makes up the whole item_hands_list layout, with
 * static factories that inflate it or wrap a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.item_hands_list to ViewDataBinding's shared helpers; the concrete binding they build
 * assigns the field once through the protected constructor.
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
 * Typed holder for the item_hands_list layout.
 * Its only view is the root, an ImageView, so the single field is the root view itself.
 */
public abstract class ItemHandsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hand;

  /**
   * The shown subclass passes slot 0, the root, and a field count of 0.
   */
  protected ItemHandsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hand = hand;
  }

  /**
   * The view joins root only when attachToRoot is true; otherwise root only lends layout params.
   */
  @NonNull
  public static ItemHandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHandsListBinding>inflateInternal(inflater, R.layout.item_hands_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHandsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHandsListBinding>inflateInternal(inflater, R.layout.item_hands_list, null, false, component);
  }

  /**
   * Wraps an existing view, which must have been inflated from this layout.
   */
  public static ItemHandsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHandsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout:
    // R.layout.item_hands_list. The cast narrows the general binding returned.
    return (ItemHandsListBinding)bind(component, view, R.layout.item_hands_list);
  }
}
