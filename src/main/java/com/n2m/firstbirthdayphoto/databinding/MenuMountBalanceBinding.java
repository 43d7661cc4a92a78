/*
 * Holds typed references to the views of the menu_mount_balance layout: the ConstraintLayout menu
 * root, a return BottomMenuItem inside its own FrameLayout, a spacer, and four SeekBars, each
 * wrapped in a FrameLayout container. Every static factory ends in a ViewDataBinding helper with
 * R.layout.menu_mount_balance, and that helper builds the binding object and hands it the views.
 * The fields are final and set once by the constructor, so callers can read them as soon as
 * inflate or bind returns.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

public abstract class MenuMountBalanceBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar aroundBalanceBar;

  @NonNull
  public final FrameLayout aroundBalanceContainer;

  @NonNull
  public final ConstraintLayout balanceMenu;

  @NonNull
  public final BottomMenuItem balanceReturnButton;

  @NonNull
  public final FrameLayout balanceReturnContainer;

  @NonNull
  public final SeekBar centerBalanceBar;

  @NonNull
  public final FrameLayout centerBalanceContainer;

  @NonNull
  public final SeekBar radiusBalanceBar;

  @NonNull
  public final FrameLayout radiusBalanceContainer;

  @NonNull
  public final FrameLayout spacer;

  @NonNull
  public final SeekBar timetextBalanceBar;

  @NonNull
  public final FrameLayout timetextBalanceContainer;

  /**
   * Views arrive in alphabetical field order, not in layout order. _localFieldCount tells the base
   * class how many observable fields to track, and the subclass in this document passes 0.
   */
  protected MenuMountBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar aroundBalanceBar, FrameLayout aroundBalanceContainer,
      ConstraintLayout balanceMenu, BottomMenuItem balanceReturnButton,
      FrameLayout balanceReturnContainer, SeekBar centerBalanceBar,
      FrameLayout centerBalanceContainer, SeekBar radiusBalanceBar,
      FrameLayout radiusBalanceContainer, FrameLayout spacer, SeekBar timetextBalanceBar,
      FrameLayout timetextBalanceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aroundBalanceBar = aroundBalanceBar;
    this.aroundBalanceContainer = aroundBalanceContainer;
    this.balanceMenu = balanceMenu;
    this.balanceReturnButton = balanceReturnButton;
    this.balanceReturnContainer = balanceReturnContainer;
    this.centerBalanceBar = centerBalanceBar;
    this.centerBalanceContainer = centerBalanceContainer;
    this.radiusBalanceBar = radiusBalanceBar;
    this.radiusBalanceContainer = radiusBalanceContainer;
    this.spacer = spacer;
    this.timetextBalanceBar = timetextBalanceBar;
    this.timetextBalanceContainer = timetextBalanceContainer;
  }

  @NonNull
  public static MenuMountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which may be null. With attachToRoot true the
    // inflated tree is added to root; with false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the balance layout through the base class and returns its binding; component is
    // passed on as given.
    return ViewDataBinding.<MenuMountBalanceBinding>inflateInternal(inflater, R.layout.menu_mount_balance, root, attachToRoot, component);
  }

  @NonNull
  public static MenuMountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with a null parent and attachToRoot false, so the returned
    // root view is detached and gets no parent layout parameters.
    return ViewDataBinding.<MenuMountBalanceBinding>inflateInternal(inflater, R.layout.menu_mount_balance, null, false, component);
  }

  @NonNull
  public static MenuMountBalanceBinding bind(@NonNull View view) {
    // view must be the root of an already inflated menu_mount_balance tree, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base class resolves the view to a binding built for
    // R.layout.menu_mount_balance.
    return (MenuMountBalanceBinding)bind(component, view, R.layout.menu_mount_balance);
  }
}
