/*
 * Plan model filled by Gson and observed by data binding; update() overwrites it in place from
 * another instance and refreshes its bindings.
 */
package com.norderia.photoselling.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.norderia.photoselling.BR
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Plan(
        @Expose
        var id: String,
        @Expose
        var name: String,
        @Expose
        var description: String,
        @Expose
        var price: Int,
        @Expose
        var mediaPerDay: Int,
        @Expose
        var level: Int,
        @SerializedName("isCurrent")
        @Bindable
        @Expose
        var current: Boolean
) : Serializable, BaseObservable() {
    /**
     * A null argument leaves every field unchanged but still fires the notification and returns
     * this, so calls can chain.
     */
    fun update(plan: Plan?): Plan {
        plan?.run {
            this@Plan.id = plan.id
            this@Plan.name = plan.name
            this@Plan.description = this.description
            this@Plan.price = this.price
            this@Plan.mediaPerDay = this.mediaPerDay
            this@Plan.level = this.level
            this@Plan.current = this.current
        }
        // BR._all tells every binding on this object to re-read all properties, not only current.
        notifyPropertyChanged(BR._all)
        return this@Plan
    }
}
