/*
 * Concrete binding for the hands menu. It turns the inflated tree into an 18-slot array through
 * mapBindings, using sViewsWithIds for the id'd views and the root's layout tag for slot 0, and
 * hands the slots to the parent constructor. The binding holds no variables or expressions. Its
 * only state is mDirtyFlags, set by invalidateAll and cleared by executeBindings, and both are
 * guarded by the object's lock.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.n2m.firstbirthdayphoto.R;

public class MenuMountHandsBindingImpl extends MenuMountHandsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so there are no nested bindings to wire.
        sIncludes = null;
        // Slots 1 through 17 map to view ids; slot 0 is left for the root ConstraintLayout, found
        // by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handsReturnContainer, 1);
        sViewsWithIds.put(R.id.handsReturnButton, 2);
        sViewsWithIds.put(R.id.handsTimeContainer, 3);
        sViewsWithIds.put(R.id.handsTimeButton, 4);
        sViewsWithIds.put(R.id.handsTimeText, 5);
        sViewsWithIds.put(R.id.handsHourContainer, 6);
        sViewsWithIds.put(R.id.handsHourSelect, 7);
        sViewsWithIds.put(R.id.handsHourSizeContainer, 8);
        sViewsWithIds.put(R.id.handsHourSizeSelect, 9);
        sViewsWithIds.put(R.id.spacer, 10);
        sViewsWithIds.put(R.id.handsColorContainer, 11);
        sViewsWithIds.put(R.id.handsColorButton, 12);
        sViewsWithIds.put(R.id.handsColor, 13);
        sViewsWithIds.put(R.id.handsMinuteContainer, 14);
        sViewsWithIds.put(R.id.handsMinuteSelect, 15);
        sViewsWithIds.put(R.id.handsMinuteSizeContainer, 16);
        sViewsWithIds.put(R.id.handsMinuteSizeSelect, 17);
    }

    public MenuMountHandsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 18 slots: 17 id'd views plus the root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 18, sIncludes, sViewsWithIds));
    }
    private MenuMountHandsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order. For example, handsColor is the
        // first argument and comes from slot 13, because R.id.handsColor maps to 13; the root
        // handsMenu comes from slot 0.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Removes the root's marker tag after mapping so it does not remain on the view;
        // setRootTag then attaches this binding instead.
        this.handsMenu.setTag(null);
        setRootTag(roots);
        // The binding starts dirty, so hasPendingBindings returns true until the scheduled pass
        // calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; 0x1 is the only bit written.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the lock is never held while the rebind
        // is scheduled.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, and false tells the base class that nothing needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag under the lock is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
