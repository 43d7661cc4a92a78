/*
 * Collects the root and the three id'd views of menu_photo_retake into an indexed array and passes
 * them to the parent constructor. With no variables or observed fields, its only state is a dirty
 * flag. invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it, all
 * while holding this object's lock.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

public class MenuPhotoRetakeBindingImpl extends MenuPhotoRetakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root ConstraintLayout, so the three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.leftSpacer, 1);
        sViewsWithIds.put(R.id.cropButton, 2);
        sViewsWithIds.put(R.id.rightSpacer, 3);
    }

    /**
     * Starts as -1L, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public MenuPhotoRetakeBindingImpl(@Nullable DataBindingComponent bindingComponent, View[] root) {
        // 4 is the array size: the root at index 0 plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuPhotoRetakeBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // bindings[2] is cropButton, bindings[1] is leftSpacer, bindings[0] is the root retakeMenu
        // and bindings[3] is rightSpacer, matching sViewsWithIds.
        super(bindingComponent, root[0], 0
            , (BottomMenuItem) bindings[2]
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[3]
            );
        this.retakeMenu.setTag(null);
        // Records this binding on the root view after its own tag is cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so any id is ignored yet reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire rebind, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
