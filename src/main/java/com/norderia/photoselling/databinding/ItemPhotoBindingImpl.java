/*
 * Shows a Photo's status in imvStatus. A null status hides the view; "PENDING" shows ic_pending,
 * "APPROVED" shows ic_approved, and any other non-null status shows ic_reject. setPhoto, or a
 * BR._all change on the observed photo, sets bit 0x1, and invalidateAll sets 0x2; either one
 * schedules executeBindings through requestRebind. executeBindings snapshots and clears
 * mDirtyFlags under the lock, works out visibility and drawable, then applies both to imvStatus.
 * The imv and imvCancel views are exposed to callers but are never bound here.
 */
package com.norderia.photoselling.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.norderia.photoselling.BR;
import com.norderia.photoselling.R;
import com.norderia.photoselling.model.Photo;

public class ItemPhotoBindingImpl extends ItemPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // imv and imvCancel are found by id into slots 2 and 3; the CardView root (slot 0) and
        // imvStatus (slot 1) are found through their binding tags, which is why only those two are
        // untagged at 212–213.
        sViewsWithIds.put(R.id.imv, 2);
        sViewsWithIds.put(R.id.imvCancel, 3);
    }

    public ItemPhotoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the photo, used by updateRegistration(0, …) and by
        // onFieldChange case 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (CardView) bindings[0]
            );
        this.imvStatus.setTag(null);
        this.listItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag; every rebind test below uses mask 0x3, so this forces a
                // full refresh even when no photo is set.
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
        // Only the photo variable is accepted; any other id is reported as not set.
        if (BR.photo == variableId) {
            // The cast succeeds only for a Photo or null.
            setPhoto((Photo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoto(@Nullable Photo photo) {
        // Moves observation from the previous photo to this one, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, photo);
        this.mPhoto = photo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photo);
        // The rebind is scheduled rather than run inline, so several setters in a row lead to a
        // single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoto((Photo) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoto(Photo photo, int fieldId) {
        // BR._all means the whole object changed; other property ids are ignored because only
        // status is read and no flag tracks it alone.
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
        // Copying and clearing under the lock means a change that lands mid-bind sets fresh bits
        // for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusVisibility = 0;
        boolean photoStatusNull = false;
        boolean photoStatusEqualsPENDING = false;
        boolean photoStatusEqualsAPPROVED = false;
        String photoStatus = null;
        Drawable approvedOrRejectDrawable = null;
        Drawable statusDrawable = null;
        Photo photo = mPhoto;

        // Mask 0x3 covers a new or changed photo (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                    // A null photo leaves photoStatus null, so it is handled exactly like a null
                    // status: hidden.
                    if (photo != null) {
                        // read photo.status
                        photoStatus = photo.getStatus();
                    }

                    // read photo.status == null
                    photoStatusNull = (photoStatus) == (null);
                // The branch bits 0x10, 0x20, 0x40 and 0x80 go only into the local copy and are
                // never written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(photoStatusNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (photoStatus != null) {
                    // read photo.status.equals("PENDING")
                    photoStatusEqualsPENDING = photoStatus.equals("PENDING");
                }
            // Setting 0x40 for a non-pending status opens the APPROVED check below; for example,
            // "REJECTED" sets 0x10 (not null), then 0x40 (not pending), then 0x4 (not approved),
            // and ends up with ic_reject and VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(photoStatusEqualsPENDING) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read photo.status == null ? View.GONE : View.VISIBLE
                statusVisibility = photoStatusNull ? View.GONE : View.VISIBLE;
        }

        // A null status also reaches this block because it is not "PENDING"; ic_reject is then
        // loaded, but the view is GONE.
        if ((dirtyFlags & 0x40L) != 0) {

                if (photoStatus != null) {
                    // read photo.status.equals("APPROVED")
                    photoStatusEqualsAPPROVED = photoStatus.equals("APPROVED");
                }
            if((dirtyFlags & 0x40L) != 0) {
                if(photoStatusEqualsAPPROVED) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read AppCompatResources.getDrawable(imvStatus.getContext(), photo.status.equals("APPROVED") ? R.drawable.ic_approved : R.drawable.ic_reject)
                approvedOrRejectDrawable = AppCompatResources.getDrawable(imvStatus.getContext(), photoStatusEqualsAPPROVED ? R.drawable.ic_approved : R.drawable.ic_reject);
        }

        // For "PENDING", approvedOrRejectDrawable stays null, because block 0x40 was skipped, and
        // ic_pending is used instead.
        if ((dirtyFlags & 0x3L) != 0) {
                // a pending photo shows the pending icon, any other status the approved or reject icon
                statusDrawable = photoStatusEqualsPENDING ? AppCompatResources.getDrawable(imvStatus.getContext(), R.drawable.ic_pending) : approvedOrRejectDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Visibility and drawable are always applied together, so the two never come from
                // different statuses.
                this.imvStatus.setVisibility(statusVisibility);
                ImageViewBindingAdapter.setImageDrawable(this.imvStatus, statusDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): null
        flag 2 (0x4L): photo.status.equals("APPROVED") ? R.drawable.ic_approved : R.drawable.ic_reject == false
        flag 3 (0x8L): photo.status.equals("APPROVED") ? R.drawable.ic_approved : R.drawable.ic_reject == true
        flag 4 (0x10L): photo.status == null ? View.GONE : View.VISIBLE == false
        flag 5 (0x20L): photo.status == null ? View.GONE : View.VISIBLE == true
        flag 6 (0x40L): photo.status.equals("PENDING") == false
        flag 7 (0x80L): photo.status.equals("PENDING") == true
    flag mapping end*/
}
