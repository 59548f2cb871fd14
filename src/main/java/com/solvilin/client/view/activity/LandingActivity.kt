package com.solvilin.client.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.databinding.ActivityLandingScreenBinding

class LandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLandingScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
