/*
 * Shows one photo slot and lets the user view, delete or recrop its image. onCreate reads the slot
 * type and number from the intent and derives the image and thumbnail file names. It packs them
 * into one argument Bundle that either fragment placed in the container receives. If the image
 * file exists the screen opens PhotoFragment, and otherwise it opens CropFragment with the retake
 * menu. CropFragment reports back through cropSuccess and cropCancel, and mCurrentMenu records the
 * open menu so back presses can close it or cancel the crop.
 */
package com.n2m.firstbirthdayphoto.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.n2m.firstbirthdayphoto.ApplicationBase
import com.n2m.firstbirthdayphoto.FileName
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.databinding.ActivityPhotoBinding
import com.n2m.firstbirthdayphoto.util.ImageUtils
import com.n2m.firstbirthdayphoto.util.ViewUtils

class PhotoActivity : AppCompatActivity(), CropFragment.CallBack {
    /**
     * Keys serve both as intent extra names and as fragment argument names, and the three type
     * values select how setmFileName builds file names.
     */
    companion object {
        const val ARGS_TYPE = "type"
        const val ARGS_AROUND_NUM = "num"
        const val ARGS_SHOW_GUIDE_NAME = "showGuide"
        const val ARGS_FILE_NAME = "fileName"
        const val ARGS_THUMB_FILE_NAME = "thumbFileName"
        const val ARGS_TYPE_VALUE_BG = 0
        const val ARGS_TYPE_VALUE_CENTER = 1
        const val ARGS_TYPE_VALUE_AROUND = 2
    }

    private lateinit var binding: ActivityPhotoBinding
    private lateinit var fragmentArgs: Bundle
    /**
     * True once the image file was found or a crop succeeded, and cropCancel uses it to choose
     * between returning to the photo and closing.
     */
    private var hasImage = false
    /**
     * Placeholders until onCreate reads the intent extras.
     */
    private var mType = -1
    private var mAroundNum = -1
    private lateinit var mFileName: String
    private lateinit var mThumbFileName: String
    private var showGuide = false

    /**
     * Set to the retake menu only by showCrop and cleared by showPhoto, so a non-null value means
     * crop mode is showing.
     */
    private var mCurrentMenu: View? = null

    /**
     * [CallBack]
     */
    override fun cropSuccess() {
        hasImage = true
        finish()
    }

    override fun cropCancel() {
        // With an existing image, cancelling goes back to PhotoFragment, but without one there is
        // nothing to show, so the screen closes.
        if (hasImage) {
            showPhoto()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // While the retake menu is open the back press counts as a crop cancel, any other open
        // menu is just hidden, and with no menu the screen closes.
        if (mCurrentMenu != null) {
            if (mCurrentMenu == binding.includedRetake.retakeMenu) {
                cropCancel()
            } else {
                ViewUtils.hideMenu(this, mCurrentMenu!!)
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo)
        MobileAds.initialize(this) {}
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        // A missing type falls back to background and a missing number to 0, so an around slot
        // without a number uses "0.jpg".
        mType = intent.getIntExtra(ARGS_TYPE, ARGS_TYPE_VALUE_BG)
        mAroundNum = intent.getIntExtra(ARGS_AROUND_NUM, 0)
        // Must run after mType and mAroundNum are read, since it branches on both.
        setmFileName()
        showGuide = intent.getBooleanExtra(ARGS_SHOW_GUIDE_NAME, false)
        // Built before initView because showPhoto and showCrop attach this same Bundle to their
        // fragment.
        fragmentArgs = Bundle()
        fragmentArgs.putInt(ARGS_TYPE, mType)
        fragmentArgs.putString(ARGS_FILE_NAME, mFileName)
        fragmentArgs.putString(ARGS_THUMB_FILE_NAME, mThumbFileName)
        initView()
    }

    private fun initView() {
        initRetakeMenu()
        ViewUtils.setOnTouchStopPropagation(binding.mainMenu)
        binding.trashButton.setOnClickListener {
            val snackbar = Snackbar.make(binding.layout, resources.getString(R.string.delete_confirm), Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbarBackground))
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.snackbarAction))
            // The file is deleted only when the snackbar action is tapped, and tapping it closes
            // the screen whether or not a file was there.
            snackbar.setAction(R.string.delete_action) {
                if (ImageUtils.existsFile(this, mFileName)) {
                    deleteFile(mFileName)
                }
                finish()
            }
            snackbar.show()
        }
        // A saved image opens photo mode, and otherwise the user goes straight to cropping.
        if (ImageUtils.existsFile(applicationContext, mFileName)) {
            hasImage = true
            showPhoto()
        } else {
            showCrop()
        }
    }

    private fun showPhoto() {
        // Clearing the menu state first means a later back press finishes instead of cancelling a
        // crop.
        mCurrentMenu = null
        ViewUtils.hideMenu(this, binding.includedRetake.retakeMenu)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, PhotoFragment().apply { arguments = fragmentArgs })
            .commit()
        checkAndRunPhotoTutorial()
    }

    private fun checkAndRunPhotoTutorial() {
        // The guide runs only when the intent asked for it and the application flag is unset, and
        // setting the flag before starting keeps it from repeating.
        if (showGuide && !(application as ApplicationBase).photoGuideShown) {
            (application as ApplicationBase).photoGuideShown = true
            val sequence = ViewUtils.buildShowCaseSequence(this)
            val infos = mutableListOf(
                ViewUtils.ShowCaseItemValue(
                    binding.retakeButton,
                    R.string.t_retake
                ),
                ViewUtils.ShowCaseItemValue(
                    binding.trashButton,
                    R.string.t_trash,
                    R.string.t_btn_end
                )
            )
            infos.forEach {
                sequence.addSequenceItem(ViewUtils.buildShowCaseItem(this, it))
            }
            sequence.start()
        }
    }

    private fun showCrop() {
        // Recording the retake menu here makes onBackPressed route back presses to cropCancel.
        mCurrentMenu = binding.includedRetake.retakeMenu
        ViewUtils.showMenu(this, mCurrentMenu!!)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, CropFragment().apply { arguments = fragmentArgs })
            .commit()
        checkAndRunCropTutorial()
    }

    private fun checkAndRunCropTutorial() {
        if (showGuide && !(application as ApplicationBase).cropGuideShown) {
            (application as ApplicationBase).cropGuideShown = true
            val sequence = ViewUtils.buildShowCaseSequence(this)
            val infos = mutableListOf(
                ViewUtils.ShowCaseItemValue(
                    binding.includedRetake.cropButton,
                    R.string.t_retake_crop,
                    R.string.t_btn_end
                )
            )
            infos.forEach {
                sequence.addSequenceItem(ViewUtils.buildShowCaseItem(this, it))
            }
            sequence.start()
        }
    }

    private fun setmFileName() {
        // For example, type 2 with number 3 gives "3.jpg" and "3_T.jpg", while background and
        // center use fixed names from FileName.
        when (mType) {
            ARGS_TYPE_VALUE_BG -> {
                mFileName = FileName.BG
                mThumbFileName = FileName.BG_T
            }
            ARGS_TYPE_VALUE_CENTER -> {
                mFileName = FileName.CENTER
                mThumbFileName = FileName.CENTER_T
            }
            ARGS_TYPE_VALUE_AROUND -> {
                mFileName = "$mAroundNum.jpg"
                mThumbFileName = "${mAroundNum}_T.jpg"
            }
            else -> mFileName = "_.jpg"
        }
    }

    private fun initRetakeMenu() {
        // Lets the user leave photo mode and recrop the slot.
        binding.retakeButton.setOnClickListener {
            showCrop()
        }
        ViewUtils.setOnTouchStopPropagation(binding.includedRetake.retakeMenu)
        // The retake menu with this button is shown only by showCrop, which also places a
        // CropFragment in the container.
        binding.includedRetake.cropButton.setOnClickListener {
            val fragment = supportFragmentManager
                .findFragmentById(R.id.container)
            if (fragment != null) {
                (fragment as CropFragment).crop()
            }
        }
    }
}
