// Stand-in for Material Dialogs 0.9 (com.afollestad.material-dialogs:core): the Builder calls the
// app makes, shown as a platform AlertDialog (the library's AAR is built on the old support library).
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public enum DialogAction { POSITIVE }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(CharSequence title) { builder.setTitle(title); return this; }

        /**
         * This stub ignores the colour argument, unlike Material Dialogs, which applies it;
         * backgroundColor and contentColor ignore theirs likewise.
         */
        public Builder titleColor(int color) { return this; }

        public Builder backgroundColor(int color) { return this; }

        public Builder content(CharSequence content) { builder.setMessage(content); return this; }

        public Builder contentColor(int color) { return this; }

        public Builder positiveText(CharSequence text) {
            builder.setPositiveButton(text, (d, w) -> {
                if (onPositive != null) onPositive.onClick(new MaterialDialog(), DialogAction.POSITIVE);
            });
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }

        public MaterialDialog show() { builder.show(); return new MaterialDialog(); }
    }
}
