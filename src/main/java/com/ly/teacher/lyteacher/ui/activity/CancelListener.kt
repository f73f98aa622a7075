/*
 * Shared dialog button handler that only dismisses the dialog whose button was pressed.
 */
package com.ly.teacher.lyteacher.ui.activity

import android.content.DialogInterface

internal object CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
