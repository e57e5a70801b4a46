/*
 * Keeps tvEmail showing the bound User's email and keeps the included loader binding in step.
 * setUser stores the user, registers it in observer slot 0 and raises dirty bit 0x1. Change
 * notices from the user or the loader set bits 0x1 or 0x2 through onFieldChange, and invalidateAll
 * sets the full-refresh bit 0x4. executeBindings snapshots and clears those bits, rewrites tvEmail
 * only when the user or a full refresh is pending, then runs the loader's bindings.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.User;

/**
 * Shows the email of the bound User (where the OTP went) on the OTP layout.
 */
public class ActivityOtpBindingImpl extends ActivityOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: root 0, tvEmail 1, loader 2, id-only views 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 is left free for tvEmail, the only view with an expression, so the include takes
        // slot 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_loader"},
            new int[] {2},
            new int[] {R.layout.layout_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etOTP, 3);
        sViewsWithIds.put(R.id.btnValidateOtp, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched fields: slot 0 the user, slot 1 the loader binding.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (LayoutLoaderBinding) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        setContainedBinding(this.loader);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find tvEmail, as is done for the root.
        this.tvEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is left; plain assignment drops any user or loader
                // bits already pending.
                mDirtyFlags = 0x4L;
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
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        // Ties observer slot 0 to this user, so its change notices reach onFieldChange case 0.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that user changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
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
                return onChangeUser((User) object, fieldId);
            case 1 :
                return onChangeLoader((LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User user, int fieldId) {
        // Only an all-properties change marks the user dirty; a notice for a single property
        // returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(LayoutLoaderBinding Loader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while binding runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        String userEmail = null;

        // 0x5 is user (0x1) plus full refresh (0x4). With only 0x1 set after setUser, 0x1 & 0x5 =
        // 1 and the email is read. After only a loader change, 0x2 & 0x5 = 0 and tvEmail is left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null user leaves userEmail null, so null is passed to tvEmail.
                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmail, userEmail);
        }
        // Runs regardless of the bits, letting the loader bind whatever it has pending.
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): loader
        flag 2 (0x4L): null
    flag mapping end*/
}
