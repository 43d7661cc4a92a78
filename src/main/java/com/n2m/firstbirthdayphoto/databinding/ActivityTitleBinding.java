/*
 * Holds typed references to the views of the activity_title layout and provides static factories
 * that inflate or bind it. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to a deprecated overload. That overload passes
 * R.layout.activity_title to inflateInternal or to ViewDataBinding.bind. The layout has no
 * included bindings, so every field is a plain view reference, supplied once through the
 * constructor by a concrete subclass.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.n2m.firstbirthdayphoto.R;

public abstract class ActivityTitleBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView license;

  @NonNull
  public final AppCompatTextView logo1;

  @NonNull
  public final AppCompatTextView logo2;

  @NonNull
  public final AppCompatTextView logo3;

  @NonNull
  public final AppCompatTextView logo4;

  @NonNull
  public final LinearLayout logoBase;

  @NonNull
  public final AppCompatTextView logos;

  @NonNull
  public final TextView startButton;

  /**
   * Stores each view argument in its final field. _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields.
   */
  protected ActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LottieAnimationView animationView, TextView clear, TextView guideButton,
      RelativeLayout layout, TextView license, AppCompatTextView logo1, AppCompatTextView logo2,
      AppCompatTextView logo3, AppCompatTextView logo4, LinearLayout logoBase,
      AppCompatTextView logos, TextView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.animationView = animationView;
    this.clear = clear;
    this.guideButton = guideButton;
    this.layout = layout;
    this.license = license;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.logo4 = logo4;
    this.logoBase = logoBase;
    this.logos = logos;
    this.startButton = startButton;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityTitleBinding>inflateInternal(inflater, R.layout.activity_title, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, leaving the caller to attach the returned root, for example
    // through setContentView.
    return ViewDataBinding.<ActivityTitleBinding>inflateInternal(inflater, R.layout.activity_title, null, false, component);
  }

  public static ActivityTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view. The cast holds only when the
    // view is the root of an activity_title layout.
    return (ActivityTitleBinding)bind(component, view, R.layout.activity_title);
  }
}
