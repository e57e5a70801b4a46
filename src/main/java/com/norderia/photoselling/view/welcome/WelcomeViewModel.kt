/*
 * Holds the authentication repository for the welcome screen.
 */
package com.norderia.photoselling.view.welcome

import androidx.lifecycle.ViewModel

import com.norderia.photoselling.repository.AuthRepository

class WelcomeViewModel : ViewModel() {

    private val authRepo = AuthRepository.instance
}
