/*
 * Exposes final references to the views of the menu_mount_caption layout: the ConstraintLayout
 * menu, a trash ImageView, return, edit and copy BottomMenuItems, two Spinners, a color ImageView
 * inside a RelativeLayout button, and the FrameLayout containers and spacer around them. Callers
 * get an instance from inflate, which builds a new view tree from R.layout.menu_mount_caption, or
 * from bind, which wraps a tree that already exists. Both paths hand the work to ViewDataBinding
 * with that layout id, and the views are fixed by the constructor for the life of the binding.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

public abstract class MenuMountCaptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout captionBackContainer;

  @NonNull
  public final Spinner captionBackSelect;

  @NonNull
  public final ImageView captionColor;

  @NonNull
  public final RelativeLayout captionColorButton;

  @NonNull
  public final FrameLayout captionColorContainer;

  @NonNull
  public final ConstraintLayout captionMenu;

  @NonNull
  public final BottomMenuItem captionReturnButton;

  @NonNull
  public final FrameLayout captionReturnContainer;

  @NonNull
  public final Spinner captionSelect;

  @NonNull
  public final FrameLayout captionSelectContainer;

  @NonNull
  public final ImageView captionTrash;

  @NonNull
  public final BottomMenuItem copyButton;

  @NonNull
  public final BottomMenuItem editButton;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final FrameLayout spacer;

  /**
   * Parameters follow the alphabetical order of the fields; a subclass must pass its views in
   * exactly this order, or the casts in its constructor will place widgets in the wrong fields.
   */
  protected MenuMountCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout captionBackContainer, Spinner captionBackSelect, ImageView captionColor,
      RelativeLayout captionColorButton, FrameLayout captionColorContainer,
      ConstraintLayout captionMenu, BottomMenuItem captionReturnButton,
      FrameLayout captionReturnContainer, Spinner captionSelect,
      FrameLayout captionSelectContainer, ImageView captionTrash, BottomMenuItem copyButton,
      BottomMenuItem editButton, FrameLayout editContainer, FrameLayout rightContainer,
      FrameLayout spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionBackContainer = captionBackContainer;
    this.captionBackSelect = captionBackSelect;
    this.captionColor = captionColor;
    this.captionColorButton = captionColorButton;
    this.captionColorContainer = captionColorContainer;
    this.captionMenu = captionMenu;
    this.captionReturnButton = captionReturnButton;
    this.captionReturnContainer = captionReturnContainer;
    this.captionSelect = captionSelect;
    this.captionSelectContainer = captionSelectContainer;
    this.captionTrash = captionTrash;
    this.copyButton = copyButton;
    this.editButton = editButton;
    this.editContainer = editContainer;
    this.rightContainer = rightContainer;
    this.spacer = spacer;
  }

  @NonNull
  public static MenuMountCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. If attachToRoot is true, the new tree is added to
    // root; if it is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.menu_mount_caption through the base class and returns its binding;
    // component is forwarded as given.
    return ViewDataBinding.<MenuMountCaptionBinding>inflateInternal(inflater, R.layout.menu_mount_caption, root, attachToRoot, component);
  }

  @NonNull
  public static MenuMountCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root view is created with no layout parameters from a container
    // and must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated views belong to no ViewGroup when
    // this returns.
    return ViewDataBinding.<MenuMountCaptionBinding>inflateInternal(inflater, R.layout.menu_mount_caption, null, false, component);
  }

  @NonNull
  public static MenuMountCaptionBinding bind(@NonNull View view) {
    // For a view tree inflated elsewhere, such as by setContentView or an include; it must be the
    // root of a menu_mount_caption tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountCaptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast assumes the base class returns a binding created for
    // R.layout.menu_mount_caption.
    return (MenuMountCaptionBinding)bind(component, view, R.layout.menu_mount_caption);
  }
}
