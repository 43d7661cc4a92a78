/*
 * Shows the title screen: it binds the layout, gets the mount and caption DAOs from DB, loads a
 * banner ad and wires four buttons. Two buttons open MountActivity, with or without the guide, one
 * shows the license dialog and one wipes all saved data after a confirm snackbar. On each creation
 * it also requests the network permissions. A denied first result opens PermissionAlertDialog,
 * whose positive callback (onPositive) closes this activity.
 */
package com.n2m.firstbirthdayphoto.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.n2m.firstbirthdayphoto.ApplicationBase
import com.n2m.firstbirthdayphoto.DB
import com.n2m.firstbirthdayphoto.FileName
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.databinding.ActivityTitleBinding
import com.n2m.firstbirthdayphoto.model.MountCaptionDao
import com.n2m.firstbirthdayphoto.model.MountDao
import com.n2m.firstbirthdayphoto.util.ImageUtils
import de.psdev.licensesdialog.LicensesDialog
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20
import de.psdev.licensesdialog.licenses.MITLicense
import de.psdev.licensesdialog.model.Notice
import de.psdev.licensesdialog.model.Notices

/**
 * Implements PermissionAlertDialogListener so the alert shown from onRequestPermissionsResult can
 * call back into onPositive.
 */
class TitleActivity : AppCompatActivity(), PermissionAlertDialog.PermissionAlertDialogListener {

    private lateinit var binding: ActivityTitleBinding

    /**
     * Both DAOs are lateinit and set in onCreate before any click listener exists, so the delete
     * action can rely on them.
     */
    private lateinit var mountDao: MountDao
    private lateinit var mountCaptionDao: MountCaptionDao

    companion object {
        /**
         * Shared by checkPerm and onRequestPermissionsResult; results carrying any other request
         * code are ignored.
         */
        const val REQUEST_PERMISSION = 1000
        /**
         * Asset path passed to Typeface.createFromAsset in startAnimation; the font must be
         * present under assets or loading fails.
         */
        const val TITLE_FONT = "GenJyuuGothic-P-Medium.ttf"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_title)

        val db = DB.get()
        mountDao = db.mountDao()
        mountCaptionDao = db.mountCaptionDao()

        // Initialization gets an empty completion callback, and the ad load below is requested
        // straight away without waiting for it.
        MobileAds.initialize(this) {}
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())

        binding.startButton.setOnClickListener {
            val intent = Intent(this, MountActivity::class.java)
            // The ARGS_SHOW_GUIDE_NAME extra tells MountActivity whether to show the guide; this
            // button passes false.
            intent.putExtra(MountActivity.ARGS_SHOW_GUIDE_NAME, false)
            startActivity(intent)
        }

        binding.guideButton.setOnClickListener {
            (application as ApplicationBase).resetGuideShown()
            val intent = Intent(this, MountActivity::class.java)
            intent.putExtra(MountActivity.ARGS_SHOW_GUIDE_NAME, true)
            startActivity(intent)
        }

        binding.license.setOnClickListener {
            showLicensesDialog()
        }

        binding.clear.setOnClickListener {
            val confirmSnackbar = Snackbar.make(
                binding.layout,
                resources.getString(R.string.delete_confirm),
                Snackbar.LENGTH_LONG
            )
            confirmSnackbar.view.setBackgroundColor(
                ContextCompat.getColor(this, R.color.snackbarBackground))
            confirmSnackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbarAction))
            // Deletion runs only if the user taps the action while the LENGTH_LONG snackbar is
            // visible; captions are cleared first, then mounts, then the image files.
            confirmSnackbar.setAction(R.string.delete_action) {
                mountCaptionDao.deleteAll()
                mountDao.deleteAll()
                // Each internal file is checked with ImageUtils.existsFile before deleteFile, so
                // only files that are present get deleted.
                if (ImageUtils.existsFile(this, FileName.BG)) {
                    deleteFile(FileName.BG)
                }
                if (ImageUtils.existsFile(this, FileName.CENTER)) {
                    deleteFile(FileName.CENTER)
                }
                // The range is inclusive, so twelve numbered images are removed, 0.jpg through
                // 11.jpg.
                for (i in 0..11) {
                    if (ImageUtils.existsFile(this, "$i.jpg")) {
                        deleteFile("$i.jpg")
                    }
                }
                Toast.makeText(this, R.string.delete_success, Toast.LENGTH_LONG).show()
            }
            confirmSnackbar.show()
        }

        // Runs on every onCreate, including after a configuration change, so permissions are
        // rechecked each time.
        checkPerm()
        startAnimation()
    }

    private fun startAnimation() {
        binding.logo1.typeface = Typeface.createFromAsset(assets, TITLE_FONT)
        binding.logo2.typeface = Typeface.createFromAsset(assets, TITLE_FONT)
        binding.logo3.typeface = Typeface.createFromAsset(assets, TITLE_FONT)
        binding.logo4.typeface = Typeface.createFromAsset(assets, TITLE_FONT)
        binding.logos.typeface = Typeface.createFromAsset(assets, TITLE_FONT)
    }

    /**
     * Each permission that is not yet granted is requested in its own call with
     * REQUEST_PERMISSION; the same request is made whether or not a rationale should be shown.
     */
    private fun checkPerm() {
        val permissions = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        for (perm in permissions) {
            if (ActivityCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                    ActivityCompat.requestPermissions(this, arrayOf(perm), REQUEST_PERMISSION)
                } else {
                    ActivityCompat.requestPermissions(this, arrayOf(perm), REQUEST_PERMISSION)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_PERMISSION -> {
                // Each request holds one permission, so grantResults[0] is that permission's
                // outcome; an empty array, as from a cancelled request, shows no dialog.
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    val dialog = PermissionAlertDialog()
                    dialog.show(supportFragmentManager, "permission_alert")
                }
            }
        }
    }

    /**
     * Called from PermissionAlertDialog; it closes the title screen.
     */
    override fun onPositive() {
        finish()
    }

    private fun showLicensesDialog() {
        val notices = Notices()
        notices.addNotice(
            Notice(
                "kotlin",
                "http://www.jetbrains.com/",
                "Copyright 2010-2017 JetBrains s.r.o.",
                ApacheSoftwareLicense20()
            )
        )
        notices.addNotice(
            Notice(
                "kotterknife",
                "http://jakewharton.com/",
                "Copyright 2014 Jake Wharton",
                ApacheSoftwareLicense20()
            )
        )
        notices.addNotice(
            Notice(
                "SimpleCropView",
                "https://github.com/IsseiAoki",
                "Copyright 2015 Issei Aoki",
                MITLicense()
            )
        )
        notices.addNotice(
            Notice(
                "Orma",
                "http://gfx.hatenablog.com/",
                "2015 FUJI Goro (gfx)",
                ApacheSoftwareLicense20()
            )
        )
        notices.addNotice(
            Notice(
                "Color Picker",
                "https://github.com/QuadFlask",
                "Copyright 2014-2017 QuadFlask",
                ApacheSoftwareLicense20()
            )
        )
        notices.addNotice(
            Notice(
                "MaterialShowcaseView",
                "http://www.deanwild.co.uk/",
                "Copyright 2015 Dean Wild",
                ApacheSoftwareLicense20()
            )
        )
        notices.addNotice(
            Notice(
                "Lottie for Android",
                "http://airbnb.io/",
                "",
                ApacheSoftwareLicense20()
            )
        )
        notices.addNotice(
            Notice(
                "Material Design Icons",
                "https://material.io/icons/",
                "",
                ApacheSoftwareLicense20()
            )
        )
        notices.addNotice(
            Notice(
                "Redressed Font",
                "https://www.fontsquirrel.com/license/redressed",
                "",
                ApacheSoftwareLicense20()
            )
        )
        // setIncludeOwnLicense(true) adds the dialog library's own notice to the notices built
        // above.
        LicensesDialog.Builder(this)
            .setNotices(notices)
            .setIncludeOwnLicense(true).build()
            .show()
    }
}
