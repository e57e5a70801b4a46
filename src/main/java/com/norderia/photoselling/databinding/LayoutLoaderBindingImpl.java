/*
 * Concrete loader binding whose only job is to map the loading flag onto the root FrameLayout.
 * setLoading stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings clears the flags under the lock and applies the visibility when either bit
 * is set. No object is observed, so changes arrive only through the setter.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norderia.photoselling.BR;

/**
 * Shows the loader root (VISIBLE) while loading is true and hides it (GONE) otherwise.
 */
public class LayoutLoaderBindingImpl extends LayoutLoaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot because only the root view is tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.loading == variableId) {
            // safeUnbox turns a null Boolean into false, so setVariable(BR.loading, null) hides
            // the loader.
            setLoading(safeUnbox((Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        // There is no updateRegistration call, because a boolean has nothing to observe; this
        // matches the local field count of 0.
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, since no slot is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        int loadingViewVisibleViewGONE = 0;

        // For example, after the constructor the flags are 0x2 and loading is false, so the first
        // pass applies GONE; setLoading(true) then sets 0x1 and the next pass applies VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read loading ? View.VISIBLE : View.GONE
                loadingViewVisibleViewGONE = loading ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Using GONE rather than INVISIBLE means the hidden loader takes no space in its
            // parent.
            this.mboundView0.setVisibility(loadingViewVisibleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
