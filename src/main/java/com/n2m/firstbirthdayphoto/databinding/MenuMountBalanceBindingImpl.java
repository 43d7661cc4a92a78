/*
 * Concrete binding for the balance menu. It sorts the views of the inflated tree into a slot array
 * and passes those slots to the parent constructor. It then runs a dirty-flag cycle that binds no
 * data: the constructor marks the binding dirty and requests a rebind, and executeBindings later
 * only clears the flag. hasPendingBindings therefore reports true from construction until that
 * pass runs.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.n2m.firstbirthdayphoto.R;

public class MenuMountBalanceBindingImpl extends MenuMountBalanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The ids start at 1 because slot 0
        // goes to the root ConstraintLayout, which mapBindings finds by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.balanceReturnContainer, 1);
        sViewsWithIds.put(R.id.balanceReturnButton, 2);
        sViewsWithIds.put(R.id.radiusBalanceContainer, 3);
        sViewsWithIds.put(R.id.radiusBalanceBar, 4);
        sViewsWithIds.put(R.id.timetextBalanceContainer, 5);
        sViewsWithIds.put(R.id.timetextBalanceBar, 6);
        sViewsWithIds.put(R.id.spacer, 7);
        sViewsWithIds.put(R.id.centerBalanceContainer, 8);
        sViewsWithIds.put(R.id.centerBalanceBar, 9);
        sViewsWithIds.put(R.id.aroundBalanceContainer, 10);
        sViewsWithIds.put(R.id.aroundBalanceBar, 11);
    }

    public MenuMountBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 12 slots: the eleven views listed in sViewsWithIds plus the root in slot 0.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private MenuMountBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each slot is cast to its field's type, so the layout's widgets must match these types.
        // For example, R.id.aroundBalanceBar maps to slot 11, and slot 11 is the first view
        // argument.
        super(bindingComponent, roots[0], 0
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the marker tag that mapBindings read from the root; setRootTag then stores this
        // binding on the root so later bind calls can find it.
        this.balanceMenu.setTag(null);
        setRootTag(roots);
        // Starts the first bind pass; until it runs, hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value counts as pending work.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling the rebind never holds this object's monitor.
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
        // Always false, so no field change ever asks for a rebind; with zero local fields, nothing
        // is observed anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so the pass only resets the flag, under the same lock
        // that invalidateAll uses to set it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
