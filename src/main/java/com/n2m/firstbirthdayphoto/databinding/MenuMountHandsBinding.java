/*
 * Gives typed access to the views of the menu_mount_hands layout: the ConstraintLayout menu root,
 * a return BottomMenuItem, a time button with an AppCompatTextView, four Spinners for the hour and
 * minute choices and their sizes, a color ImageView in a RelativeLayout button, and the
 * FrameLayout containers and spacer around them. Instances come from the static inflate overloads,
 * which build a new tree from R.layout.menu_mount_hands, or from bind, which wraps a tree that
 * already exists. In both cases ViewDataBinding does the work for that layout id, and the
 * constructor fixes every view reference once.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

public abstract class MenuMountHandsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView handsColor;

  @NonNull
  public final RelativeLayout handsColorButton;

  @NonNull
  public final FrameLayout handsColorContainer;

  @NonNull
  public final FrameLayout handsHourContainer;

  @NonNull
  public final Spinner handsHourSelect;

  @NonNull
  public final FrameLayout handsHourSizeContainer;

  @NonNull
  public final Spinner handsHourSizeSelect;

  @NonNull
  public final ConstraintLayout handsMenu;

  @NonNull
  public final FrameLayout handsMinuteContainer;

  @NonNull
  public final Spinner handsMinuteSelect;

  @NonNull
  public final FrameLayout handsMinuteSizeContainer;

  @NonNull
  public final Spinner handsMinuteSizeSelect;

  @NonNull
  public final BottomMenuItem handsReturnButton;

  @NonNull
  public final FrameLayout handsReturnContainer;

  @NonNull
  public final RelativeLayout handsTimeButton;

  @NonNull
  public final FrameLayout handsTimeContainer;

  @NonNull
  public final AppCompatTextView handsTimeText;

  @NonNull
  public final FrameLayout spacer;

  /**
   * The 18 view parameters follow the alphabetical order of the fields, starting with handsColor
   * and ending with spacer; a subclass that reorders its arguments would silently assign widgets
   * of matching type to the wrong field.
   */
  protected MenuMountHandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView handsColor, RelativeLayout handsColorButton,
      FrameLayout handsColorContainer, FrameLayout handsHourContainer, Spinner handsHourSelect,
      FrameLayout handsHourSizeContainer, Spinner handsHourSizeSelect,
      ConstraintLayout handsMenu, FrameLayout handsMinuteContainer, Spinner handsMinuteSelect,
      FrameLayout handsMinuteSizeContainer, Spinner handsMinuteSizeSelect,
      BottomMenuItem handsReturnButton, FrameLayout handsReturnContainer,
      RelativeLayout handsTimeButton, FrameLayout handsTimeContainer,
      AppCompatTextView handsTimeText, FrameLayout spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handsColor = handsColor;
    this.handsColorButton = handsColorButton;
    this.handsColorContainer = handsColorContainer;
    this.handsHourContainer = handsHourContainer;
    this.handsHourSelect = handsHourSelect;
    this.handsHourSizeContainer = handsHourSizeContainer;
    this.handsHourSizeSelect = handsHourSizeSelect;
    this.handsMenu = handsMenu;
    this.handsMinuteContainer = handsMinuteContainer;
    this.handsMinuteSelect = handsMinuteSelect;
    this.handsMinuteSizeContainer = handsMinuteSizeContainer;
    this.handsMinuteSizeSelect = handsMinuteSizeSelect;
    this.handsReturnButton = handsReturnButton;
    this.handsReturnContainer = handsReturnContainer;
    this.handsTimeButton = handsTimeButton;
    this.handsTimeContainer = handsTimeContainer;
    this.handsTimeText = handsTimeText;
    this.spacer = spacer;
  }

  @NonNull
  public static MenuMountHandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which can be null. attachToRoot decides whether the new tree
    // is added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountHandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.menu_mount_hands through the base class and returns the binding for it;
    // component is forwarded as given.
    return ViewDataBinding.<MenuMountHandsBinding>inflateInternal(inflater, R.layout.menu_mount_hands, root, attachToRoot, component);
  }

  @NonNull
  public static MenuMountHandsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountHandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<MenuMountHandsBinding>inflateInternal(inflater, R.layout.menu_mount_hands, null, false, component);
  }

  @NonNull
  public static MenuMountHandsBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated; view has to be the root of a menu_mount_hands tree
    // for the lookup to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuMountHandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class producing a binding registered for
    // R.layout.menu_mount_hands.
    return (MenuMountHandsBinding)bind(component, view, R.layout.menu_mount_hands);
  }
}
