/*
 * Returns a new SignupViewModel whatever class is requested; the unchecked cast relies on callers
 * asking for that type.
 */
package com.norderia.photoselling.view.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SignupVMFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SignupViewModel() as T
}
