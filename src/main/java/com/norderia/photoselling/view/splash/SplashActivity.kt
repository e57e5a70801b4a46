package com.norderia.photoselling.view.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.norderia.photoselling.R
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivitySplashBinding
import com.norderia.photoselling.view.home.HomeActivity
import com.norderia.photoselling.view.welcome.WelcomeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_splash)
        // The routing waits 2000 ms on the main dispatcher, so the token check and navigation run
        // on the UI thread after the splash has shown for two seconds; leaving or recreating the
        // splash cancels the wait.
        lifecycleScope.launch {
            delay(2000)
            // No stored token means the user still has to sign in
            if(AppClass.instance.token.isNullOrBlank()){
                startActivity(Intent(this@SplashActivity,WelcomeActivity::class.java))
            }else{
                startActivity(Intent(this@SplashActivity,HomeActivity::class.java))
            }
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }
    }

    /**
     * Clicks are only logged and toasted; the empty when matches no view id.
     */
    fun onClick(v : View){
        println("@@@@@@@@@@@@@@$v")
        Toast.makeText(this,v.toString(),Toast.LENGTH_SHORT).show()
        when(v.id){
        }
    }
}
