/*
 * Singleton button handler that just dismisses its dialog, as showAlertPrompt's only button.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.DialogInterface

internal object ConfirmListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
