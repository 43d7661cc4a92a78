/*
 * Gives typed, final references to the four views of the menu_photo_retake layout: the root
 * ConstraintLayout, a crop BottomMenuItem and two FrameLayout spacers. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.menu_photo_retake. The bind overloads wrap a
 * view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass sets every field once, through the
 * protected constructor.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

@SuppressWarnings("unchecked")
public abstract class MenuPhotoRetakeBinding extends ViewDataBinding {
    @NonNull
    public final BottomMenuItem cropButton;
    @NonNull
    public final FrameLayout leftSpacer;
    @NonNull
    public final ConstraintLayout retakeMenu;
    @NonNull
    public final FrameLayout rightSpacer;

    /**
     * The two spacers are both FrameLayouts, so they are told apart only by their position among
     * the arguments; swapping them compiles but mixes up leftSpacer and rightSpacer.
     */
    protected MenuPhotoRetakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomMenuItem cropButton, FrameLayout leftSpacer, ConstraintLayout retakeMenu,
        FrameLayout rightSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropButton = cropButton;
        this.leftSpacer = leftSpacer;
        this.retakeMenu = retakeMenu;
        this.rightSpacer = rightSpacer;
    }

    /**
     * When attachToRoot is false, root only provides layout parameters. When it is true, the
     * hierarchy is also added to root.
     */
    @NonNull
    public static MenuPhotoRetakeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuPhotoRetakeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MenuPhotoRetakeBinding>inflateInternal(inflater, R.layout.menu_photo_retake, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the new root is not attached
     * anywhere.
     */
    @NonNull
    public static MenuPhotoRetakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MenuPhotoRetakeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MenuPhotoRetakeBinding>inflateInternal(inflater, R.layout.menu_photo_retake, null, false, component);
    }

    /**
     * Only valid for a view inflated from menu_photo_retake; it delegates with the default
     * component.
     */
    public static MenuPhotoRetakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuPhotoRetakeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding built for R.layout.menu_photo_retake being a
        // MenuPhotoRetakeBinding subtype.
        return (MenuPhotoRetakeBinding)bind(component, view, R.layout.menu_photo_retake);
    }
}
