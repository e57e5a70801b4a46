/*
 * Keeps the sign-up form's four edit texts in step with a User object and hosts the included
 * loader layout. setUser or setVariable stores the user, sets dirty bits and asks for a rebind.
 * Change callbacks from the watched user or loader go through onFieldChange and set finer bits.
 * executeBindings later reads and clears those bits under the lock, copies only the affected User
 * getters into the views, and then runs the loader's bindings. mDirtyFlags is the state every path
 * shares, and invalidateAll in the constructor makes the first pass fill all four fields.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.User;
import com.norderia.photoselling.ui.stv.SliceTextView;

/**
 * Writes the User's name, email, mobile and refer code into the sign-up fields (one way only).
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: root 0, bound edit texts 1 to 4, loader 5, id-only views 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Tells mapBindings that the root's include of layout_loader is kept at index 5 as a
        // nested binding, not as a plain view.
        sIncludes.setIncludes(0,
            new String[] {"layout_loader"},
            new int[] {5},
            new int[] {R.layout.layout_loader});
        // Views that have an id but no binding expression, keyed by resource id to their index, so
        // mapBindings still places tvTCnPP and btnGetOtp at 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTCnPP, 6);
        sViewsWithIds.put(R.id.btnGetOtp, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array. It must cover indexes 0 to 7, which the casts below
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched fields: slot 0 the user, slot 1 the loader binding.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[7]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[4]
            , (LayoutLoaderBinding) bindings[5]
            , (SliceTextView) bindings[6]
            );
        // Clears the tag that mapBindings read to find each bound view. The root gets its own tag
        // from setRootTag.
        this.etEmail.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etReferralCode.setTag(null);
        // Links the included loader binding to this one, so it is rebound as part of this
        // binding's pass.
        setContainedBinding(this.loader);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds it.
        setRootTag(root);
        // Runs last, once every view field is assigned. It replaces the all-ones initial flags
        // with 0x8 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x8 alone is enough because both masks in executeBindings (0xd
        // and 0x9) contain it, so every edit text is rewritten. The loader keeps its own flags and
        // is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // A loader with pending work makes this binding pending too, even when none of its own
        // bits is set.
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted. Any other id returns false and changes nothing.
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
        // Points watch slot 0 at the new user before storing it, so that user's later change
        // callbacks reach onChangeUser.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread all four getters. A null user leaves all four
            // strings null, and null is then written to every field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included loader observes with the same owner as this binding.
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the watch slot: 0 for the user, 1 for the loader. Any other slot returns
        // false and queues no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
            case 1 :
                return onChangeLoader((LayoutLoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User user, int fieldId) {
        // A whole-object change sets 0x1, like a new user, and refreshes every field. A name
        // change sets 0x4, which passes mask 0xd but not 0x9: 0x4 & 0xd = 4 and 0x4 & 0x9 = 0, so
        // only etName is rewritten. Other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(LayoutLoaderBinding Loader, int fieldId) {
        // Sets 0x2, which neither 0xd nor 0x9 contains. A loader change therefore leaves the edit
        // texts alone and only reaches executeBindingsOn(loader).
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
        // The flags are read and cleared under the lock, so a change flagged while this pass runs
        // lands in a fresh mDirtyFlags for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUser is read once, so every getter below uses the same object.
        User user = mUser;
        String userName = null;
        String userEmail = null;
        String userMobile = null;
        String userReferCode = null;

        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null user the strings stay null.
                    if (user != null) {
                        // read user.name
                        userName = user.getName();
                    }
            }
            // Email, mobile and refer code have no flag of their own: they refresh on a new user
            // or a whole-object change.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (user != null) {
                        // read user.email
                        userEmail = user.getEmail();
                        // read user.mobile
                        userMobile = user.getMobile();
                        // read user.referCode
                        userReferCode = user.getReferCode();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // All writes come after all reads. Flags of 0x8 from invalidateAll or 0x1 from setUser
            // pass both masks, so all four views are set.
            TextViewBindingAdapter.setText(this.etEmail, userEmail);
            TextViewBindingAdapter.setText(this.etMobile, userMobile);
            TextViewBindingAdapter.setText(this.etReferralCode, userReferCode);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etName, userName);
        }
        // The loader's own pending bindings run at the end of every pass, whatever the flags.
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): loader
        flag 2 (0x4L): user.name
        flag 3 (0x8L): null
    flag mapping end*/
}
