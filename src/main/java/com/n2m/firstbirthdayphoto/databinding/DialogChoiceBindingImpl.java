/*
 * Fills the DialogChoiceBinding fields from the inflated view tree and keeps the dirty-flag
 * bookkeeping that data binding expects, though the layout has no variables to bind. The public
 * constructor has mapBindings walk the tree into an 8-slot array using the id table, and the
 * private constructor casts each slot into the base constructor's parameter order. Construction
 * then marks the binding dirty and asks for a rebind; executeBindings only clears the flag, so
 * hasPendingBindings stays true from construction until the first executeBindings.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.R;

public class DialogChoiceBindingImpl extends DialogChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold the mapped ids. Slot 0 is the root LinearLayout, found by its layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.size800, 2);
        sViewsWithIds.put(R.id.size1000, 3);
        sViewsWithIds.put(R.id.size1600, 4);
        sViewsWithIds.put(R.id.size2400, 5);
        sViewsWithIds.put(R.id.size4800, 6);
        sViewsWithIds.put(R.id.warn, 7);
    }
    /**
     * The root has no id, so it has no field in the base class.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public DialogChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: seven mapped ids plus the root. The count must track the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in field order, not slot order: size800 sits in slot 2 but is the sixth
     * view argument, while size1000 in slot 3 is the second. Adding a view means changing the
     * table, the slot count and this list together.
     */
    private DialogChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[2]
            , (AppCompatTextView) bindings[7]
            );
        // The root's layout tag is cleared once mapping is done, then setRootTag stores this
        // binding on the root so DataBindingUtil.getBinding can find it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field initializer sets every bit while the private constructor starts, and the call from
     * that constructor then narrows the flags to the single bit 0x1.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
