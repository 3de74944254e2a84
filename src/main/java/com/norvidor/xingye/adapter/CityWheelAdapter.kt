/*
 * Wheel adapter over a city list that keeps a parallel list of area names; updateData replaces
 * both lists together, and a lookup by name returns the first matching index or -1 when the name
 * is absent.
 */
package com.norvidor.xingye.adapter

import com.norvidor.doctor.mvp.data.entity.City
import com.norvidor.xingye.widgets.wheelview.adapter.WheelAdapter

class CityWheelAdapter : WheelAdapter<String> {

    var data = mutableListOf<City>()

    private var stringList = mutableListOf<String>()

    fun updateData(list: List<City>) {
        data.clear()
        data.addAll(list)
        stringList.clear()
        data.forEach {
            stringList.add(it.areaName)
        }
    }

    override fun indexOf(o: String?): Int {
        return stringList.indexOf(o)
    }

    override fun getItemsCount() = data.size

    override fun getItem(index: Int) = data[index].areaName

}
