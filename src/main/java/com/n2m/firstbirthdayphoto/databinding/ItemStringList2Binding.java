/*
 * Gives typed access to the item_string_list2 layout, either by inflating it or by binding views
 * already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated partner, the only one that
 * calls ViewDataBinding.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;

/**
 * Typed holder for the item_string_list2 layout.
 * Its only view is the root, a TextView, so the single field is the root view itself.
 */
public abstract class ItemStringList2Binding extends ViewDataBinding {
  /**
   * Assigned once in the constructor.
   */
  @NonNull
  public final TextView font;

  /**
   * The subclass in this package passes 0 for _localFieldCount, since the layout observes no
   * fields, and passes the root TextView as font.
   */
  protected ItemStringList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView font) {
    super(_bindingComponent, _root, _localFieldCount);
    this.font = font;
  }

  @NonNull
  public static ItemStringList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStringList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this class directly, so no cast is
    // needed here, unlike in bind.
    return ViewDataBinding.<ItemStringList2Binding>inflateInternal(inflater, R.layout.item_string_list2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStringList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStringList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the new view detached, and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<ItemStringList2Binding>inflateInternal(inflater, R.layout.item_string_list2, null, false, component);
  }

  public static ItemStringList2Binding bind(@NonNull View view) {
    // Uses the same defaulting as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStringList2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout:
    // R.layout.item_string_list2. The cast narrows the general binding returned.
    return (ItemStringList2Binding)bind(component, view, R.layout.item_string_list2);
  }
}
