/*
 * Asks for the photo-access and camera permissions the app needs, and moves on to Main once they
 * are all granted. The set depends on the API level: from Android 13 (TIRAMISU) it is
 * READ_MEDIA_IMAGES and CAMERA, and below that it is WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
 * and CAMERA. The button first checks the current grants with CheckingPermissionIsEnabledOrNot. It
 * then either continues or calls RequestMultiplePermission, whose request code tells
 * onRequestPermissionsResult which set was asked for.
 */
package com.valterix.invoicemaker

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valterix.invoicemaker.databinding.PermissionBinding

class Permission : AppCompatActivity() {
    /**
     * Request code for the three-permission set used below Android 13.
     */
    private val CONSTANT = 100
    /**
     * Request code for the two-permission set used on Android 13 and above.
     */
    private val CONSTANT2 = 200
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { PermissionBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.purple_200, null)
        
        // If everything is already granted, no dialog is shown. Otherwise the answer comes back
        // later in onRequestPermissionsResult.
        binding.permission.setOnClickListener {
            if (CheckingPermissionIsEnabledOrNot()) {
                finish()
                startActivity(Intent(this, Main::class.java))
                Toast.makeText(applicationContext, "All Permissions Granted Successfully", Toast.LENGTH_LONG).show()
            } else {
                RequestMultiplePermission()
            }

        }
    }
    private fun RequestMultiplePermission() {
        // Android 13 replaced the broad storage permissions with READ_MEDIA_IMAGES, so newer
        // devices are asked for that instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            ActivityCompat.requestPermissions(
                this@Permission,
                arrayOf(
                    READ_MEDIA_IMAGES,
                    CAMERA
                ),
                CONSTANT2
            )
        }else{
            ActivityCompat.requestPermissions(
                this@Permission,
                arrayOf(
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE,
                    CAMERA
                ),
                CONSTANT
            )
        }
    }

    @Deprecated("Deprecated in Java")
    // This checks the permission grant request response.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults follows the order of the array passed in RequestMultiplePermission: index 0
        // is write storage, 1 is read storage and 2 is camera.
        if (requestCode == CONSTANT) {
            // An empty result means the request was interrupted, and nothing is shown.
            if (grantResults.isNotEmpty()) {
                val WriteExternalStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val ReadExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val CameraPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED

                // All three must be granted. For example, grants of [granted, granted, denied]
                // show "Permission Denied" and keep the user on this screen.
                if (WriteExternalStoragePermission && ReadExternalStoragePermission && CameraPermission) {

                    Toast.makeText(this@Permission,"All Permissions Granted Successfully",Toast.LENGTH_LONG).show()
                    startActivity(Intent(this,Main::class.java))
                    finish()

                } else {
                    Toast.makeText(this@Permission,"Permission Denied",Toast.LENGTH_LONG).show()
                }
            }
        }else if (requestCode == CONSTANT2 && grantResults.isNotEmpty()){
            // Here index 0 is READ_MEDIA_IMAGES and 1 is CAMERA, matching the Android 13 request.
            val ReadMediaImagesPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val CameraPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
            if (ReadMediaImagesPermission && CameraPermission) {

                Toast.makeText(this@Permission,"All Permissions Granted Successfully",Toast.LENGTH_LONG).show()
                startActivity(Intent(this,Main::class.java))
                finish()

            } else {
                Toast.makeText(this@Permission,"Permission Denied",Toast.LENGTH_LONG).show()
            }
        }
    }
    // This function will return TRUE if the required permissions are already enabled, otherwise FALSE.
    fun CheckingPermissionIsEnabledOrNot(): Boolean {
        // Uses the same API-level split as RequestMultiplePermission, so the check and the request
        // cover the same permissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val result = ContextCompat.checkSelfPermission(applicationContext, READ_MEDIA_IMAGES)
            val result1 = ContextCompat.checkSelfPermission(applicationContext, CAMERA)
            result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
        } else {
            val result = ContextCompat.checkSelfPermission(applicationContext, WRITE_EXTERNAL_STORAGE)
            val result1 = ContextCompat.checkSelfPermission(applicationContext, READ_EXTERNAL_STORAGE)
            val result2 = ContextCompat.checkSelfPermission(applicationContext, CAMERA)
            result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
        }
    }
}
