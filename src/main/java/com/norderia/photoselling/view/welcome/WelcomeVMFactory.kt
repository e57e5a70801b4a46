/*
 * Returns a new WelcomeViewModel whatever class is requested; the unchecked cast relies on callers
 * asking for that type.
 */
package com.norderia.photoselling.view.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WelcomeVMFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WelcomeViewModel() as T
}
