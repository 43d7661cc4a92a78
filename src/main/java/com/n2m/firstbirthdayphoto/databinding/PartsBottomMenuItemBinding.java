/*
 * Gives typed, final references to the two views of the parts_bottom_menu_item layout: a
 * TintableImageView icon and an AppCompatTextView label. The inflate overloads pass
 * R.layout.parts_bottom_menu_item to ViewDataBinding.inflateInternal. The bind overloads wrap a
 * hierarchy that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills both fields once, through the
 * protected constructor.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.TintableImageView;

@SuppressWarnings("unchecked")
public abstract class PartsBottomMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final TintableImageView pbmiIcon;
    @NonNull
    public final AppCompatTextView pbmiText;

    /**
     * Unlike the menu bindings, the two arguments differ in type, so the order can't silently swap
     * the icon and the text.
     */
    protected PartsBottomMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TintableImageView pbmiIcon, AppCompatTextView pbmiText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbmiIcon = pbmiIcon;
        this.pbmiText = pbmiText;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters; when it is true, the item
     * is also added to root.
     */
    @NonNull
    public static PartsBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartsBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PartsBottomMenuItemBinding>inflateInternal(inflater, R.layout.parts_bottom_menu_item, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the item is neither attached nor
     * given a container's layout parameters.
     */
    @NonNull
    public static PartsBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PartsBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PartsBottomMenuItemBinding>inflateInternal(inflater, R.layout.parts_bottom_menu_item, null, false, component);
    }

    /**
     * Only valid for a view inflated from parts_bottom_menu_item; it delegates with the default
     * component.
     */
    public static PartsBottomMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartsBottomMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding built for R.layout.parts_bottom_menu_item being a
        // PartsBottomMenuItemBinding subtype.
        return (PartsBottomMenuItemBinding)bind(component, view, R.layout.parts_bottom_menu_item);
    }
}
