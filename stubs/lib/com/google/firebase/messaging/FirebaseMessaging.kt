// Stand-in for Firebase Cloud Messaging, whose library no registry reachable here serves whole. Only
// the member the app calls: the registration token, made on this device (no messaging server).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    /**
     * Each process start makes a new random token here, unlike FCM, whose token persists.
     */
    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
