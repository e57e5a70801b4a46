/*
 * Wires the home layout into a five-slot array and hands the drawer, nested nav-header binding,
 * toolbar and option list to the base class. The header is made a contained binding, and every
 * lifecycle step is passed on to it: invalidation, pending-binding checks, lifecycle owner and
 * execution. Local field 0 is routed to onChangeNavHeader, which sets flag 0x1 only when the whole
 * header changes. The home binding has no variables of its own, so each pass just clears its flags
 * and runs the header's bindings.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;

/**
 * Binding for the home layout: no variables of its own; rebinds the included nav header.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: root 0, drawer panel 1 (parent of the include), navHeader 2, id-only views 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 1; its binding is stored at slot 2, and the
        // layout id tells mapBindings which binding class to create there.
        sIncludes.setIncludes(1,
            new String[] {"nav_header_home"},
            new int[] {2},
            new int[] {R.layout.nav_header_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rvOptions, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five must match the IncludedLayouts size and cover every slot used below, from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange treats as the nav header binding.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (NavHeaderHomeBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            );
        // The root here is the drawer, so its inflation tag is cleared before setRootTag attaches
        // this binding.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the header's container, so a rebind requested by the header is passed
        // up to this binding instead of being scheduled on its own.
        setContainedBinding(this.navHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L (flag 1) rather than ORing it in, so a pending header flag 0x1 is
                // dropped; the header is invalidated on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        // The header's own requestRebind goes up to this binding as its container, so both are
        // refreshed in one pass.
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the header has work queued, so a caller checking for pending
        // bindings sees nested work too.
        if (navHeader.hasPendingBindings()) {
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
        // Forwarded so that the header observes under the same lifecycle owner as this binding.
        navHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavHeader((NavHeaderHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavHeader(NavHeaderHomeBinding NavHeader, int fieldId) {
        // Only BR._all, meaning the whole header changed, marks this binding dirty. A specific
        // property id returns false and leaves the flags untouched.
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
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the pass consists of running the header's
        // pending bindings.
        executeBindingsOn(navHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
