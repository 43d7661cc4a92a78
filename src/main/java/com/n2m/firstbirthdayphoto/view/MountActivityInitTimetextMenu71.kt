package com.n2m.firstbirthdayphoto.view

// Applies the picked color to the time text, persists it and refreshes the preview swatch
internal val MountActivity.onSelectTimetextColorId: (Int) -> Unit
    get() = { colorId: Int ->
        mMount.timetextColor = colorId
        mountDao.update(mMount)
        binding.canvas.changeTimetextColor(colorId)
        binding.includedTimetext.timetextColor.setBackgroundColor(colorId)
    }
