/*
 * Returns a new SigninViewModel whatever class is requested; the unchecked cast relies on callers
 * asking for that type.
 */
package com.norderia.photoselling.view.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SigninVMFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SigninViewModel() as T
}
