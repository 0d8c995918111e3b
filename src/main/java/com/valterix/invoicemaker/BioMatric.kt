/*
 * Guards a screen behind a fingerprint check and reports the outcome to the launching activity
 * through a result Intent. onCreate first shows the sensor state in msgtext, then builds a
 * BiometricPrompt whose callbacks recolor the fingerprint image. The prompt opens at once and
 * again on each tap of the image. On success, unless the launch Intent carried check=1, the
 * activity returns status "yes"; back returns "no". Both use RESULT_OK, so callers must read the
 * status extra rather than the result code.
 */
package com.valterix.invoicemaker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.databinding.BiomatricBinding

class BioMatric : AppCompatActivity() {
    val binding by lazy { BiomatricBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.navigationBarColor = ResourcesCompat.getColor(resources,R.color.purple_200,null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources,R.color.purple_200,null)

        val biometricManager = BiometricManager.from(this)
        // The prompt below is built and shown whatever this returns; the branches only set the
        // message and hide the image, and codes without a branch leave msgtext unchanged.
        when (biometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {

                binding.msgtext.setText("You Can Use the Fingerprint Sensor to Allow")




            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                binding.msgtext.setText("This Device doesn't have a Fingerprint Sensor")
                binding.fingerprintImg.visibility = View.GONE
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                binding.msgtext.setText("The Biometric Sensor is Currently Unavailable")
                Toast.makeText(this,"The Biometric Sensor is Currently Unavailable",Toast.LENGTH_SHORT).show()
                binding.fingerprintImg.visibility = View.GONE

            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                binding.msgtext.setText("Your Device doesn't have Fingerprint Saved, Please check your Security Settings")
                Toast.makeText(this,"Your Device doesn't have Fingerprint Saved, Please check your Security Settings",Toast.LENGTH_SHORT).show()
                binding.fingerprintImg.visibility = View.GONE
                binding.msgtext.setTextColor(Color.parseColor("#F44336"))

            }
        }
            // The main executor runs the callbacks on the UI thread, which they need because they
            // change views.
            val executor = ContextCompat.getMainExecutor(this)
            val biometricPrompt = BiometricPrompt(this@BioMatric,executor,object :BiometricPrompt.AuthenticationCallback()
            {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {

                    super.onAuthenticationError(errorCode, errString)
                    // Errors, including Cancel on the negative button, only turn the image red;
                    // the activity stays open so a tap retries.
                    binding.fingerprintImg.setBackgroundDrawable(resources.getDrawable(R.drawable.finger_print_red))


                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    binding.fingerprintImg.setBackgroundDrawable(resources.getDrawable(R.drawable.finger_print_blue))
                    // With check=1 the activity stays open after success and sets no result; any
                    // other value, including a missing extra read as 0, returns status "yes".
                    if (intent.getIntExtra("check",0) == 1)
                    {}
                    else{
                        var intent = Intent()
                        intent.putExtra("status","yes")
                        setResult(RESULT_OK,intent)
                        finish()
                        Toast.makeText(applicationContext, "Authentication Success",Toast.LENGTH_SHORT).show()

                    }
                }

                // A finger that does not match only recolors the image; the prompt keeps
                // listening.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    binding.fingerprintImg.setBackgroundDrawable(resources.getDrawable(R.drawable.finger_print_red))
                }

            })
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("SCAN")
                .setDescription("Use your fingerprint to Allow ")
                .setNegativeButtonText("Cancel")
                .build()
            binding.fingerprintImg.setOnClickListener {
                biometricPrompt.authenticate(promptInfo)
            }
            biometricPrompt.authenticate(promptInfo)




        }
    /**
     * Setting status "no" before finishing gives the caller an explicit refusal.
     */
    override fun onBackPressed()
    {

        var intent = Intent()
        intent.putExtra("status","no")
        setResult(RESULT_OK,intent)
        finish()
    }
    }
