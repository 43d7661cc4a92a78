/*
 * Displays the saved thumbnail for one photo slot. The file names come from the argument Bundle
 * that PhotoActivity builds. Once the host activity is created, it loads the thumbnail bitmap into
 * the image view.
 */
package com.n2m.firstbirthdayphoto.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.n2m.firstbirthdayphoto.databinding.FragmentPhotoBinding
import com.n2m.firstbirthdayphoto.util.ImageUtils

class PhotoFragment : Fragment() {
    private lateinit var binding: FragmentPhotoBinding
    private lateinit var mFileName: String
    private lateinit var mThumbFileName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // Missing arguments become empty names.
        mFileName = requireArguments().getString(PhotoActivity.ARGS_FILE_NAME, "")
        mThumbFileName = requireArguments().getString(PhotoActivity.ARGS_THUMB_FILE_NAME, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already set.
        initImage()
    }

    private fun initImage() {
        val context = requireContext()
        // The thumbnail is drawn only when both the full image and its thumbnail exist, and
        // otherwise the view keeps its layout default.
        if (ImageUtils.existsFile(context, mFileName)) {
            if (ImageUtils.existsFile(context, mThumbFileName)) {
                val bitmap = ImageUtils.loadBmp(context, mThumbFileName)
                binding.croppedImageView.setImageBitmap(bitmap)
                binding.croppedImageView.invalidate()
            }
        }
    }
}
