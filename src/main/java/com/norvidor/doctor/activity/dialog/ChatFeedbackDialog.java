/*
 * Declares a class with no fields, methods or superclass beyond Object.
 */
package com.norvidor.doctor.activity.dialog;

public class ChatFeedbackDialog {
}
