/*
 * Concrete binding for activity_mount. It walks the inflated view tree once into an 18-slot array,
 * passes the slots to the parent constructor, and registers the four included menu bindings as
 * children. Invalidation, pending-binding checks, lifecycle-owner changes and execution are all
 * forwarded to those children. A long bit mask records what must be rebound: bits 0 to 3 mark a
 * changed included binding, and bit 4 marks a full invalidation. The layout declares no variables
 * of its own, so executeBindings only clears the mask and runs the children.
 */
package com.n2m.firstbirthdayphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.n2m.firstbirthdayphoto.BR;

public class ActivityMountBindingImpl extends ActivityMountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses 18 slots: index 0 holds the root, 1 to 4 the included layouts, and 5 to 17 the
        // views that have ids. setIncludes(0, ...) declares that the includes sit under the root
        // at slot 0 and fill slots 1 to 4 in the order listed, so the balance menu lands in slot 1
        // and the caption menu in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"menu_mount_balance", "menu_mount_hands", "menu_mount_timetext", "menu_mount_caption"},
            new int[] {1, 2, 3, 4},
            new int[] {com.n2m.firstbirthdayphoto.R.layout.menu_mount_balance, com.n2m.firstbirthdayphoto.R.layout.menu_mount_hands, com.n2m.firstbirthdayphoto.R.layout.menu_mount_timetext,
                com.n2m.firstbirthdayphoto.R.layout.menu_mount_caption});
        // Maps each view id to the slot where mapBindings stores that view. Each index must agree
        // with the cast in the private constructor; for example, adView maps to 17, and
        // bindings[17] is cast to AdView as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.helpContainer, 5);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.lampAnimation, 6);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.helpText, 7);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.container, 8);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.canvas, 9);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.canvasBack, 10);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.mainMenu, 11);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.balanceButton, 12);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.handsButton, 13);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.timetextButton, 14);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.captionButton, 15);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.exportButton, 16);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.adView, 17);
    }
    /**
     * The root RelativeLayout from slot 0. It is kept only so that its tag can be cleared after
     * mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMountBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs once, before super can be called. Routing its array through this(...)
        // lets the private constructor pass the slots directly into the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count: one observed entry per included binding, which matches
        // the field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[12]
            , (com.n2m.firstbirthdayphoto.view.custom.MountCanvas) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[16]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.n2m.firstbirthdayphoto.databinding.MenuMountBalanceBinding) bindings[1]
            , (com.n2m.firstbirthdayphoto.databinding.MenuMountCaptionBinding) bindings[4]
            , (com.n2m.firstbirthdayphoto.databinding.MenuMountHandsBinding) bindings[2]
            , (com.n2m.firstbirthdayphoto.databinding.MenuMountTimetextBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.n2m.firstbirthdayphoto.view.custom.BottomMenuItem) bindings[14]
            );
        // Links each child binding to this one, so that a change in a child is reported back
        // through onFieldChange and the child's rebinds are driven by this parent.
        setContainedBinding(this.includedBalance);
        setContainedBinding(this.includedCaption);
        setContainedBinding(this.includedHands);
        setContainedBinding(this.includedTimetext);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root during inflation. setRootTag then stores this binding on
        // the root view so that it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so that the first scheduled pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) means a full rebind. Plain assignment drops any pending child bits,
                // because the children are invalidated directly on the next lines.
                mDirtyFlags = 0x10L;
        }
        includedBalance.invalidateAll();
        includedHands.invalidateAll();
        includedTimetext.invalidateAll();
        includedCaption.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding's own mask or any child reports pending work.
        // Children are checked only when the own mask is zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBalance.hasPendingBindings()) {
            return true;
        }
        if (includedHands.hasPendingBindings()) {
            return true;
        }
        if (includedTimetext.hasPendingBindings()) {
            return true;
        }
        if (includedCaption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBalance.setLifecycleOwner(lifecycleOwner);
        includedHands.setLifecycleOwner(lifecycleOwner);
        includedTimetext.setLifecycleOwner(lifecycleOwner);
        includedCaption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot of a child: 0 is caption, 1 balance, 2 timetext and 3
        // hands, which differs from the include order. The return value tells the caller whether
        // this binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCaption((com.n2m.firstbirthdayphoto.databinding.MenuMountCaptionBinding) object, fieldId);
            case 1 :
                return onChangeIncludedBalance((com.n2m.firstbirthdayphoto.databinding.MenuMountBalanceBinding) object, fieldId);
            case 2 :
                return onChangeIncludedTimetext((com.n2m.firstbirthdayphoto.databinding.MenuMountTimetextBinding) object, fieldId);
            case 3 :
                return onChangeIncludedHands((com.n2m.firstbirthdayphoto.databinding.MenuMountHandsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedCaption(com.n2m.firstbirthdayphoto.databinding.MenuMountCaptionBinding IncludedCaption, int fieldId) {
        // Only BR._all, meaning the whole child was invalidated, sets bit 0 (0x1) and returns
        // true. Any other field id returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeIncludedBalance(com.n2m.firstbirthdayphoto.databinding.MenuMountBalanceBinding IncludedBalance, int fieldId) {
        // Same rule as the caption handler, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeIncludedTimetext(com.n2m.firstbirthdayphoto.databinding.MenuMountTimetextBinding IncludedTimetext, int fieldId) {
        // Same rule, using bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeIncludedHands(com.n2m.firstbirthdayphoto.databinding.MenuMountHandsBinding IncludedHands, int fieldId) {
        // Same rule, using bit 3 (0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask before the children run, so a change that arrives during execution
            // sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in the order balance, hands, timetext, caption.
        executeBindingsOn(includedBalance);
        executeBindingsOn(includedHands);
        executeBindingsOn(includedTimetext);
        executeBindingsOn(includedCaption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedCaption
        flag 1 (0x2L): includedBalance
        flag 2 (0x4L): includedTimetext
        flag 3 (0x8L): includedHands
        flag 4 (0x10L): null
    flag mapping end*/
}
