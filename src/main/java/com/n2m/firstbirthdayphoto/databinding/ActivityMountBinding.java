/*
 * Holds typed references to the views of the activity_mount layout and to its four included menu
 * bindings, and provides static factories that inflate or bind that layout. Each overload without
 * a component argument fills in DataBindingUtil's default component and forwards to a deprecated
 * overload. The inflate overloads then call inflateInternal with R.layout.activity_mount, and bind
 * goes through ViewDataBinding.bind with the same layout id. A concrete subclass supplies the
 * constructor arguments from its mapped view array. The fields are final, so the references are
 * fixed for the binding's lifetime.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;
import com.n2m.firstbirthdayphoto.view.custom.MountCanvas;

public abstract class ActivityMountBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final BottomMenuItem balanceButton;

  @NonNull
  public final MountCanvas canvas;

  @NonNull
  public final FrameLayout canvasBack;

  @NonNull
  public final BottomMenuItem captionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomMenuItem exportButton;

  @NonNull
  public final BottomMenuItem handsButton;

  @NonNull
  public final RelativeLayout helpContainer;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final MenuMountBalanceBinding includedBalance;

  @NonNull
  public final MenuMountCaptionBinding includedCaption;

  @NonNull
  public final MenuMountHandsBinding includedHands;

  @NonNull
  public final MenuMountTimetextBinding includedTimetext;

  @NonNull
  public final LottieAnimationView lampAnimation;

  @NonNull
  public final ConstraintLayout mainMenu;

  @NonNull
  public final BottomMenuItem timetextButton;

  /**
   * Stores each argument in the matching final field. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it; the subclass passes 4, one entry per
   * included menu binding.
   */
  protected ActivityMountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, BottomMenuItem balanceButton, MountCanvas canvas, FrameLayout canvasBack,
      BottomMenuItem captionButton, FrameLayout container, BottomMenuItem exportButton,
      BottomMenuItem handsButton, RelativeLayout helpContainer, TextView helpText,
      MenuMountBalanceBinding includedBalance, MenuMountCaptionBinding includedCaption,
      MenuMountHandsBinding includedHands, MenuMountTimetextBinding includedTimetext,
      LottieAnimationView lampAnimation, ConstraintLayout mainMenu, BottomMenuItem timetextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.balanceButton = balanceButton;
    this.canvas = canvas;
    this.canvasBack = canvasBack;
    this.captionButton = captionButton;
    this.container = container;
    this.exportButton = exportButton;
    this.handsButton = handsButton;
    this.helpContainer = helpContainer;
    this.helpText = helpText;
    this.includedBalance = includedBalance;
    this.includedCaption = includedCaption;
    this.includedHands = includedHands;
    this.includedTimetext = includedTimetext;
    this.lampAnimation = lampAnimation;
    this.mainMenu = mainMenu;
    this.timetextButton = timetextButton;
  }

  @NonNull
  public static ActivityMountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component here so that callers never touch the deprecated
    // overload directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to build
    // for it. With attachToRoot false, root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ActivityMountBinding>inflateInternal(inflater, R.layout.activity_mount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent. The
    // caller must attach it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMountBinding>inflateInternal(inflater, R.layout.activity_mount, null, false, component);
  }

  public static ActivityMountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view. The cast holds only when
    // the view really is the root of an activity_mount layout.
    return (ActivityMountBinding)bind(component, view, R.layout.activity_mount);
  }
}
