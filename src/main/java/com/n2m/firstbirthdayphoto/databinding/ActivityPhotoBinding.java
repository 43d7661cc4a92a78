/*
 * Holds typed references to the views of the activity_photo layout, including a single included
 * retake menu binding, and provides static factories that inflate or bind that layout. Each
 * overload without a component argument fills in the default component and forwards to a
 * deprecated overload. That overload calls inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_photo. A concrete subclass supplies the constructor arguments from its mapped
 * view array, and the final fields keep those references for the binding's lifetime.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MenuPhotoRetakeBinding includedRetake;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final FrameLayout leftSpacer;

  @NonNull
  public final ConstraintLayout mainMenu;

  @NonNull
  public final BottomMenuItem retakeButton;

  @NonNull
  public final FrameLayout retakeContainer;

  @NonNull
  public final FrameLayout rightSpacer;

  @NonNull
  public final BottomMenuItem trashButton;

  @NonNull
  public final FrameLayout trashContainer;

  /**
   * Copies each argument into its final field. _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields; the subclass passes 1, for the included retake binding.
   */
  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FrameLayout container, MenuPhotoRetakeBinding includedRetake,
      RelativeLayout layout, FrameLayout leftSpacer, ConstraintLayout mainMenu,
      BottomMenuItem retakeButton, FrameLayout retakeContainer, FrameLayout rightSpacer,
      BottomMenuItem trashButton, FrameLayout trashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.container = container;
    this.includedRetake = includedRetake;
    this.layout = layout;
    this.leftSpacer = leftSpacer;
    this.mainMenu = mainMenu;
    this.retakeButton = retakeButton;
    this.retakeContainer = retakeContainer;
    this.rightSpacer = rightSpacer;
    this.trashButton = trashButton;
    this.trashContainer = trashContainer;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the inflated view is
    // returned without being added to it.
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
  }

  public static ActivityPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view. The cast holds only when the
    // view is the root of an activity_photo layout.
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
