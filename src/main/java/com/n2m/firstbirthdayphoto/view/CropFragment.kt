/*
 * Lets the user pick an image, shows it in a crop view, and writes the crop over a file in app
 * storage. The type argument picks a rectangle layout for the background or a circle layout
 * otherwise, and both binding getters branch on that same type. On the first view creation an
 * image chooser is launched. The chosen URI is kept and loaded, and it is loaded again on each
 * resume because onPause clears the bitmap. crop() saves to the file named in the arguments, makes
 * a thumbnail, and reports success or cancellation to the host through CallBack.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.isseiaoki.simplecropview.callback.SaveCallback
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.databinding.FragmentCircleCropBinding
import com.n2m.firstbirthdayphoto.databinding.FragmentRectCropBinding
import com.n2m.firstbirthdayphoto.util.ImageUtils
import com.n2m.firstbirthdayphoto.util.ViewUtils
import java.io.File

/**
 * 画像編集フラグメント
 *
 */
class CropFragment : Fragment() {
    // 編集しているもの 背景 or 前景
    private var mType = -1
    /**
     * Name of the file under filesDir that crop() replaces; it is empty when the argument is
     * missing.
     */
    private lateinit var mFileName : String
    /**
     * Thumbnail file name, written after a successful save.
     */
    lateinit var mThumbFileName : String
    /**
     * Non-null once an image was chosen; this skips the chooser in onViewCreated and makes
     * onResume reload the image.
     */
    private var mLastUri: Uri? = null

    /**
     * The launcher is registered as a property initializer, so registration happens before the
     * fragment is created.
     */
    private val chooseResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // 画像選択成功
            val data = it.data ?: return@registerForActivityResult
            val uri = data.data ?: return@registerForActivityResult
            MediaScannerConnection.scanFile(context, arrayOf(uri.path), arrayOf(ImageUtils.CONTENT_TYPE_JPG), null)
            mLastUri = uri
            setCropImage()
        } else {
            // 選択キャンセル
            cancelCrop()
        }
    }
    private val isBackground: Boolean
        get() = mType == PhotoActivity.ARGS_TYPE_VALUE_BG

    // 編集しているタイプによって画面表示が違う
    private lateinit var bindingRect: FragmentRectCropBinding
    private lateinit var bindingCircle: FragmentCircleCropBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance, with mLastUri and the file names, is retained across activity recreation.
        retainInstance = true
        // A missing type gives -1, which does not match the background value, so the circle layout
        // is used.
        mType = requireArguments().getInt(PhotoActivity.ARGS_TYPE, -1)
        mFileName = requireArguments().getString(PhotoActivity.ARGS_FILE_NAME, "")
        mThumbFileName = requireArguments().getString(PhotoActivity.ARGS_THUMB_FILE_NAME, "")
    }

    override fun onResume() {
        super.onResume()
        // 選択済の場合再度設定
        mLastUri?.let {
            setCropImage()
        }
    }

    override fun onPause() {
        // The bitmap is dropped while paused, and onResume loads mLastUri again.
        cropImageView.setImageBitmap(null) // bitmapをnull
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isBackground) {
            bindingRect = FragmentRectCropBinding.inflate(inflater, container, false)
        } else {
            bindingCircle = FragmentCircleCropBinding.inflate(inflater, container, false)
        }
        // currentBinding branches on the same isBackground check, so it returns the binding
        // inflated just above.
        return currentBinding.root
    }

    /**
     * Only the binding for the current type is initialized, so reading the other lateinit one
     * would throw. mType is set only in onCreate, which keeps the two getters in step.
     */
    private val currentBinding: ViewDataBinding
        get() {
            return if (isBackground) bindingRect else bindingCircle
        }

    private val cropImageView: CropImageView
        get() {
            return if (isBackground) bindingRect.cropImageView else bindingCircle.cropImageView
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view made again after an image was chosen keeps it; onResume reloads it.
        if (mLastUri == null) showGallery()
    }


    /**
     * 移動、リサイズを完了し、編集結果を保存（Replace）する.
     */
    fun crop() {
        val progressDialog = ViewUtils.buildWaitProgressDialog(requireContext())
        progressDialog.show()
        // 保存処理
        cropImageView.startCrop(Uri.fromFile(File(requireContext().filesDir, mFileName)),object:CropCallback {
            override fun onError(e: Throwable) {
                progressDialog.dismiss()
                cancelCrop()
            }
            // The cropped bitmap is not used here; the saved file is the result.
            override fun onSuccess(cropped: Bitmap) {}
        }, object : SaveCallback {
            override fun onSuccess(outputUri: Uri?) {
                // サムネイル作成
                outputUri?.path?.let {
                    ImageUtils.createThumbnail(requireContext(),it, mThumbFileName, 200)
                }
                progressDialog.dismiss()
                // A host that does not implement CallBack is not told that the save finished.
                if (activity is CallBack) {
                    (activity as CallBack).cropSuccess()
                }
            }

            override fun onError(e: Throwable) {
                progressDialog.dismiss()
                cancelCrop()
            }
        })
    }

    // Nothing was saved: the activity is told that the crop was cancelled.
    private fun cancelCrop() {
        if (activity is CallBack) {
            (activity as CallBack).cropCancel()
        }
    }

    private fun showGallery() {
        val intent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // Asks the picker to offer only images that are on the device.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.type = ImageUtils.CONTENT_TYPE_IMAGE_ALL
        chooseResult.launch(Intent.createChooser(intent, resources.getString(R.string.image_choose_title)))
    }

    private fun setCropImage() {
        cropImageView.startLoad(mLastUri, object : LoadCallback {
            // A load failure is reported as cancellation; on success the view already shows the
            // image.
            override fun onError(e: Throwable) = cancelCrop()
            override fun onSuccess() {}
        })
    }

    interface CallBack {
        fun cropSuccess()
        fun cropCancel()
    }
}
