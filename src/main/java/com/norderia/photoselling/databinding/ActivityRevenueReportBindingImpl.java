package com.norderia.photoselling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;

/**
 * Fills the revenue report binding's view fields by slot and holds no data variables. Its only
 * watched field is the included loader. Each pass clears this binding's own flags and then runs
 * the loader's bindings, so the class mostly forwards invalidation, lifecycle and pending-work
 * checks to the loader.
 */
public class ActivityRevenueReportBindingImpl extends ActivityRevenueReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 is the included layout_loader, and 2 to 5 are the views
        // mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_loader"},
                new int[]{1},
                new int[]{R.layout.layout_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvPageHeader, 3);
        sViewsWithIds.put(R.id.imvNoData, 4);
        sViewsWithIds.put(R.id.rvTransactions, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRevenueReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityRevenueReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers only the loader. The cast indexes must match the slots
        // in the static block.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.norderia.photoselling.databinding.LayoutLoaderBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        setContainedBinding(this.loader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until the next pass clears
            // it.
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
        // The included loader's pending work counts as this binding's.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the included loader as well.
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0, the loader, is the only one watched; any other id is ignored.
            case 0:
                return onChangeLoader((com.norderia.photoselling.databinding.LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoader(com.norderia.photoselling.databinding.LayoutLoaderBinding Loader, int fieldId) {
        // A whole-binding change on the loader sets 0x1, which only keeps hasPendingBindings true
        // until the next pass.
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
        synchronized (this) {
            // No view here takes data, so the pass only clears the flags before running the
            // loader's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loader
    flag mapping end*/
}
