/*
 * Holds the layout type a SecurityKeyboard is set up with, defaulting to NUMBER; the setter
 * returns this so calls can be chained.
 */
package com.norvidor.doctor.view.keyboard;

/**
 * Settings of a SecurityKeyboard.
 */
public class SecurityConfigure {
    private KeyboardType defaultKeyboardType = KeyboardType.NUMBER;

    public KeyboardType getDefaultKeyboardType() {
        return defaultKeyboardType;
    }

    public SecurityConfigure setDefaultKeyboardType(KeyboardType defaultKeyboardType) {
        this.defaultKeyboardType = defaultKeyboardType;
        return this;
    }
}
