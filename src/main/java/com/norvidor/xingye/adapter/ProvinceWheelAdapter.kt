/*
 * Feeds province entries to a wheel view as strings, using each entry's areaName as the shown
 * text.
 */
package com.norvidor.xingye.adapter

import com.norvidor.doctor.mvp.data.entity.NewProvinceWithCityEntity
import com.norvidor.xingye.widgets.wheelview.adapter.WheelAdapter

class ProvinceWheelAdapter : WheelAdapter<String> {
    var data: MutableList<NewProvinceWithCityEntity> = ArrayList()
    private val stringList: MutableList<String> = ArrayList()

    /**
     * Keeps stringList in step with data so indexOf can look up a name; it returns -1 when the
     * name is absent or null.
     */
    fun updateData(list: List<NewProvinceWithCityEntity>) {
        data.clear()
        data.addAll(list)
        stringList.clear()
        for (entity in data) {
            stringList.add(entity.areaName)
        }

    }

    override fun getItem(index: Int): String = data[index].areaName

    override fun indexOf(o: String?): Int {
        return stringList.indexOf(o)
    }

    override fun getItemsCount(): Int = data.size

}
