package me.alnerix.imaging;

import me.alnerix.imaging.core.IMGText;

/**
 * The editor's text dialog; the editor page listens to it through Callback.
 */
public class IMGTextEditDialog {

    public interface Callback {
        void onText(IMGText text);
    }
}
