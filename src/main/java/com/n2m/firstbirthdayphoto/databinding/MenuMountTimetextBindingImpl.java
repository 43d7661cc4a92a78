/*
 * Finds the views of menu_mount_timetext by id, collects them into an indexed array and hands them
 * to the parent constructor in the parent's argument order. The layout has no variables and no
 * observed fields, so the only state is a dirty flag. invalidateAll sets the flag and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings clears it.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;
import com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem;

public class MenuMountTimetextBindingImpl extends MenuMountTimetextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout pulls in no other layouts, so mapBindings has no nested bindings
        // to create.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root ConstraintLayout, which is why numbering starts at 1 and runs to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetextReturnContainer, 1);
        sViewsWithIds.put(R.id.timetextReturnButton, 2);
        sViewsWithIds.put(R.id.timetextSwContainer, 3);
        sViewsWithIds.put(R.id.timetextSwButton, 4);
        sViewsWithIds.put(R.id.zeroLabelSwContainer, 5);
        sViewsWithIds.put(R.id.zeroLabelSwButton, 6);
        sViewsWithIds.put(R.id.timetextSizeContainer, 7);
        sViewsWithIds.put(R.id.timetextSizeBar, 8);
        sViewsWithIds.put(R.id.spacer, 9);
        sViewsWithIds.put(R.id.timetextSelectContainer, 10);
        sViewsWithIds.put(R.id.timetextSelect, 11);
        sViewsWithIds.put(R.id.timetextColorContainer, 12);
        sViewsWithIds.put(R.id.timetextColorButton, 13);
        sViewsWithIds.put(R.id.timetextColor, 14);
        sViewsWithIds.put(R.id.timetextBackContainer, 15);
        sViewsWithIds.put(R.id.timetextBackSelect, 16);
    }

    /**
     * Starts as -1L, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public MenuMountTimetextBindingImpl(@Nullable DataBindingComponent bindingComponent, View[] root) {
        // 17 is the array size: the root at index 0 plus the 16 ids mapped at indices 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MenuMountTimetextBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Each index matches its slot in sViewsWithIds, for example bindings[9] is R.id.spacer and
        // goes to the spacer parameter. A local field count of 0 means nothing is observed.
        super(bindingComponent, root[0], 0
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[15]
            , (Spinner) bindings[16]
            , (ImageView) bindings[14]
            , (RelativeLayout) bindings[13]
            , (FrameLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (BottomMenuItem) bindings[2]
            , (FrameLayout) bindings[1]
            , (Spinner) bindings[11]
            , (FrameLayout) bindings[10]
            , (SeekBar) bindings[8]
            , (FrameLayout) bindings[7]
            , (BottomMenuItem) bindings[4]
            , (FrameLayout) bindings[3]
            , (BottomMenuItem) bindings[6]
            , (FrameLayout) bindings[5]
            );
        this.timetextMenu.setTag(null);
        // Records this binding on the root view, after the root's own tag has been cleared on the
        // line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of the flag lock on this binding, so invalidateAll, hasPendingBindings
        // and executeBindings see one consistent value across threads.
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
        // There are no layout variables, so any id and value is ignored but still reported as
        // accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is all a rebind does.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
