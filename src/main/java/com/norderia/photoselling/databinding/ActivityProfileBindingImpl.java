/*
 * Connects a User object to the profile screen's text fields, plan button and profile image, and
 * runs the bindings of an included loader layout in the same pass. Calling setUser, or a change
 * reported by the user or its plan, sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits, reads only the user properties whose bits are
 * set, and writes only the matching views. The user is watched as local field 0, the loader as 1
 * and the user's plan as 2. The plan is re-registered on each pass that reads it, so a replaced
 * plan object is watched instead of the old one.
 */
package com.norderia.photoselling.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.Plan;
import com.norderia.photoselling.model.User;
import com.norderia.photoselling.util.BindingAdapters;

public class ActivityProfileBindingImpl extends com.norderia.photoselling.databinding.ActivityProfileBinding {

    /**
     * Slot plan for mapBindings: the root RelativeLayout is slot 0 and includes layout_loader in
     * slot 7, out of 15 slots in all.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 8 to 14; slots 1 to 6 are the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"layout_loader"},
                new int[]{7},
                new int[]{R.layout.layout_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imbBack, 8);
        sViewsWithIds.put(R.id.imvCover, 9);
        sViewsWithIds.put(R.id.flProfImg, 10);
        sViewsWithIds.put(R.id.fabUpgrade, 11);
        sViewsWithIds.put(R.id.fabUploadDp, 12);
        sViewsWithIds.put(R.id.btnUpgrade, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree under root once and fills a 15-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves slots for the user, the loader and the plan. Each cast
        // index must match the slot numbers set in the static block, or the wrong view or a
        // ClassCastException results.
        super(bindingComponent, root, 3
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.norderia.photoselling.ui.CircleImageView) bindings[1]
                , (com.norderia.photoselling.databinding.LayoutLoaderBinding) bindings[7]
        );
        // Clears the tags used to find these views during mapping.
        this.btnPlan.setTag(null);
        this.etEmail.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etReferralCode.setTag(null);
        this.imvProfile.setTag(null);
        // Links the included loader so its changes reach onFieldChange and its bindings run with
        // this binding's pass.
        setContainedBinding(this.loader);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every view as stale so the first pass fills them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags; 0x40 alone matches every mask in executeBindings,
            // so all user views rebind on the next pass.
            mDirtyFlags = 0x40L;
        }
        // The loader keeps its own flags and has to be invalidated separately.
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
        // Still true when only the included loader has work left.
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the user variable is accepted; any other id returns false so the caller knows it
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Registers the new user as local field 0 before storing it, so its property changes go
        // through onChangeUser, and the watch on the previous user is replaced.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 is part of every user mask, so every view that depends on the user is
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included loader so both layouts follow one lifecycle.
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registrations: 0 from setUser, 1 for the loader, 2 from the plan
        // registered in executeBindings. Returning true asks for a rebind, and false ignores the
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeUser((User) object, fieldId);
            case 1:
                return onChangeLoader((com.norderia.photoselling.databinding.LayoutLoaderBinding) object, fieldId);
            case 2:
                return onChangeUserPlan((Plan) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all means the whole user changed; BR.imageUrl and BR.name mark single properties so only
     * imageUrl or name views rebind.
     */
    private boolean onChangeUser(User User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other user properties, such as email, mobile or referCode, end here, so their views
        // change only after a whole-user change, setUser or invalidateAll.
        return false;
    }

    private boolean onChangeLoader(com.norderia.photoselling.databinding.LayoutLoaderBinding Loader, int fieldId) {
        // Only a whole-binding change counts. Bit 0x2 is outside every user mask, so the pass it
        // triggers only runs the loader's bindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * BR.current marks only plan.current, which affects just the check drawable.
     */
    private boolean onChangeUserPlan(Plan plan, int fieldId) {
        // A whole-plan change sets 0x4, which reruns both the plan text and the check drawable.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.current) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so bits set while this pass runs
            // start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userName = null;
        Drawable userPlanDrawableRight = null;
        String userImageUrl = null;
        String userEmail = null;
        String userMobile = null;
        String userPlanText = null;
        User user = mUser;
        String userPlanName = null;
        String userReferCode = null;
        boolean userPlanCurrent = false;
        int userPlanMediaPerDay = 0;
        int userPlanPrice = 0;

        // 0x7d is every bit except the loader's 0x2, so a change that touches only the loader
        // skips all user reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x49 is user, imageUrl or invalidate-all; a null user leaves the URL null, and that
            // null is still passed to the image adapter.
            if ((dirtyFlags & 0x49L) != 0) {
                if (user != null) {
                    // read user.imageUrl
                    userImageUrl = user.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
            }
            // 0x41 is only user or invalidate-all, because email, referCode and mobile have no
            // bits of their own.
            if ((dirtyFlags & 0x41L) != 0) {
                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.referCode
                    userReferCode = user.getReferCode();
                    // read user.mobile
                    userMobile = user.getMobile();
                }
            }
            // 0x65 covers user, plan, plan.current and invalidate-all.
            if ((dirtyFlags & 0x65L) != 0) {

                    // read user.plan
                    Plan userPlan = null;
                    if (user != null) {
                        userPlan = user.getPlan();
                    }
                    // Re-registers local field 2 with the plan read now, so a new plan replaces
                    // the old watch and a null plan leaves nothing watched.
                    updateRegistration(2, userPlan);


                    // 0x45 leaves out the plan.current bit, because the text does not use that
                    // value.
                    if ((dirtyFlags & 0x45L) != 0) {
                        if (userPlan != null) {
                            // read user.plan.mediaPerDay
                            userPlanMediaPerDay = userPlan.getMediaPerDay();
                            // read user.plan.price
                            userPlanPrice = userPlan.getPrice();
                            // read user.plan.name
                            userPlanName = userPlan.getName();
                        }


                        // A plan named Gold with 5 photos a day at price 199 gives "Gold with 5
                        // photo/day at ₹199"; with no plan the defaults give "null with 0
                        // photo/day at ₹0".
                        userPlanText = userPlanName
                                + " with "
                                + userPlanMediaPerDay
                                + " photo/day"
                                + " at ₹"
                                + userPlanPrice;
                    }
                    // With no plan, userPlanCurrent stays false and the unchecked icon is chosen.
                    if (userPlan != null) {
                        // read user.plan.current
                        userPlanCurrent = userPlan.getCurrent();
                    }
                if((dirtyFlags & 0x65L) != 0) {
                    if(userPlanCurrent) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    userPlanDrawableRight = AppCompatResources.getDrawable(btnPlan.getContext(), userPlanCurrent ? R.drawable.ic_check : R.drawable.ic_uncheck);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x65L) != 0) {
            // Each write uses the same mask as its read, so a view changes only when its value was
            // read in this pass; for example, a name-only change (0x10) rewrites just etName.
            TextViewBindingAdapter.setDrawableRight(this.btnPlan, userPlanDrawableRight);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.btnPlan, userPlanText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, userEmail);
            TextViewBindingAdapter.setText(this.etMobile, userMobile);
            TextViewBindingAdapter.setText(this.etReferralCode, userReferCode);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.etName, userName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            BindingAdapters.loadProfileImg(this.imvProfile, userImageUrl);
        }
        // Runs the included loader's pending bindings at the end of this pass.
        executeBindingsOn(loader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): loader
        flag 2 (0x4L): user.plan
        flag 3 (0x8L): user.imageUrl
        flag 4 (0x10L): user.name
        flag 5 (0x20L): user.plan.current
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): user.plan.current false
        flag 8 (0x100L): user.plan.current true
    flag mapping end*/
}
