package com.norvidor.doctor.view.paykeyboard;

/**
 * Told what happens in a KeyboardDialog.
 */
public interface IKeyboardListener {
    void onClose();

    void onForgetPwd();

    void onPasswordChange(String s);

    /** The password has all its digits. */
    void onPasswordComplete(String password);
}
