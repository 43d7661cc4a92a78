package com.n2m.firstbirthdayphoto.view

// Applies the picked color to the clock hands, persists it and refreshes the preview swatch
internal val MountActivity.onSelectHandsColorId: (Int) -> Unit
    get() = { colorId: Int ->
        mMount.handsColor = colorId
        mountDao.update(mMount)
        binding.canvas.changeHandsColor(colorId)
        binding.includedHands.handsColor.setBackgroundColor(colorId)
    }
