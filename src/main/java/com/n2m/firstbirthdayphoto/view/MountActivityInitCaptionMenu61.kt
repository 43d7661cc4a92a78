package com.n2m.firstbirthdayphoto.view

import com.n2m.firstbirthdayphoto.view.custom.GestureEditText

// Applies the picked color to the focused caption, persists it and refreshes the preview swatch
internal val MountActivity.onSelectCaptionColorId: (Int) -> Unit
    get() = { colorId: Int ->
        mMountCaptions[focusedEditTextIndex].fontColor = colorId
        mountCaptionDao.update(mMountCaptions[focusedEditTextIndex])
        val et = editTexts[focusedEditTextIndex] as GestureEditText
        et.setTextColor(colorId)
        binding.includedCaption.captionColor.setBackgroundColor(mMountCaptions[focusedEditTextIndex].fontColor)
    }
