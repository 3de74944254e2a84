/*
 * Callback interface with one method, closeDialog, taking and returning nothing.
 */
package com.norvidor.doctor.activity.dialog;

public interface CloseDialogListener {
    void closeDialog();
}
