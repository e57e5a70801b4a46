package com.norderia.photoselling.model

import androidx.databinding.BaseObservable
import com.norderia.photoselling.BR
import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * A payout account: type "BANK" uses accountNo and ifsc, type "UPI" uses vpa.
 */
data class Account(
    @Expose var type: String = "",
    @Expose var name: String = "",
    @Expose var address: String = "",
    @Expose var accountNo: String = "",
    @Expose var ifsc: String = "",
    @Expose var vpa: String = ""
) : Serializable, BaseObservable() {

    /**
     * Copies a saved account in place so the bound form keeps this instance; all bindings refresh.
     */
    fun update(account: Account?): Account {
        // A null account keeps the current values but still refreshes the bindings.
        account?.let {
            type = it.type
            name = it.name
            address = it.address
            accountNo = it.accountNo
            ifsc = it.ifsc
            vpa = it.vpa
        }
        // The property setters do not notify on their own, so one BR._all refreshes every bound
        // field.
        notifyPropertyChanged(BR._all)
        return this
    }
}
