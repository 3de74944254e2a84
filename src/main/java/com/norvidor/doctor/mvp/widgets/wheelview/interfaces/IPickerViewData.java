/*
 * Supplies the text a picker shows for one data item.
 */
package com.norvidor.doctor.mvp.widgets.wheelview.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
