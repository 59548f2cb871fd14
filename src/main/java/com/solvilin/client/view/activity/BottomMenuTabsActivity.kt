package com.solvilin.client.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.databinding.ActivityBottomMenuTabsBinding

/** The tabs screen of the other app type. */
class BottomMenuTabsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBottomMenuTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBottomMenuTabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
