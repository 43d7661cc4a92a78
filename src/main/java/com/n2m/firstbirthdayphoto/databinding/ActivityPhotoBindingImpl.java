/*
 * Concrete binding for activity_photo. It maps the view tree into an 11-slot array, passes the
 * slots to the parent constructor, and registers the included retake menu as a child binding.
 * Invalidation, pending checks, lifecycle-owner changes and execution are then forwarded to that
 * child. A two-bit mask tracks dirtiness: bit 0 marks a change in the retake binding, and bit 1
 * marks a full invalidation.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.BR;

public class ActivityPhotoBindingImpl extends ActivityPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses 11 slots: index 0 holds the root, slot 1 the included retake menu, and slots 2 to
        // 10 the views that have ids. The root is also exposed as the layout field.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"menu_photo_retake"},
            new int[] {1},
            new int[] {com.n2m.firstbirthdayphoto.R.layout.menu_photo_retake});
        // Maps each view id to its slot in the bindings array. Each index must match the cast in
        // the private constructor; for example, container maps to 2, and bindings[2] is cast to
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.container, 2);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.mainMenu, 3);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.leftSpacer, 4);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.retakeContainer, 5);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.retakeButton, 6);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.trashContainer, 7);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.trashButton, 8);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.rightSpacer, 9);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.adView, 10);
    }

    public ActivityPhotoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Computes the view array once, so that the private constructor can use it in its super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the single observed slot 0 used by
        // onFieldChange for includedRetake.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (com.n2m.firstbirthdayphoto.databinding.MenuPhotoRetakeBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Makes the retake binding a child of this one, so its changes are reported here and its
        // rebinds are driven by this parent.
        setContainedBinding(this.includedRetake);
        // The root RelativeLayout is the public layout field itself, so its tag is cleared through
        // that field. setRootTag then stores this binding on the root view.
        this.layout.setTag(null);
        setRootTag(root);
        // Schedules an initial full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind. Assignment discards bit 0, because the child is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includedRetake.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when the own mask is non-zero, and otherwise defers to the retake
        // binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedRetake.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedRetake.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedRetake((com.n2m.firstbirthdayphoto.databinding.MenuPhotoRetakeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedRetake(com.n2m.firstbirthdayphoto.databinding.MenuPhotoRetakeBinding IncludedRetake, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0 and requests a rebind. Other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask before running the child, so a change raised during the pass sets a
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedRetake);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedRetake
        flag 1 (0x2L): null
    flag mapping end*/
}
