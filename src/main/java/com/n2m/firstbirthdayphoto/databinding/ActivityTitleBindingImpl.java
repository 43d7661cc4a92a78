package com.n2m.firstbirthdayphoto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables and no included layouts. It only holds the views of the title screen,
 * so rebinding never changes anything on screen.
 */
public class ActivityTitleBindingImpl extends ActivityTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 13 slots: 0 is the root, found by its layout tag, and 1 to 12 are the views with ids
        // below. Each id's slot number must match the cast for it in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.logoBase, 1);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.logo1, 2);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.logo2, 3);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.logo3, 4);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.logo4, 5);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.logos, 6);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.animationView, 7);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.startButton, 8);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.guideButton, 9);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.license, 10);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.clear, 11);
        sViewsWithIds.put(com.n2m.firstbirthdayphoto.R.id.adView, 12);
    }

    public ActivityTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No watched fields: there are no includes or observables.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The root is slot 0 and is also exposed as the layout field. Its tag is cleared after
        // mapping.
        this.layout.setTag(null);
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
