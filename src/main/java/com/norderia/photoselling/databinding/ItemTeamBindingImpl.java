/*
 * Shows a User in a team row: the profile image through BindingAdapters.loadProfileImg, the name,
 * the email, createdAt converted by AppUtilKt.utcToLocal, and the name of the user's plan. Slot 0
 * observes the user; slot 1 observes user.plan and is re-pointed on every bind that reads the
 * plan. The dirty bits are 0x1 (user set or _all), 0x2 (plan _all), 0x4 (imageUrl), 0x8 (name) and
 * 0x10 (invalidateAll). Each view is refreshed only when its own mask matches: image 0x15, name
 * 0x19, email and createdAt 0x11, plan name 0x13.
 */
package com.norderia.photoselling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.model.Plan;
import com.norderia.photoselling.model.User;
import com.norderia.photoselling.ui.CircleImageView;
import com.norderia.photoselling.util.AppUtilKt;
import com.norderia.photoselling.util.BindingAdapters;

public class ItemTeamBindingImpl extends ItemTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemTeamBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives 2 local fields: slot 0 is the user and slot 1 is user.plan.
     */
    private ItemTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched fields: user and user.plan.
        super(bindingComponent, root, 2
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        this.imvUser.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCreatedAt.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPlan.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Only the user variable is accepted; other ids return false.
        if (BR.user == variableId) {
            // The cast succeeds only for a User or null.
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User user) {
        // Observes the new user in slot 0; slot 1, for the plan, is updated later inside
        // executeBindings.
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
            case 1 :
                return onChangeUserPlan((Plan) object, fieldId);
        }
        return false;
    }
    /**
     * Only _all, imageUrl and name are handled; an email, createdAt or plan change fired under its
     * own id returns false, so it shows up only after _all or a new setUser.
     */
    private boolean onChangeUser(User user, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all on the plan counts; a plan name change fired under BR.name returns false and
     * leaves tvPlan as it was.
     */
    private boolean onChangeUserPlan(Plan userPlan, int fieldId) {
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
            // Copy and clear under the lock, so changes made during binding queue a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        String userPlanName = null;
        String userImageUrl = null;
        String userName = null;
        String userEmail = null;
        Plan userPlan = null;
        String utcToLocalUserCreatedAt = null;

        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 is user, imageUrl or invalidateAll; a name change alone (0x8) skips
            // reloading the image.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (user != null) {
                        // read user.imageUrl
                        userImageUrl = user.getImageUrl();
                    }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                    if (user != null) {
                        // read user.name
                        userName = user.getName();
                    }
            }
            // Mask 0x11 means email and createdAt refresh only on a user change or invalidateAll,
            // since neither has a flag of its own.
            if ((dirtyFlags & 0x11L) != 0) {

                    // utcToLocal is still called below when the user is null, with a null
                    // argument.
                    if (user != null) {
                        // read user.email
                        userEmail = user.getEmail();
                        // read user.createdAt
                        utcToLocalUserCreatedAt = user.getCreatedAt();
                    }


                    // read AppUtilKt.utcToLocal(user.createdAt)
                    utcToLocalUserCreatedAt = AppUtilKt.utcToLocal(utcToLocalUserCreatedAt);
            }

            // Mask 0x13: a new user (0x1), a whole-plan change (0x2) or invalidateAll (0x10). For
            // example, after user.plan is replaced and BR._all fires on the user, 0x1 is set, the
            // new plan is read, slot 1 is re-pointed, and tvPlan shows the new name.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (user != null) {
                        // read user.plan
                        userPlan = user.getPlan();
                    }
                // Runs during binding so that slot 1 always follows the plan the user holds right
                // now; a null user or plan passes null here.
                updateRegistration(1, userPlan);


                    if (userPlan != null) {
                        // read user.plan.name
                        userPlanName = userPlan.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Loading is left to BindingAdapters.loadProfileImg; a null URL is passed through
            // unchanged.
            BindingAdapters.loadProfileImg(this.imvUser, userImageUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Both texts share mask 0x11 because both come from the same block above.
            TextViewBindingAdapter.setText(this.tvCreatedAt, utcToLocalUserCreatedAt);
            TextViewBindingAdapter.setText(this.tvEmail, userEmail);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // userPlanName is null when the user or the plan is null.
            TextViewBindingAdapter.setText(this.tvPlan, userPlanName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): user.plan
        flag 2 (0x4L): user.imageUrl
        flag 3 (0x8L): user.name
        flag 4 (0x10L): null
    flag mapping end*/
}
