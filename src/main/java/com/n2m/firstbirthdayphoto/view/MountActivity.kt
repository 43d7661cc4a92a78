/*
 * Edits a clock-style photo mount: the hour and minute hands, the time text, the size balance of
 * the centre and surrounding photos, and free text captions laid over the canvas. On start it
 * loads the first Mount row, inserting one if there is none, and every MountCaption row. It builds
 * one GestureEditText per caption and wires the bottom menus. Each menu control writes its new
 * value into mMount or the focused caption, saves that row through its DAO at once, and pushes the
 * change to MountCanvas. editTexts and mMountCaptions are parallel lists: each view's tag is its
 * index in both, and focusedEditTextIndex picks the one that gestures and the caption menu act on.
 * Export renders the canvas plus the captions into a square bitmap on a background coroutine and
 * writes it as a PNG under Pictures.
 */
package com.n2m.firstbirthdayphoto.view

import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.n2m.firstbirthdayphoto.ApplicationBase
import com.n2m.firstbirthdayphoto.DB
import com.n2m.firstbirthdayphoto.FileName
import com.n2m.firstbirthdayphoto.ListContent
import com.n2m.firstbirthdayphoto.R
import com.n2m.firstbirthdayphoto.databinding.ActivityMountBinding
import com.n2m.firstbirthdayphoto.model.Mount
import com.n2m.firstbirthdayphoto.model.MountCaption
import com.n2m.firstbirthdayphoto.model.MountCaptionDao
import com.n2m.firstbirthdayphoto.model.MountDao
import com.n2m.firstbirthdayphoto.util.ImageUtils
import com.n2m.firstbirthdayphoto.util.ViewUtils
import com.n2m.firstbirthdayphoto.view.adapter.FontListItemAdapter
import com.n2m.firstbirthdayphoto.view.adapter.HandsListItemAdapter
import com.n2m.firstbirthdayphoto.view.adapter.HandsSizeListItemAdapter
import com.n2m.firstbirthdayphoto.view.adapter.ShadowListItemAdapter
import com.n2m.firstbirthdayphoto.view.custom.GestureEditText
import com.n2m.firstbirthdayphoto.view.custom.MountCanvas
import com.n2m.firstbirthdayphoto.view.simple.SimpleOnItemSelectedListener
import com.n2m.firstbirthdayphoto.view.simple.SimpleOnSeekBarChangeListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.util.Random

class MountActivity : AppCompatActivity(), MountCanvas.Callback,
    TimePickerDialog.OnTimeSetListener, GestureEditText.Listener,
    ChoiceDialog.ChoiceDialogListener {
    /**
     * The bottom menu that is open now, or null when none is. onBackPressed compares it by
     * identity with the caption menu to decide between closing a menu and finishing the screen.
     */
    private var mCurrentMenu: View? = null

    // 定期Help文
    private val helpTextHandler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling task on the main looper. A single post starts it, each run re-posts itself
     * after HELP_TEXT_INTERVAL, and only removeCallbacks in onDestroy ends the loop.
     */
    private val helpTextThread = object : Runnable {
        override fun run() {
            binding.helpText.text = resources.getStringArray(R.array.help_text_list).let {
                // nextInt(size) returns 0 until size - 1, so with five help strings the index is 0
                // to 4. An empty string array would make nextInt throw.
                it[Random().nextInt(it.size)]
            }
            helpTextHandler.postDelayed(this, HELP_TEXT_INTERVAL)
        }
    }

    // チュートリアル関連
    var showGuide: Boolean = false

    // EditText関連
    lateinit var mMount: Mount
    /**
     * Same order as editTexts: entry i is the stored row behind editTexts[i], and both lists must
     * always grow and shrink together.
     */
    lateinit var mMountCaptions: MutableList<MountCaption>
    /**
     * The DAO calls below run directly on the main thread, and each change is saved as it happens
     * rather than batched.
     */
    lateinit var mountCaptionDao: MountCaptionDao
    lateinit var mountDao: MountDao
    lateinit var binding: ActivityMountBinding
    /**
     * -1 means no caption is selected. The gesture callbacks and the caption menu handlers use
     * this value as an index into both caption lists.
     */
    var focusedEditTextIndex = -1
    /**
     * Every view here has also been added to binding.container by buildEditText, and its tag holds
     * its index in this list.
     */
    val editTexts = mutableListOf<GestureEditText>()
    /**
     * Background scope for the export job. stop() cancels its children but leaves the scope itself
     * usable for later exports.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before any other step here, because every later helper and
        // listener reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mount)

        DB.get().run {
            mountDao = mountDao()
            mountCaptionDao = mountCaptionDao()
        }

        // AdMob init
        MobileAds.initialize(this) {}
        val adView: AdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // mountData読み込み
        mMount = mountDao.getAll().firstOrNull() ?: Mount().also {
            // Only the first stored Mount is ever used. When the table is empty, a default row is
            // inserted and its generated id is kept, so later update calls hit that row.
            it.id = mountDao.insert(it)
        }
        // mountCaptionData読み込み
        mMountCaptions = mountCaptionDao.getAll().toMutableList()
        // Builds and adds one caption view per loaded row, in list order, so each view's tag
        // matches its row's index.
        applyMountCaptionData()

        // The menus are wired before their controls are set from mMount, so the restore below also
        // passes through these listeners.
        initBalanceMenu()
        initHandsMenu()
        initTimetextMenu()
        initCaptionMenu()
        // Restored after the init*Menu calls, because setting a spinner's adapter resets its
        // selection to 0.
        applyMountData()

        // The canvas gets the whole stored mount at once. Later changes reach it one property at a
        // time through the change* calls in the listeners.
        binding.canvas.applyMountData(mMount)

        // メニュータッチでキャンバスへのタッチが貫通しないように
        ViewUtils.setOnTouchStopPropagation(binding.mainMenu)

        // EXPORTボタン
        binding.exportButton.setOnClickListener {
            // The user's size choice comes back through onPositive, since this activity is the
            // ChoiceDialogListener.
            val dialog = ChoiceDialog()
            dialog.show(supportFragmentManager, "choice")
        }

        // 定期Help文
        helpTextHandler.post(helpTextThread)

        // チュートリアル関連
        showGuide = intent.getBooleanExtra(ARGS_SHOW_GUIDE_NAME, false)
        // Reads showGuide first, because the tutorial check depends on it.
        checkAndRunMountTutorial()
    }

    override fun onDestroy() {
        // The help line stops with the screen, and a running export is cancelled.
        helpTextHandler.removeCallbacks(helpTextThread)
        stop()
        super.onDestroy()
    }

    /**
     * Copies every stored Mount field into its control. Setting a progress or selection can fire
     * the listeners from the init*Menu methods, which write the same value back to mMount, the DAO
     * and the canvas.
     */
    private fun applyMountData() {
        binding.includedBalance.centerBalanceBar.progress = mMount.centerSizeBalance
        binding.includedBalance.aroundBalanceBar.progress = mMount.aroundSizeBalance
        binding.includedBalance.radiusBalanceBar.progress = mMount.aroundRadiusBalance
        binding.includedBalance.timetextBalanceBar.progress = mMount.timetextBalance
        // Shows the stored time in the hands menu in the same format that onTimeSet uses.
        binding.includedHands.handsTimeText.text = formatTime(mMount.hour, mMount.minute)
        binding.includedHands.handsColor.setBackgroundColor(mMount.handsColor)
        binding.includedHands.handsHourSelect.setSelection(mMount.hourHandsImage)
        binding.includedHands.handsHourSizeSelect.setSelection(mMount.hourHandsSize)
        binding.includedHands.handsMinuteSelect.setSelection(mMount.minuteHandsImage)
        binding.includedHands.handsMinuteSizeSelect.setSelection(mMount.minuteHandsSize)
        // These calls also set the checked look and enable or disable the dependent controls, not
        // only store a state.
        timetextSwitchToggle(mMount.timetextSw)
        zeroLabelSwitchToggle(mMount.zeroLabelSw)
        binding.includedTimetext.timetextSizeBar.progress = mMount.timetextSize
        binding.includedTimetext.timetextSelect.setSelection(mMount.timetextFont)
        binding.includedTimetext.timetextColor.setBackgroundColor(mMount.timetextColor)
        binding.includedTimetext.timetextBackSelect.setSelection(mMount.timetextShadow)
    }

    /**
     * Each buildEditText call tags the new view with the current editTexts size before it is
     * added, so rows loaded in order get tags 0, 1, 2 and so on.
     */
    private fun applyMountCaptionData() {
        mMountCaptions.forEach {
            editTexts.add(mountCaptionToEditText(it))
        }
    }

    /**
     * buildEditText sets the default look and adds the view to the container. This then overrides
     * it with the stored text, transform, font, color and shadow.
     */
    private fun mountCaptionToEditText(mountCaption: MountCaption): GestureEditText {
        return buildEditText().also {
            it.setText(mountCaption.text, TextView.BufferType.NORMAL)
            it.scaleX = mountCaption.scaleX
            it.scaleY = mountCaption.scaleY
            it.rotation = mountCaption.rotate
            it.x = mountCaption.x
            it.y = mountCaption.y
            // The second value of a FONTS_DEFAULT entry is an asset path. An empty path leaves the
            // view's default typeface in place.
            ListContent.FONTS_DEFAULT[mountCaption.font].second.let { fontName ->
                if (fontName.isNotEmpty()) {
                    it.typeface = Typeface.createFromAsset(assets, fontName)
                }
            }
            it.setTextColor(mountCaption.fontColor)
            it.setShadow(mountCaption.shadow)
            // Clears the transparent background from buildEditText, so no selection frame shows
            // until focusText sets one.
            it.background = null
        }
    }

    /**
     * px converts on-screen canvas units to export pixels. For example, size 1600 with calcedSize
     * 800 gives px = 2, so a caption measuring 100 by 40 is drawn into a 200 by 80 bitmap.
     */
    private fun exportMountCaptionData(canvas: Canvas, size: Int) {
        val px = size.toFloat() / binding.canvas.calcedSize
        editTexts.forEach { editText ->
            val bitmap = Bitmap.createBitmap(
                (editText.measuredWidth * px).toInt(),
                (editText.measuredHeight * px).toInt(),
                Bitmap.Config.ARGB_8888
            )
            // The view is drawn unrotated at export scale. Its own scale, rotation and position
            // are applied afterwards by the matrix.
            Canvas(bitmap).run {
                scale(px, px)
                editText.draw(this)
            }

            // Matches how a View is transformed: scale and rotate about its pivot, then translate
            // to x, y. Each step is in export pixels, hence the px factor on pivots and position.
            // A caption that measures zero wide or high makes createBitmap throw, and the catch in
            // exportTask tells the user that the export failed.
            val m = Matrix()
            // setScale replaces any earlier matrix content, and each post call applies after the
            // steps before it, which gives the scale, then rotate, then translate order.
            m.setScale(
                editText.scaleX,
                editText.scaleY,
                px * editText.pivotX,
                px * editText.pivotY
            )
            m.postRotate(
                editText.rotation,
                px * editText.pivotX,
                px * editText.pivotY
            )
            m.postTranslate(px * editText.x, px * editText.y)
            // Captions are drawn in list order, so a later caption covers an earlier one where
            // they overlap.
            canvas.drawBitmap(bitmap, m, Paint())
        }
    }

    /**
     * Runs only when the screen was opened with the guide flag and the application object has not
     * shown this guide yet. The flag is set before the sequence is built, so it shows at most once
     * per application instance.
     */
    private fun checkAndRunMountTutorial() {
        if (!showGuide || (application as ApplicationBase).mountGuideShown) return
        (application as ApplicationBase).mountGuideShown = true

        val showCaseSequence = ViewUtils.buildShowCaseSequence(this)
        // The array order is the order in which the steps appear. Only the last step passes
        // t_btn_end as its button text.
        val values = arrayOf(
            ViewUtils.ShowCaseItemValue(
                binding.canvasBack,
                R.string.t_canvas,
                rectangle = true
            ),
            ViewUtils.ShowCaseItemValue(binding.balanceButton, R.string.t_balance),
            ViewUtils.ShowCaseItemValue(binding.handsButton, R.string.t_hands),
            ViewUtils.ShowCaseItemValue(binding.timetextButton, R.string.t_timetext),
            ViewUtils.ShowCaseItemValue(binding.captionButton, R.string.t_caption),
            ViewUtils.ShowCaseItemValue(
                binding.exportButton,
                R.string.t_export,
                R.string.t_btn_end
            ),
        )
        // Adds one show-case item per entry, in array order.
        for (i in values.indices) {
            showCaseSequence.addSequenceItem(ViewUtils.buildShowCaseItem(this, values[i]))
        }
        showCaseSequence.start()
    }

    override fun onTouchBefore(view: View) {
        // The tag is the caption's index. focusText returns at once when that caption is already
        // selected.
        focusText(view.tag as Int)
    }

    override fun onTouchAfter(view: View) {}
    /**
     * Each rotation change is stored immediately for the selected caption.
     */
    override fun onChangeAngle(angle: Float) {
        mMountCaptions[focusedEditTextIndex].rotate = angle
        mountCaptionDao.update(mMountCaptions[focusedEditTextIndex])
    }

    /**
     * Scale changes are saved immediately, with X and Y stored separately.
     */
    override fun onChangeScale(scaleX: Float, scaleY: Float) {
        mMountCaptions[focusedEditTextIndex].also {
            it.scaleX = scaleX
            it.scaleY = scaleY
            mountCaptionDao.update(it)
        }
    }

    /**
     * x and y are saved as the caption position. rawX and rawY are the pointer position, used only
     * to tint the trash icon red while the pointer is over it.
     */
    override fun onChangePosition(x: Float, y: Float, rawX: Float, rawY: Float) {
        mMountCaptions[focusedEditTextIndex].also {
            it.x = x
            it.y = y
            mountCaptionDao.update(it)
        }
        if (checkTrash(rawX.toInt(), rawY.toInt())) {
            val filter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
            binding.includedCaption.captionTrash.colorFilter = filter
        } else {
            binding.includedCaption.captionTrash.colorFilter = null
        }
    }

    /**
     * Dropping a caption with the pointer inside the trash icon deletes it. The tint is then
     * cleared, because onChangePosition will not run again for that drag.
     */
    override fun onChangePositionEnd(rawX: Float, rawY: Float) {
        if (checkTrash(rawX.toInt(), rawY.toInt())) {
            removeText(editTexts[focusedEditTextIndex])
            binding.includedCaption.captionTrash.colorFilter = null
        }
    }

    /**
     * Tests the pointer against the rectangle of the trash icon that is currently visible.
     */
    private fun checkTrash(x: Int, y: Int): Boolean {
        val trashRect = Rect()
        binding.includedCaption.captionTrash.getGlobalVisibleRect(trashRect)
        return trashRect.contains(x, y)
    }

    /**
     * Called by the TimePickerDialog opened from the hands menu. It updates the label, saves the
     * row and moves the hands on the canvas.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        binding.includedHands.handsTimeText.text = formatTime(hourOfDay, minute)
        mMount.also {
            it.hour = hourOfDay
            it.minute = minute
            mountDao.update(it)
        }
        binding.canvas.changeHandsTime(hourOfDay, minute)
    }

    /**
     * No zero padding is added: hour 9 and minute 5 give "9:5".
     */
    private fun formatTime(hour: Int, minute: Int): String {
        return "$hour:$minute"
    }

    /**
     * Each of the four bars follows the same path: store the progress in mMount, save the row,
     * then pass the value to the matching canvas setter. This happens on every progress step, not
     * only when the drag ends.
     */
    private fun initBalanceMenu() {
        binding.balanceButton.setOnClickListener {
            // Records the open menu before showing it, so the back key can close it.
            mCurrentMenu = binding.includedBalance.balanceMenu
            ViewUtils.showMenu(this, binding.includedBalance.balanceMenu)
        }
        // Keeps touches on the open menu from passing through to the canvas below.
        ViewUtils.setOnTouchStopPropagation(binding.includedBalance.balanceMenu)
        binding.includedBalance.balanceReturnButton.setOnClickListener {
            ViewUtils.hideMenu(this, binding.includedBalance.balanceMenu)
            mCurrentMenu = null
        }
        binding.includedBalance.centerBalanceBar.setOnSeekBarChangeListener(object :
            SimpleOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mMount.centerSizeBalance = progress
                mountDao.update(mMount)
                binding.canvas.changeCenterSizeBalance(progress)
            }
        })
        binding.includedBalance.aroundBalanceBar.setOnSeekBarChangeListener(object :
            SimpleOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mMount.aroundSizeBalance = progress
                mountDao.update(mMount)
                binding.canvas.changeAroundSizeBalance(progress)
            }
        })
        binding.includedBalance.radiusBalanceBar.setOnSeekBarChangeListener(object :
            SimpleOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mMount.aroundRadiusBalance = progress
                mountDao.update(mMount)
                binding.canvas.changeAroundRadiusBalance(progress)
            }
        })
        binding.includedBalance.timetextBalanceBar.setOnSeekBarChangeListener(object :
            SimpleOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mMount.timetextBalance = progress
                mountDao.update(mMount)
                binding.canvas.changeTimetextBalance(progress)
            }
        })
    }

    /**
     * The open and return buttons follow the balance menu pattern. The time, color and spinner
     * controls each store into mMount, save the row and update the canvas.
     */
    private fun initHandsMenu() {
        binding.handsButton.setOnClickListener {
            mCurrentMenu = binding.includedHands.handsMenu
            ViewUtils.showMenu(this, binding.includedHands.handsMenu)
        }
        ViewUtils.setOnTouchStopPropagation(binding.includedHands.handsMenu)
        binding.includedHands.handsReturnButton.setOnClickListener {
            ViewUtils.hideMenu(this, binding.includedHands.handsMenu)
            mCurrentMenu = null
        }
        binding.includedHands.handsTimeButton.setOnClickListener {
            // The final argument opens the picker in 24-hour mode, starting from the stored hour
            // and minute.
            TimePickerDialog(this, this, mMount.hour, mMount.minute, true).show()
        }
        binding.includedHands.handsColorButton.setOnClickListener {
            // The picker starts at the current hands color. The callback getter returns a fresh
            // lambda that saves and applies the picked color.
            ViewUtils.showColorPickerDialog(this, mMount.handsColor, onSelectHandsColor)
        }
        binding.includedHands.handsHourSelect.apply {
            // The hour and minute spinners share one thumbnail list, and the selected position is
            // stored as the image index.
            adapter = HandsListItemAdapter(this@MountActivity, ListContent.THUMB_HANDS_IMAGES)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mMount.hourHandsImage = position
                    mountDao.update(mMount)
                    binding.canvas.changeHourImage(position)
                }
            }
        }
        // The hour and minute size spinners use the same string array, each through its own
        // adapter.
        val hourHandsSizeItems =
            resources.getStringArray(R.array.caption_hands_size_list)
        binding.includedHands.handsHourSizeSelect.apply {
            adapter = HandsSizeListItemAdapter(this@MountActivity, hourHandsSizeItems)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mMount.hourHandsSize = position
                    mountDao.update(mMount)
                    binding.canvas.changeHourSize(position)
                }
            }
        }
        binding.includedHands.handsMinuteSelect.apply {
            adapter = HandsListItemAdapter(this@MountActivity, ListContent.THUMB_HANDS_IMAGES)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mMount.minuteHandsImage = position
                    mountDao.update(mMount)
                    binding.canvas.changeMinuteImage(position)
                }
            }
        }
        val minuteHandsSizeItems = resources.getStringArray(
            R.array.caption_hands_size_list
        )
        binding.includedHands.handsMinuteSizeSelect.apply {
            adapter = HandsSizeListItemAdapter(this@MountActivity, minuteHandsSizeItems)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mMount.minuteHandsSize = position
                    mountDao.update(mMount)
                    binding.canvas.changeMinuteSize(position)
                }
            }
        }
    }

    /**
     * Wires the time text menu: two on/off switches, a size bar, a font spinner, a color picker
     * and a background spinner.
     */
    private fun initTimetextMenu() {
        binding.timetextButton.setOnClickListener {
            mCurrentMenu = binding.includedTimetext.timetextMenu
            ViewUtils.showMenu(this, binding.includedTimetext.timetextMenu)
        }
        ViewUtils.setOnTouchStopPropagation(binding.includedTimetext.timetextMenu)
        binding.includedTimetext.timetextReturnButton.setOnClickListener {
            ViewUtils.hideMenu(this, binding.includedTimetext.timetextMenu)
            mCurrentMenu = null
        }
        binding.includedTimetext.timetextSwButton.setOnClickListener {
            // Flips the stored flag: 0 becomes 1, and 1 or any other value becomes 0.
            val sw = if (mMount.timetextSw == 0) 1 else 0
            mMount.timetextSw = sw
            mountDao.update(mMount)
            binding.canvas.changeTimetextUse(sw)
            timetextSwitchToggle(sw)
        }
        binding.includedTimetext.zeroLabelSwButton.setOnClickListener {
            // Same toggle as above for zeroLabelSw, whose new value goes to changeTimetext0To12.
            val sw = if (mMount.zeroLabelSw == 0) 1 else 0
            mMount.zeroLabelSw = sw
            mountDao.update(mMount)
            binding.canvas.changeTimetext0To12(sw)
            zeroLabelSwitchToggle(sw)
        }
        binding.includedTimetext.timetextSizeBar.setOnSeekBarChangeListener(object :
            SimpleOnSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mMount.timetextSize = progress
                mountDao.update(mMount)
                binding.canvas.changeTimetextSize(progress)
            }
        })
        binding.includedTimetext.timetextSelect.apply {
            // The time text picks from FONTS_NUMERIC, while captions use FONTS_DEFAULT, so the two
            // font indexes refer to different lists.
            adapter = FontListItemAdapter(this@MountActivity, ListContent.FONTS_NUMERIC)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mMount.timetextFont = position
                    mountDao.update(mMount)
                    binding.canvas.changeTimetextFont(position)
                }
            }
        }
        binding.includedTimetext.timetextColorButton.setOnClickListener {
            ViewUtils.showColorPickerDialog(this, mMount.timetextColor, onSelectTimetextColor)
        }
        // The time text background spinner and the caption background spinner read the same
        // caption_shadow_list array.
        val timetextBackItems = resources.getStringArray(R.array.caption_shadow_list)
        binding.includedTimetext.timetextBackSelect.apply {
            adapter = ShadowListItemAdapter(this@MountActivity, timetextBackItems)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mMount.timetextShadow = position
                    mountDao.update(mMount)
                    binding.canvas.changeTimetextShadow(position)
                }
            }
        }
    }

    /**
     * A value of 1 means on. It sets the checked background and enables or disables every
     * time-text control, including the time text balance bar in the balance menu.
     */
    private fun timetextSwitchToggle(sw: Int) {
        val on = sw == 1
        binding.includedTimetext.timetextSwButton.background = if (on) {
            ContextCompat.getDrawable(this, R.drawable.bottom_menu_item_checked)
        } else {
            null
        }
        binding.includedBalance.timetextBalanceBar.isEnabled = on
        binding.includedTimetext.timetextSizeBar.isEnabled = on
        binding.includedTimetext.timetextSelect.isEnabled = on
        binding.includedTimetext.timetextColorButton.isEnabled = on
        binding.includedTimetext.timetextBackSelect.isEnabled = on
    }

    /**
     * Only the button's checked look changes here. No other control depends on this switch.
     */
    private fun zeroLabelSwitchToggle(sw: Int) {
        val on = sw == 1
        binding.includedTimetext.zeroLabelSwButton.background = if (on) {
            ContextCompat.getDrawable(this, R.drawable.bottom_menu_item_checked)
        } else {
            null
        }
    }

    /**
     * Wires the caption button, which creates and selects a new caption, plus the caption menu's
     * return, edit, copy, font, color and background controls.
     */
    private fun initCaptionMenu() {
        binding.captionButton.setOnClickListener {
            // The view is built first, with tag equal to the old size. The row is inserted next,
            // so the new caption has index size - 1 in both lists, and focusText then opens the
            // caption menu on it.
            editTexts.add(buildEditText())
            mMountCaptions.add(MountCaption().also {
                it.id = mountCaptionDao.insert(it)
            })
            focusText(editTexts.size - 1)
        }
        ViewUtils.setOnTouchStopPropagation(binding.includedCaption.captionMenu)
        binding.includedCaption.captionReturnButton.setOnClickListener {
            // Deselects the caption, saving its text, and closes the menu and the trash icon.
            unFocusText(true)
        }
        binding.includedCaption.editButton.setOnClickListener {
            // isFocusable serves as the edit-mode flag. toggleEditable sets it and
            // toggleUnEditable clears it.
            editTexts[focusedEditTextIndex].also {
                if (it.isFocusable) {
                    toggleUnEditable(it)
                } else {
                    toggleEditable(it)
                }
            }
        }
        binding.includedCaption.copyButton.setOnClickListener {
            // The copy takes every stored field of the selected caption and shifts the position 10
            // units right and down, so it does not sit exactly on top of the source.
            val baseCaption = mMountCaptions[focusedEditTextIndex]
            MountCaption().apply {
                text = baseCaption.text
                scaleX = baseCaption.scaleX
                scaleY = baseCaption.scaleY
                rotate = baseCaption.rotate
                x = baseCaption.x + 10
                y = baseCaption.y + 10
                font = baseCaption.font
                fontColor = baseCaption.fontColor
                shadow = baseCaption.shadow
                // The id is assigned from the insert before the row is added to the list, so later
                // updates and deletes address the new row.
                id = mountCaptionDao.insert(this)
            }.also {
                mMountCaptions.add(it)
                editTexts.add(mountCaptionToEditText(it))
                // focusText deselects the source caption and selects the copy, which is now the
                // last entry.
                focusText(editTexts.size - 1)
            }

        }
        binding.includedCaption.captionSelect.apply {
            adapter = FontListItemAdapter(this@MountActivity, ListContent.FONTS_DEFAULT)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This also fires after focusText sets the selection, and then writes the
                    // caption's own font back. focusText sets the index first, so the write goes
                    // to the new caption.
                    mMountCaptions[focusedEditTextIndex].font = position
                    mountCaptionDao.update(mMountCaptions[focusedEditTextIndex])
                    ListContent.FONTS_DEFAULT[position].second.let {
                        // An empty asset path sets the typeface to null, which returns the caption
                        // to the default font.
                        editTexts[focusedEditTextIndex].typeface = if (it.isNotEmpty()) {
                            Typeface.createFromAsset(assets, it)
                        } else {
                            null
                        }
                    }
                }
            }
        }
        binding.includedCaption.captionColorButton.setOnClickListener {
            // The picker starts at the color the selected view is drawing now.
            ViewUtils.showColorPickerDialog(
                this,
                editTexts[focusedEditTextIndex].currentTextColor,
                onSelectCaptionColor
            )
        }
        val fontBackItems = resources.getStringArray(R.array.caption_shadow_list)
        binding.includedCaption.captionBackSelect.apply {
            adapter = ShadowListItemAdapter(this@MountActivity, fontBackItems)
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the background index and applies it through setShadow.
                    mMountCaptions[focusedEditTextIndex].shadow = position
                    mountCaptionDao.update(mMountCaptions[focusedEditTextIndex])
                    editTexts[focusedEditTextIndex].setShadow(position)
                }
            }
        }
    }

    // Applies the picked color to the clock hands, persists it and refreshes the preview swatch
    private val onSelectHandsColor: (Int) -> Unit
        get() = { color: Int ->
            mMount.handsColor = color
            mountDao.update(mMount)
            binding.canvas.changeHandsColor(color)
            binding.includedHands.handsColor.setBackgroundColor(color)
        }

    // Applies the picked color to the time text, persists it and refreshes the preview swatch
    private val onSelectTimetextColor: (Int) -> Unit
        get() = { color: Int ->
            mMount.timetextColor = color
            mountDao.update(mMount)
            binding.canvas.changeTimetextColor(color)
            binding.includedTimetext.timetextColor.setBackgroundColor(color)
        }

    // Applies the picked color to the focused caption, persists it and refreshes the preview swatch
    private val onSelectCaptionColor: (Int) -> Unit
        get() = { color: Int ->
            mMountCaptions[focusedEditTextIndex].fontColor = color
            mountCaptionDao.update(mMountCaptions[focusedEditTextIndex])
            val et = editTexts[focusedEditTextIndex]
            et.setTextColor(color)
            binding.includedCaption.captionColor.setBackgroundColor(mMountCaptions[focusedEditTextIndex].fontColor)
        }

    /**
     * Draws a blur of radius 24 with no offset, giving a glow around the text. Index 1 is white, 2
     * is black, and 0 or any other value is transparent, which hides the glow.
     */
    fun EditText.setShadow(index: Int) {
        setShadowLayer(
            24f, 0f, 0f,
            when (index) {
                1 -> Color.WHITE
                2 -> Color.BLACK
                else -> Color.TRANSPARENT
            }
        )
    }

    /**
     * Turns on edit mode: the focus2 frame marks it, and focus plus showSoftInput bring up the
     * keyboard on this caption.
     */
    private fun toggleEditable(et: EditText) {
        et.background = ContextCompat.getDrawable(this, R.drawable.focus2)
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.isCursorVisible = true
        et.requestFocus()
        binding.includedCaption.editButton.background =
            ContextCompat.getDrawable(this, R.drawable.bottom_menu_item_checked)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(et, 0)
    }

    /**
     * Ends edit mode. Text left empty is reset to the initial string, so a caption is never stored
     * empty.
     */
    private fun toggleUnEditable(et: EditText) {
        if (et.text.isEmpty()) {
            et.setText(R.string.edit_text_init_value)
        }
        et.background = ContextCompat.getDrawable(this, R.drawable.focus)
        // The keyboard is hidden while this view still has focus. Once isFocusable is false the
        // view loses focus, and currentFocus might no longer point at it.
        hideKeyboard()
        et.isFocusable = false
        et.isFocusableInTouchMode = false
        et.isCursorVisible = false
        binding.includedCaption.editButton.background = null
        // The typed text is saved only while a caption is selected. unFocusText calls this before
        // resetting the index, so the text reaches the right row.
        if (focusedEditTextIndex != -1) {
            mMountCaptions[focusedEditTextIndex].text = et.text.toString()
            mountCaptionDao.update(mMountCaptions[focusedEditTextIndex])
        }
    }

    /**
     * Hides the keyboard for whichever view holds focus, and does nothing when no view does.
     */
    private fun hideKeyboard() {
        val v = currentFocus
        if (v != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Deselects the previous caption first, which saves its text, then records the new index. It
     * highlights the view, loads the caption's font, color and background into the menu, and shows
     * the menu and the trash icon.
     */
    private fun focusText(index: Int) {
        if (focusedEditTextIndex == index) return
        unFocusText()
        focusedEditTextIndex = index
        editTexts[index].apply {
            background = ContextCompat.getDrawable(this@MountActivity, R.drawable.focus)
        }
        // The index is already set here, so any listener these selections fire writes to the
        // caption being selected.
        binding.includedCaption.captionSelect.setSelection(mMountCaptions[focusedEditTextIndex].font)
        binding.includedCaption.captionColor.setBackgroundColor(mMountCaptions[focusedEditTextIndex].fontColor)
        binding.includedCaption.captionBackSelect.setSelection(mMountCaptions[focusedEditTextIndex].shadow)
        mCurrentMenu = binding.includedCaption.captionMenu
        ViewUtils.showMenu(this, binding.includedCaption.captionMenu)
        binding.includedCaption.captionTrash.visibility = View.VISIBLE

        // The caption tutorial can only start here, once a caption exists to point at.
        checkAndRunCaptionTutorial()
    }

    /**
     * When switching from one caption to another, hideMenu stays false and the menu stays open.
     * With true, the menu and trash close as well, and the visible trash icon is what the canvas
     * click handlers check for a selected caption.
     */
    private fun unFocusText(hideMenu: Boolean = false) {
        if (focusedEditTextIndex == -1) return
        val et = editTexts[focusedEditTextIndex]
        toggleUnEditable(et)
        et.background = null
        focusedEditTextIndex = -1
        if (hideMenu) {
            ViewUtils.hideMenu(this, binding.includedCaption.captionMenu)
            mCurrentMenu = null
            binding.includedCaption.captionTrash.visibility = View.GONE
        }
    }

    private fun checkAndRunCaptionTutorial() {
        // Same once-only gate as the mount tutorial, with its own flag on the application object.
        if (!showGuide || (application as ApplicationBase).captionGuideShown) return
        (application as ApplicationBase).captionGuideShown = true

        val showCaseSequence = ViewUtils.buildShowCaseSequence(this)
        val values = arrayOf(
            ViewUtils.ShowCaseItemValue(editTexts.first(), R.string.t_caption_gesture),
            ViewUtils.ShowCaseItemValue(
                binding.includedCaption.editButton,
                R.string.t_caption_edit,
                R.string.t_btn_end
            ),
        )
        for (i in values.indices) {
            showCaseSequence.addSequenceItem(ViewUtils.buildShowCaseItem(this, values[i]))
        }
        showCaseSequence.start()
    }

    /**
     * While a caption is selected, a tap on the canvas only keeps the caption selected. Otherwise
     * it opens the photo picker for the background and forwards the guide flag.
     */
    override fun onBackgroundClick() {
        if (binding.includedCaption.captionTrash.isVisible) return
        val intent = Intent(this, PhotoActivity::class.java)
        intent.putExtra(PhotoActivity.ARGS_TYPE, PhotoActivity.ARGS_TYPE_VALUE_BG)
        intent.putExtra(ARGS_SHOW_GUIDE_NAME, showGuide)
        startActivity(intent)
    }

    /**
     * Opens the photo picker for the centre photo, unless a caption is selected.
     */
    override fun onCenterClick() {
        if (binding.includedCaption.captionTrash.isVisible) return
        val intent = Intent(this, PhotoActivity::class.java)
        intent.putExtra(PhotoActivity.ARGS_TYPE, PhotoActivity.ARGS_TYPE_VALUE_CENTER)
        intent.putExtra(ARGS_SHOW_GUIDE_NAME, showGuide)
        startActivity(intent)
    }

    /**
     * num tells the photo picker which of the surrounding photos to replace.
     */
    override fun onAroundClick(num: Int) {
        if (binding.includedCaption.captionTrash.isVisible) return
        val intent = Intent(this, PhotoActivity::class.java)
        intent.putExtra(PhotoActivity.ARGS_TYPE, PhotoActivity.ARGS_TYPE_VALUE_AROUND)
        intent.putExtra(PhotoActivity.ARGS_AROUND_NUM, num)
        intent.putExtra(ARGS_SHOW_GUIDE_NAME, showGuide)
        startActivity(intent)
    }

    /**
     * Creates a caption view with the default size, text and color. It is not focusable until
     * toggleEditable runs, and it is added to the container at once.
     */
    private fun buildEditText(): GestureEditText {
        return GestureEditText(this).also {
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.resources.getDimension(R.dimen.edit_text_init_font_size)
            )
            it.setBackgroundColor(0)
            // Multi-line text with no enter action, so the enter key inserts new lines.
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            it.setText(R.string.edit_text_init_value)
            it.setTextColor(ContextCompat.getColor(this, R.color.presetColor))
            it.isSingleLine = false
            it.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
            hideKeyboard()
            it.isFocusable = false
            it.isFocusableInTouchMode = false
            it.isCursorVisible = false
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The view reports touches and gestures to the onTouchBefore and onChange* methods of
            // this activity.
            it.setListener(this)
            // The tag is the list size before the caller adds this view, so it equals the index
            // the view is about to get.
            it.tag = editTexts.size
            binding.container.addView(it)
        }
    }

    /**
     * Deselects first, which saves text and closes the menu, then shifts higher tags down by one.
     * For example, with tags 0, 1, 2 and 3, deleting tag 1 renumbers 2 and 3 to 1 and 2, so tags
     * again match list indexes.
     */
    private fun removeText(et: EditText) {
        unFocusText(true)
        val deleteTag = et.tag as Int
        // 削除しただけだと后続のtagがずれたままなので、ずらしておく
        editTexts.filter {
            (it.tag as Int) > deleteTag
        }.forEach {
            val tagValue = it.tag as Int
            it.tag = (tagValue - 1)
        }
        // Relies on tag being equal to index. Both lists and the stored row are removed at that
        // same position.
        editTexts.removeAt(deleteTag)
        mountCaptionDao.delete(mMountCaptions[deleteTag])
        mMountCaptions.removeAt(deleteTag)
        // 非表示にしてから後でViewを取り除く
        et.visibility = View.GONE
        Handler(Looper.getMainLooper()).post {
            binding.container.removeView(et)
        }
    }

    /**
     * The caption menu closes through unFocusText, so its text is saved and the trash icon hidden.
     * Other menus simply hide, and with no menu open the back key finishes the screen.
     */
    override fun onBackPressed() {
        if (mCurrentMenu != null) {
            if (mCurrentMenu === binding.includedCaption.captionMenu) {
                unFocusText(true)
            } else {
                ViewUtils.hideMenu(this, mCurrentMenu!!)
                mCurrentMenu = null
            }
        } else {
            finish()
        }
    }

    // save リスナ(ChoiceDialogからポジ)
    override fun onPositive(id: Int) {
        // The wait dialog is shown before the background work starts.
        val progressDialog = ViewUtils.buildWaitProgressDialog(this)
        progressDialog.show()
        // Maps the chosen option to the edge length of the square image in pixels. Any other id
        // gives 1000.
        val size = when (id) {
            R.id.size800 -> 800
            R.id.size1600 -> 1600
            R.id.size2400 -> 2400
            R.id.size4800 -> 4800
            else -> 1000
        }

        // Runs on Dispatchers.Default. The final dismiss also covers the path where exportTask
        // ends in its catch block and never calls the callback.
        scope.launch {
            // 保存処理開始
            exportTask(size, onExportFinished(progressDialog))
            // A failed export does not call back, so the wait dialog is also closed here.
            withContext(Dispatchers.Main) { progressDialog.dismiss() }
        }
    }

    // Called once the export has finished: closes the progress dialog and shows the result
    private fun onExportFinished(progressDialog: ProgressDialog): () -> Unit = {
        progressDialog.dismiss()
        ExportResultDialog().show(supportFragmentManager, "export_result")
    }

    // Coroutine block run at the end of the export task to notify the caller
    private fun exportTaskCallback(callback: () -> Unit): suspend CoroutineScope.() -> Unit = {
        callback()
    }

    /**
     * Cancellation only takes effect where the export suspends, at its withContext calls.
     */
    private fun stop() {
        scope.coroutineContext.cancelChildren()
    }

    // 実際の保存処理
    private suspend fun exportTask(size: Int, callback: () -> Unit) {
        // Any exception from bitmap allocation, drawing or writing is caught below, and the user
        // sees an error toast instead of the result dialog.
        try {
            // Memory grows with the square of size: the 4800 option needs about 92 MB at 4 bytes
            // per pixel.
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            // The canvas draws the mount first and the captions are drawn after it, so the
            // captions always end up on top.
            binding.canvas.export(canvas, size)
            exportMountCaptionData(canvas, size)
            // From Android 10 on, the image goes through MediaStore. Older versions write a file
            // directly and ask the media scanner to index it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 以降
                ContentValues().apply {
                    // Stores the file in Pictures under the export folder, named with the current
                    // time in milliseconds plus .png.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${FileName.DIR_EXPORT}")
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
                    // IS_PENDING keeps the new entry hidden until the bytes are written. The
                    // update below clears it to publish the image.
                    put(MediaStore.MediaColumns.IS_PENDING, true)
                }.also {
                    // When insert returns null, the let block is skipped and no image is written.
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it)
                        ?.let { uri ->
                            ImageUtils.saveBmp(bitmap, contentResolver.openOutputStream(uri))
                            it.put(MediaStore.MediaColumns.IS_PENDING, false)
                            contentResolver.update(uri, it, null, null)
                        }
                }


            } else {
                // Android 9 以前
                val albumDir = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), FileName.DIR_EXPORT
                ).apply {
                    // mkdir creates only this last folder, so the Pictures directory has to exist
                    // already.
                    if (!exists()) {
                        mkdir()
                    }
                }
                File(albumDir, "${System.currentTimeMillis()}.png").also {
                    ImageUtils.saveBmp(bitmap, it)
                    // 作成したファイルのパスをブロードキャストする
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                        // The scan request carries a file URI for the PNG just written.
                        data = Uri.fromFile(it)
                    }
                    // The broadcast asks the media scanner to index the new file, so that gallery
                    // apps can list it.
                    sendBroadcast(intent)
                }
            }
            // run my callback on main thread
            withContext(Dispatchers.Main, exportTaskCallback(callback))

        } catch (ex: Exception) {
            // 例外処理: the user is told that nothing was saved.
            withContext(Dispatchers.Main) {
                // Shown on the main thread because the export runs on a background dispatcher.
                Toast.makeText(this@MountActivity, R.string.export_error_mes, Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        /**
         * The same extra key is read in onCreate and forwarded to PhotoActivity, so the guide
         * setting carries across screens. HELP_TEXT_INTERVAL is in milliseconds, which makes it 30
         * seconds.
         */
        const val ARGS_SHOW_GUIDE_NAME = "showGuide"
        const val HELP_TEXT_INTERVAL = 30_000L
    }
}
