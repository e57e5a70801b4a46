/*
 * Concrete header binding that keeps a bit mask of what changed in the bound User and refreshes
 * only the views affected. setUser, invalidateAll and property-change callbacks from the
 * registered User set bits under the object lock and request a rebind. executeBindings then takes
 * and clears the mask, reads only the getters it needs, and pushes image URL, name and email into
 * the views through binding adapters.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.model.User;
import com.norderia.photoselling.util.BindingAdapters;

/**
 * Fills the home drawer header from a User: picture (loadProfileImg), name and email.
 */
public class NavHeaderHomeBindingImpl extends NavHeaderHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NavHeaderHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4. Going by the casts below, index 0 is the root
        // LinearLayout, 1 the image, 2 the name and 3 the email.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavHeaderHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.imvUser.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserEmail.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Marks every view dirty so the first executeBindings fills all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each of the masks 0xb, 0x9 and 0xd, so a full refresh reaches
                // image, email and name.
                mDirtyFlags = 0x8L;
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
        // Slot 0 starts observing the new user and drops the old one, so later property changes
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User user, int fieldId) {
        // Change ids map to bits: BR._all sets 0x1 like a new user, imageUrl sets 0x2 and name
        // sets 0x4. Any other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means bits set while the views are
            // being updated wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        String userImageUrl = null;
        String userName = null;
        String userEmail = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1, 0x2 and 0x8 together. Example: a name-only change leaves the mask at
            // 0x4, and 0x4 & 0xb is 0, so imageUrl is neither read nor reloaded.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (user != null) {
                        // read user.imageUrl
                        userImageUrl = user.getImageUrl();
                    }
            }

            // 0xd is 0x1, 0x4 and 0x8: a new user, a name change or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (user != null) {
                        // read user.name
                        userName = user.getName();
                    }
            }
            // Email has no flag of its own: it refreshes on a new user or a whole-object change.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (user != null) {
                        // read user.email
                        userEmail = user.getEmail();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // A null user leaves userImageUrl null, and it is passed on as is.
            BindingAdapters.loadProfileImg(this.imvUser, userImageUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserEmail, userEmail);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.imageUrl
        flag 2 (0x4L): user.name
        flag 3 (0x8L): null
    flag mapping end*/
}
