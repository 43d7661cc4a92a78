/*
 * Concrete binding for the caption menu. It gathers the views of the inflated tree into a 16-slot
 * array and passes them, cast, to the parent constructor. It then keeps a single dirty flag, set
 * on construction and cleared by executeBindings, with no data expressions in between. After
 * mapping it clears the tags on the two views that were found by tag and records the binding on
 * the root.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.n2m.firstbirthdayphoto.R;

public class MenuMountCaptionBindingImpl extends MenuMountCaptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes in this layout, so no nested bindings are created.
        sIncludes = null;
        // Id-to-slot table. The keys start at slot 2 because slots 0 and 1 are filled from view
        // tags rather than ids; the constructor shows captionTrash in slot 0 and captionMenu in
        // slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.captionReturnContainer, 2);
        sViewsWithIds.put(R.id.captionReturnButton, 3);
        sViewsWithIds.put(R.id.editContainer, 4);
        sViewsWithIds.put(R.id.editButton, 5);
        sViewsWithIds.put(R.id.rightContainer, 6);
        sViewsWithIds.put(R.id.copyButton, 7);
        sViewsWithIds.put(R.id.spacer, 8);
        sViewsWithIds.put(R.id.captionSelectContainer, 9);
        sViewsWithIds.put(R.id.captionSelect, 10);
        sViewsWithIds.put(R.id.captionColorContainer, 11);
        sViewsWithIds.put(R.id.captionColorButton, 12);
        sViewsWithIds.put(R.id.captionColor, 13);
        sViewsWithIds.put(R.id.captionBackContainer, 14);
        sViewsWithIds.put(R.id.captionBackSelect, 15);
    }

    public MenuMountCaptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 16 slots: 14 views found by id plus the 2 found by tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 16, sIncludes, sViewsWithIds));
    }
    private MenuMountCaptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from argument order. For example, the first argument,
        // captionBackContainer, comes from slot 14, which R.id.captionBackContainer maps to. A
        // wrong widget type in the layout fails at these casts.
        super(bindingComponent, roots[0], 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[0]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[7]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Both tagged views have their marker tags removed once mapBindings has read them, so the
        // layout's tags are not left on the live views.
        this.captionMenu.setTag(null);
        this.captionTrash.setTag(null);
        // Stores this binding on the root views, where later bind calls look it up.
        setRootTag(roots);
        // Marks the new binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with the single flag bit 0x1; only zero
                // versus nonzero matters to hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the scheduled pass can take the same lock
        // without contention from this call.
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
        // Returning false leaves the dirty flag untouched on any field change; with a local field
        // count of 0, no fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the flag under the lock is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
