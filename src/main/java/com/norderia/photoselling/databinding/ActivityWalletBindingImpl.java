/*
 * Ties the wallet layout's views to the binding fields and passes bind work on to the included
 * loader. The constructor maps thirteen slots, hands eleven views and the loader to the base
 * class, links the loader in and invalidates. Bit 0x1 follows loader changes and 0x2 marks a full
 * invalidate. executeBindings does nothing with either bit beyond clearing it and always runs the
 * loader's pending bindings. hasPendingBindings and setLifecycleOwner also reach into the loader.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;

/**
 * Concrete wallet binding; it has no variables, so only the included loader is ever rebound.
 */
public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // slots: root 0, loader 1, id-only views 2..12
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Index 1 holds a LayoutLoaderBinding built from layout_loader, not a raw view.
        sIncludes.setIncludes(0,
                new String[]{"layout_loader"},
                new int[]{1},
                new int[]{R.layout.layout_loader});
        // Each id maps to the index where mapBindings stores that view. The casts in the
        // constructor must use these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvBalance, 3);
        sViewsWithIds.put(R.id.btnRecharge, 4);
        sViewsWithIds.put(R.id.btnWithdraw, 5);
        sViewsWithIds.put(R.id.rvTransactions, 6);
        sViewsWithIds.put(R.id.bottomSheet, 7);
        sViewsWithIds.put(R.id.tvBottomsheetTitle, 8);
        sViewsWithIds.put(R.id.imbClose, 9);
        sViewsWithIds.put(R.id.etAmount, 10);
        sViewsWithIds.put(R.id.btnCancel, 11);
        sViewsWithIds.put(R.id.btnOK, 12);
    }

    /**
     * The root here is a CoordinatorLayout, unlike the RelativeLayout roots of the other screens.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 matches slots 0 to 12, which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // one watched field: slot 0, the loader binding
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[7]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[5]
                , (AppCompatEditText) bindings[10]
                , (AppCompatImageButton) bindings[9]
                , (LayoutLoaderBinding) bindings[1]
                , (RecyclerView) bindings[6]
                , (Toolbar) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
        );
        // Makes the loader rebind inside this binding's pass.
        setContainedBinding(this.loader);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. Any non-zero value keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags = 0x2L;
        }
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A loader with its own pending work counts as pending here too.
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the loader observes with the same lifecycle owner.
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the loader, is watched. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoader((LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoader(LayoutLoaderBinding loader, int fieldId) {
        // A whole-object loader change sets 0x1 and returns true so a rebind is queued. Other
        // property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read. None of the twelve views depends on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The loader runs its own pending bindings on every pass.
        executeBindingsOn(loader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loader
        flag 1 (0x2L): null
    flag mapping end*/
}
