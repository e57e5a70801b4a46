/*
 * Binds the sign-in layout, which declares no variables, so rebinding only forwards to the
 * included loader binding. Static tables tell mapBindings where each view lands in a five-slot
 * array. The private constructor casts those slots in the order the base constructor expects.
 * mDirtyFlags tracks pending work: invalidateAll sets the full-refresh bit, loader change notices
 * set bit 0x1, and executeBindings clears the bits before running the loader's bindings.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;

/**
 * Binding for the sign-in layout: no variables, only the included loader is rebound.
 */
public class ActivitySignInBindingImpl extends ActivitySignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, the loader include 1, and three views found only by id at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_loader"},
            new int[] {1},
            new int[] {R.layout.layout_loader});
        sViewsWithIds = new SparseIntArray();
        // The indexes here must match the casts in the private constructor.
        sViewsWithIds.put(R.id.btnGetOtp, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.llInfo, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; field 0 is the loader, matched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (LinearLayout) bindings[4]
            , (LayoutLoaderBinding) bindings[1]
            );
        // Registers the loader as a binding contained in this one.
        setContainedBinding(this.loader);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after the fields are set, since invalidateAll reaches into loader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x2 remains, and earlier bits are overwritten.
                mDirtyFlags = 0x2L;
        }
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The loader's own pending work also makes this binding pending.
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoader((LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoader(LayoutLoaderBinding Loader, int fieldId) {
        // Only a change for all properties sets bit 0x1; other ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change during the loader's binding set fresh bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loader
        flag 1 (0x2L): null
    flag mapping end*/
}
