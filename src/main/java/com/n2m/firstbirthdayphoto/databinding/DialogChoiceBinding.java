/*
 * Exposes the views of the dialog_choice layout as typed final fields and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component fills in DataBindingUtil's default component and forwards to the deprecated overload
 * that takes one, which calls ViewDataBinding's shared helpers with R.layout.dialog_choice. The
 * concrete binding those helpers build sets every field once through the protected constructor, so
 * the fields never change afterwards.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;

/**
 * Typed holder for the dialog_choice layout: the size radio buttons, their group and the
 * warning line. The root LinearLayout has no id and no field.
 */
public abstract class DialogChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton size1000;

  @NonNull
  public final RadioButton size1600;

  @NonNull
  public final RadioButton size2400;

  @NonNull
  public final RadioButton size4800;

  @NonNull
  public final RadioButton size800;

  @NonNull
  public final AppCompatTextView warn;

  /**
   * The views arrive in alphabetical field order, not in layout order, so a subclass must pass
   * each cast view in the matching position. _localFieldCount is how many observed fields the
   * subclass tracks; the shown subclass passes 0.
   */
  protected DialogChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, RadioButton size1000, RadioButton size1600, RadioButton size2400,
      RadioButton size4800, RadioButton size800, AppCompatTextView warn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.size1000 = size1000;
    this.size1600 = size1600;
    this.size2400 = size2400;
    this.size4800 = size4800;
    this.size800 = size800;
    this.warn = warn;
  }

  /**
   * The new view is added to root only when attachToRoot is true; otherwise root only supplies its
   * layout params.
   */
  @NonNull
  public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChoiceBinding>inflateInternal(inflater, R.layout.dialog_choice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view detached, the same as passing null and false to
   * the four-argument overload.
   */
  @NonNull
  public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChoiceBinding>inflateInternal(inflater, R.layout.dialog_choice, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, so the view has to come
   * from this layout.
   */
  public static DialogChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout:
    // R.layout.dialog_choice. The cast narrows the general binding returned.
    return (DialogChoiceBinding)bind(component, view, R.layout.dialog_choice);
  }
}
