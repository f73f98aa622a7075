package me.alnerix.imaging.core;

/**
 * A text sticker as the text dialog hands it to the editor.
 */
public class IMGText {

    private final String text;

    public IMGText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
