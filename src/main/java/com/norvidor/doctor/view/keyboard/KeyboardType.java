package com.norvidor.doctor.view.keyboard;

/**
 * Layouts of the secure keyboard.
 */
public enum KeyboardType {
    /** Digits 0-9 with delete and done. */
    NUMBER
}
