package com.n2m.firstbirthdayphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.view.custom.TintableImageView;

/**
 * The layout is a merge of two views, so the binding takes them as an array: the icon tagged
 * layout/parts_bottom_menu_item_0 and the text tagged layout/parts_bottom_menu_item_1. It declares
 * no variables, so binding only tracks a dirty flag.
 */
public class PartsBottomMenuItemBindingImpl extends PartsBottomMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are roots of the merge and are found by the number at the end of their
        // layout tags, so no id needs a slot.
        sViewsWithIds = null;
    }

    public PartsBottomMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 2 slots: 0 is the icon and 1 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartsBottomMenuItemBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (TintableImageView) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // Both views carry a layout tag; each is cleared once its slot is resolved.
        this.pbmiIcon.setTag(null);
        this.pbmiText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bindings to apply, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
