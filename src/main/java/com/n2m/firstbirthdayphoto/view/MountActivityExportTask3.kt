package com.n2m.firstbirthdayphoto.view

import kotlinx.coroutines.CoroutineScope

// Coroutine block run at the end of the export task to notify the caller
internal fun exportTaskCallback(callback: () -> Unit): suspend CoroutineScope.() -> Unit = {
    callback()
}
