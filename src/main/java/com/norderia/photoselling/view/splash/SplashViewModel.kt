/*
 * Empty ViewModel for the splash screen; it holds no state or logic.
 */
package com.norderia.photoselling.view.splash

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
}
