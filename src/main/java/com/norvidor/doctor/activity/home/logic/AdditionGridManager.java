/*
 * Builds fixed shortcut grids for each measurement type and for home sections. Each call returns a
 * new ArrayList of HomeGridManager.ItemInfo entries in the order they were added. Every entry
 * passes 0 as its first argument and -1, 1 as its last two, so only the label and drawable differ.
 * getFourList and getLableList drop the medical-services entry when CustomerConfig says the
 * default card should hide the ylfw function, so their size depends on the current card.
 */
package com.norvidor.doctor.activity.home.logic;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class AdditionGridManager {
    /**
     * Blood pressure, four tiles: family doctor, online pharmacy, blood-pressure knowledge, and
     * one more device.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getBloddPressureList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "血压知识", R.drawable.blood_icon_h, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.blood_icon_bf, -1, 1));
        return list;
    }

    /**
     * Weight, three tiles and no family-doctor or pharmacy tile: fitness coach, fitness gear,
     * weight knowledge.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getWeightList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "健身教练", R.drawable.fitness_coach, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "健身装备", R.drawable.fitness_devices, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "体重知识", R.drawable.tizhongzhishi, -1, 1));
        return list;
    }

    /**
     * Same first two tiles as blood pressure, then blood-sugar knowledge and a test-strip refill
     * tile in place of one more device.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getBloddSugarList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "血糖知识", R.drawable.blood_icon_h, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "补充试纸", R.drawable.blood_icon_fo, -1, 1));
        return list;
    }

    /**
     * Same as the blood-pressure list except for the knowledge label and the jtysh_08 icon on the
     * one-more-device tile.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getUricAcidList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "尿酸知识", R.drawable.blood_icon_h, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.jtysh_08, -1, 1));
        return list;
    }

    /**
     * Three tiles with no knowledge entry; the one-more-device tile reuses the jtysh_08 icon.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getCholesterolList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.jtysh_08, -1, 1));
        return list;
    }

    /**
     * Same as cholesterol apart from the oxygen device icon. This is the only list method not
     * declared final.
     */
    public static ArrayList<HomeGridManager.ItemInfo> getOximeterList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "再来一台", R.drawable.device_oxygen, -1, 1));
        return list;
    }

    /**
     * Always three tiles: family doctor, health devices, online pharmacy.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getThreeList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "健康设备", R.drawable.home_icon_two_device, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        return list;
    }

    /**
     * Returns four tiles, or three when the ylfw check hides medical services. With medical
     * services hidden, the result is family doctor, health devices, online pharmacy.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getFourList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "家庭医生", R.drawable.home_doctor_icon, -1, 1));
        // The default card is read again on every call, so two calls can return different lists if
        // the card changes in between.
        if (!CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "ylfw")) {
            list.add(new HomeGridManager.ItemInfo(0, "医疗服务", R.drawable.home_icon_ylfw, -1, 1));
        }
        list.add(new HomeGridManager.ItemInfo(0, "健康设备", R.drawable.home_icon_two_device, -1, 1));
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        return list;
    }

    /**
     * Medication assistant, optional medical services, then online pharmacy. That gives two or
     * three tiles, using the same ylfw check as getFourList.
     */
    public static final ArrayList<HomeGridManager.ItemInfo> getLableList() {
        ArrayList<HomeGridManager.ItemInfo> list = new ArrayList<>();
        list.add(new HomeGridManager.ItemInfo(0, "用药助手", R.drawable.doctor_share_n, -1, 1));
        if (!CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "ylfw")) {
            list.add(new HomeGridManager.ItemInfo(0, "医疗服务", R.drawable.home_icon_ylfw, -1, 1));
        }
        list.add(new HomeGridManager.ItemInfo(0, "网上药房", R.drawable.blood_icon_t, -1, 1));
        return list;
    }

}
