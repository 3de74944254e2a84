// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): one measurement.
package com.qn.device.out;

import com.qingniu.scale.model.BleScaleData;
import java.util.ArrayList;
import java.util.List;

public class QNScaleData {
    private final List<QNScaleItemData> items = new ArrayList<>();

    public List<QNScaleItemData> getAllItem() {
        return items;
    }

    public QNScaleData convertDataWithPhysiqueCalculation(BleScaleData data) {
        return this;
    }
}
