/*
 * Gives typed, final references to the views of the menu_mount_timetext layout, so callers can
 * reach its spinners, size bar, color button and toggle items without looking each one up. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.menu_mount_timetext. The
 * bind overloads wrap a view hierarchy that is already inflated. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that do. A concrete
 * subclass fills every field once, through the protected constructor.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

@SuppressWarnings("unchecked")
public abstract class MenuMountTimetextBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout spacer;
    @NonNull
    public final FrameLayout timetextBackContainer;
    @NonNull
    public final Spinner timetextBackSelect;
    @NonNull
    public final ImageView timetextColor;
    @NonNull
    public final RelativeLayout timetextColorButton;
    @NonNull
    public final FrameLayout timetextColorContainer;
    @NonNull
    public final ConstraintLayout timetextMenu;
    @NonNull
    public final BottomMenuItem timetextReturnButton;
    @NonNull
    public final FrameLayout timetextReturnContainer;
    @NonNull
    public final Spinner timetextSelect;
    @NonNull
    public final FrameLayout timetextSelectContainer;
    @NonNull
    public final SeekBar timetextSizeBar;
    @NonNull
    public final FrameLayout timetextSizeContainer;
    @NonNull
    public final BottomMenuItem timetextSwButton;
    @NonNull
    public final FrameLayout timetextSwContainer;
    @NonNull
    public final BottomMenuItem zeroLabelSwButton;
    @NonNull
    public final FrameLayout zeroLabelSwContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are matched to fields by
     * position alone, and several share a type (eight FrameLayouts, three BottomMenuItems, two
     * Spinners). Swapping two arguments of the same type compiles and runs but leaves those fields
     * pointing at the wrong views.
     */
    protected MenuMountTimetextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout spacer, FrameLayout timetextBackContainer, Spinner timetextBackSelect,
        ImageView timetextColor, RelativeLayout timetextColorButton,
        FrameLayout timetextColorContainer, ConstraintLayout timetextMenu,
        BottomMenuItem timetextReturnButton, FrameLayout timetextReturnContainer,
        Spinner timetextSelect, FrameLayout timetextSelectContainer, SeekBar timetextSizeBar,
        FrameLayout timetextSizeContainer, BottomMenuItem timetextSwButton,
        FrameLayout timetextSwContainer, BottomMenuItem zeroLabelSwButton,
        FrameLayout zeroLabelSwContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.timetextBackContainer = timetextBackContainer;
        this.timetextBackSelect = timetextBackSelect;
        this.timetextColor = timetextColor;
        this.timetextColorButton = timetextColorButton;
        this.timetextColorContainer = timetextColorContainer;
        this.timetextMenu = timetextMenu;
        this.timetextReturnButton = timetextReturnButton;
        this.timetextReturnContainer = timetextReturnContainer;
        this.timetextSelect = timetextSelect;
        this.timetextSelectContainer = timetextSelectContainer;
        this.timetextSizeBar = timetextSizeBar;
        this.timetextSizeContainer = timetextSizeContainer;
        this.timetextSwButton = timetextSwButton;
        this.timetextSwContainer = timetextSwContainer;
        this.zeroLabelSwButton = zeroLabelSwButton;
        this.zeroLabelSwContainer = zeroLabelSwContainer;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters for the new hierarchy. When
     * it is true, the hierarchy is also added to root.
     */
    @NonNull
    public static MenuMountTimetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed to inflateInternal unchanged, and null is allowed here.
     */
    @NonNull
    @Deprecated
    public static MenuMountTimetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MenuMountTimetextBinding>inflateInternal(inflater, R.layout.menu_mount_timetext, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the new root gets no layout
     * parameters from a container.
     */
    @NonNull
    public static MenuMountTimetextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuMountTimetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MenuMountTimetextBinding>inflateInternal(inflater, R.layout.menu_mount_timetext, null, false, component);
    }

    /**
     * Only valid for a view inflated from menu_mount_timetext; it delegates with the default
     * component.
     */
    public static MenuMountTimetextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuMountTimetextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding built for R.layout.menu_mount_timetext being a
        // MenuMountTimetextBinding subtype.
        return (MenuMountTimetextBinding)bind(component, view, R.layout.menu_mount_timetext);
    }
}
