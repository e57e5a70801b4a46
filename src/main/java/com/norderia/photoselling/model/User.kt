/*
 * Holds a user profile that Gson reads from JSON and that data binding observes; fields marked
 * serialize = false are read from responses but never written into request bodies. update merges
 * another user's fields into this object and then tells every binding to refresh.
 */
package com.norderia.photoselling.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.norderia.photoselling.BR
import com.google.gson.annotations.Expose
import java.io.Serializable

data class User(
    @Expose(deserialize = true, serialize = false) var id: String = "",
    @Expose @get:Bindable var name: String = "",
    @Expose var email: String = "",
    @Expose var mobile: String = "",
    @Expose(deserialize = true, serialize = false) @get:Bindable var imageUrl: String = "",
    @Expose var referCode: String = "",
    @Expose(deserialize = true, serialize = false) var plan: Plan? = null,
    @Expose(deserialize = true, serialize = false) var createdAt: String? = ""
) : BaseObservable(), Serializable {

    /**
     * A null argument copies nothing but still fires the notification; id and createdAt are never
     * overwritten.
     */
    fun update(user: User?): User {
        user?.let { newUser ->
            name = newUser.name
            email = newUser.email
            mobile = newUser.mobile
            imageUrl = newUser.imageUrl
            referCode = newUser.referCode
            // When a plan is already held it is merged through Plan.update; otherwise the incoming
            // plan, possibly null, is taken as is.
            plan = plan?.update(newUser.plan) ?: newUser.plan
        }
        notifyPropertyChanged(BR._all)
        return this
    }

}
