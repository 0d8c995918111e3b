/*
 * Shows the custom template screen with purple_200 status and navigation bars, and both of its
 * buttons simply close it, so nothing is saved and no result is set for the caller.
 */
package com.valterix.invoicemaker.template

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.R
import com.valterix.invoicemaker.databinding.CustomtemplateBinding

class CustomTemplate:AppCompatActivity() {


    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate, when layoutInflater is already available.
     */
    val binding by lazy { CustomtemplateBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.setNavigationBarColor(ResourcesCompat.getColor(resources, R.color.purple_200, null))
        val win = this.window
        // Without this flag the window does not draw its own status bar background, and the
        // setStatusBarColor call below would have no visible effect.
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        win.setStatusBarColor(
            ResourcesCompat.getColor(
                resources,
                R.color.purple_200,
                null
            )
        )

        binding.save.setOnClickListener {
            finish()
        }
        binding.back.setOnClickListener {
            finish()
        }
    }
}
