/*
 * Shows a dialog with three linked wheels for picking a province, a city in that province and a
 * district in that city. initUI finds the wheels and buttons. initManager builds the three
 * adapters from the shared ProvinceData, with the first province and its first city preselected.
 * initState binds the adapters to the wheels and adds the change listeners, so it needs the other
 * two to have run first. Turning the province wheel reloads the city and district lists, and
 * turning the city wheel reloads the district list. OK copies each wheel's current entry into the
 * selection fields, while update and updateSelect let callers replace the data and preset the
 * wheels.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.common.ProvinceData;
import com.norvidor.doctor.view.wheel.OnWheelChangedListener;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.AbstractWheelTextAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.Area;

public class ProvinceCityDialog extends YiBaoDialog {
    private TextView mbtn_cancel, mbtn_ok;
    private WheelView mProvinceWheel, mCityWheel, mDistrictWheel;

    /**
     * Static, so one ProvinceData is shared by every instance of this dialog. It is created on
     * first use by initManager or update, and update replaces its lists for all instances.
     */
    private static ProvinceData mProvinceData;
    /**
     * Captured in initManager and searched by updateSelect, so updateSelect must not run before
     * initManager.
     */
    private List<Area> mProvinceList;


    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private DistrictAdapter mDistrictAdapter;


    /**
     * initManager presets the province and city selections to the first entries, and the district
     * selection stays null until OK is pressed. All three change only in onClick, not when a wheel
     * turns or updateSelect runs.
     */
    private Area mSelectProvince;
    public Area getSelectProvince() {
        return mSelectProvince;
    }

    private Area mSelectCity;
    public Area getSelectCity() {
        return mSelectCity;
    }

    private Area mSelectDistrict;
    public Area getSelectDistirct() {
        return mSelectDistrict;
    }

    public ProvinceCityDialog(Context context) {
        super(context, R.layout.dialog_province_city, R.style.hkwbasedialog);

    }

    @Override
    public void initManager() {
        // Creates the shared data lazily with this dialog's context; if update already created it,
        // the lists set there are kept.
        if(mProvinceData == null)
            mProvinceData = new ProvinceData(getContext());


        List<Area> listProvince = mProvinceData.getProvinceList();
        mProvinceAdapter = new ProvinceAdapter(getContext());
        mProvinceAdapter.setData(listProvince);

        // Cascade from index 0: the first province decides which cities load, and the first of
        // those cities decides which districts load. This matches the position 0 that initState
        // gives each wheel. getItemArea returns null when the list is empty.
        Area provinceArea = mProvinceAdapter.getItemArea(0);
        mSelectProvince = provinceArea;

        List<Area> listCity = mProvinceData.getCityList(provinceArea);
        mCityAdapter = new CityAdapter(getContext());
        mCityAdapter.setData(listCity);

        Area cityArea = mCityAdapter.getItemArea(0);
        mSelectCity = cityArea;

        List<Area> listDistrict = mProvinceData.getDistrictList(cityArea);

        mProvinceList = listProvince;

        mDistrictAdapter = new DistrictAdapter(getContext());
        mDistrictAdapter.setData(listDistrict);


    }

    /**
     * These static accessors let the anonymous wheel listeners reach this dialog's adapters,
     * wheels and shared data; each one only returns the field.
     */
    public static ProvinceAdapter getProvinceAdapter(ProvinceCityDialog dialog){
        return dialog.mProvinceAdapter;
    }

    public static DistrictAdapter getDistrictAdapter(ProvinceCityDialog dialog){
        return dialog.mDistrictAdapter;
    }
    public static CityAdapter getCityAdapter(ProvinceCityDialog dialog){
        return dialog.mCityAdapter;
    }
    public static ProvinceData getProvinceData(){return mProvinceData;}

    public static WheelView getCityWheel(ProvinceCityDialog dialog){
        return dialog.mCityWheel;
    }
    public static WheelView getDistrictWheel(ProvinceCityDialog dialog){
        return dialog.mDistrictWheel;
    }

    @Override
    public void initState() {

        // Shows three rows at once; the city and district wheels below repeat the same background,
        // foreground and shadow settings.
        mProvinceWheel.setVisibleItems(3); // Number of items
        mProvinceWheel.setWheelBackground(R.drawable.wheel_city_background);
        mProvinceWheel.setWheelForeground(R.drawable.wheel_city_foreground);
        mProvinceWheel.setDrawShadows(false);

        mProvinceWheel.setViewAdapter(mProvinceAdapter);
        mProvinceWheel.setCurrentItem(0);
        mProvinceWheel.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The new index picks the province, whose cities replace the city list before the
                // city wheel is redrawn and moved to 0. The district list is then loaded for the
                // city at index 0, not for the city the wheel showed before. Example: moving from
                // 0 to 2 loads the third province's cities and the districts of its first city.
                Area province = getProvinceAdapter(ProvinceCityDialog.this).getItemArea(newValue);

                getCityAdapter(ProvinceCityDialog.this).setData(getProvinceData().getCityList(province));
                // The wheel is redrawn only after setData, so it shows the new list.
                getCityWheel(ProvinceCityDialog.this).invalidateWheel(true);
                getCityWheel(ProvinceCityDialog.this).setCurrentItem(0, true);

                Area city = getCityAdapter(ProvinceCityDialog.this).getItemArea(0);

                getDistrictAdapter(ProvinceCityDialog.this).setData(getProvinceData().getDistrictList(city));
                getDistrictWheel(ProvinceCityDialog.this).invalidateWheel(true);
                getDistrictWheel(ProvinceCityDialog.this).setCurrentItem(0, true);

            }
        });


        // city wheel
        mCityWheel.setVisibleItems(3); // Number of items
        mCityWheel.setWheelBackground(R.drawable.wheel_city_background);
        mCityWheel.setWheelForeground(R.drawable.wheel_city_foreground);
        mCityWheel.setDrawShadows(false);

        mCityWheel.setViewAdapter(mCityAdapter);
        mCityWheel.setCurrentItem(0);
        mCityWheel.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Only the district list depends on the city; the province wheel is left as it is.
                Area city = getCityAdapter(ProvinceCityDialog.this).getItemArea(newValue);

                getDistrictAdapter(ProvinceCityDialog.this).setData(getProvinceData().getDistrictList(city));
                getDistrictWheel(ProvinceCityDialog.this).invalidateWheel(true);
                getDistrictWheel(ProvinceCityDialog.this).setCurrentItem(0, true);
            }
        });

        // district wheel
        mDistrictWheel.setVisibleItems(3); // Number of items
        mDistrictWheel.setWheelBackground(R.drawable.wheel_city_background);
        mDistrictWheel.setWheelForeground(R.drawable.wheel_city_foreground);
        mDistrictWheel.setDrawShadows(false);

        mDistrictWheel.setViewAdapter(mDistrictAdapter);
        // The district wheel has no listener; its position is read only when OK is pressed.
        mDistrictWheel.setCurrentItem(0);

    }

    @Override
    public void initUI() {
        mProvinceWheel = (WheelView) findViewById(R.id.wheelview_province);
        mCityWheel = (WheelView) findViewById(R.id.wheelview_city);
        mDistrictWheel = (WheelView) findViewById(R.id.wheelview_district);

        mbtn_ok = (TextView) findViewById(R.id.dialog_ok);
        mbtn_cancel = (TextView) findViewById(R.id.dialog_cancel);

        // Both buttons go to onClick below, which tells them apart by reference.
        mbtn_ok.setOnClickListener(this);
        mbtn_cancel.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v == mbtn_ok) {
            // Each wheel's current index is mapped back to an Area through its adapter; an index
            // past the end of the list gives null.
            Area province = mProvinceAdapter.getItemArea(mProvinceWheel.getCurrentItem());
            mSelectProvince = province;
            Area city = mCityAdapter.getItemArea(mCityWheel.getCurrentItem());
            mSelectCity = city;
            Area district = mDistrictAdapter.getItemArea(mDistrictWheel.getCurrentItem());
            mSelectDistrict = district;

            // The listener held by the base dialog is called after all three selections are
            // stored, so it can read them through the getters.
            if(mClickOkListener!=null)
                mClickOkListener.onActionOK();
            dismiss();
        }
        // Cancel closes the dialog without touching the stored selections, so the getters still
        // return the last confirmed or initial values.
        if (v == mbtn_cancel) {
            dismiss();
        }

    }

    /**
     * Replaces the province list and the city and district maps of the shared static data. It
     * doesn't rebuild the adapters, so the province adapter and mProvinceList keep the list they
     * were given.
     */
    public void update(List<Area> provinceList,HashMap<String, List<Area>> cityList,HashMap<String, List<Area>> districtListList){

        if(mProvinceData == null)
            mProvinceData = new ProvinceData(mContext);

        mProvinceData.setmProvinceList(provinceList);
        mProvinceData.setmCitisDatasMap(cityList);
        mProvinceData.setmDistrictDatasMap(districtListList);


    }

    /**
     * Wheel adapter over a list of Area that shows each area's name in the shared item layout.
     */
    public static class ProvinceAdapter extends AbstractWheelTextAdapter {
        /**
         * Starts empty rather than null, so the count is 0 before setData; a null passed to
         * setData also counts as 0.
         */
        List<Area> mArrayList = new ArrayList<Area>();

        public ProvinceAdapter(Context context) {
            super(context, R.layout.dialog_province_city_item, 0);
            setItemTextResource(R.id.province_city_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            // Each item view passes through ResolutionUtils.scale before the wheel uses it.
            ResolutionUtils.scale(view);

            return view;
        }

        @Override
        public int getItemsCount() {
            return mArrayList != null ? mArrayList.size() : 0;
        }

        /**
         * Returns null instead of throwing when the index is at or past the end, e.g. index 3 on a
         * three-item list; onClick stores that null as the selection.
         */
        public Area getItemArea(int index) {
            if (mArrayList != null && mArrayList.size() > index)
                return mArrayList.get(index);
            return null;
        }

        @Override
        public CharSequence getItemText(int index) {
            // A null entry is shown as an empty string.
            if (mArrayList != null && mArrayList.get(index) != null)
                return mArrayList.get(index).getArea_name();
            return "";
        }

        public void setData(List<Area> arrayList) {
            // Keeps the caller's list itself rather than a copy.
            mArrayList = arrayList;
        }
    }

    /**
     * Works the same way as ProvinceAdapter, holding the cities of one province.
     */
    public static class CityAdapter extends AbstractWheelTextAdapter {
        List<Area> mArrayList = new ArrayList<Area>();

        public CityAdapter(Context context) {
            super(context, R.layout.dialog_province_city_item, 0);
            setItemTextResource(R.id.province_city_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            ResolutionUtils.scale(view);

            return view;
        }

        @Override
        public int getItemsCount() {
            return mArrayList != null ? mArrayList.size() : 0;
        }

        public Area getItemArea(int index) {
            if (mArrayList != null && mArrayList.size() > index)
                return mArrayList.get(index);
            return null;
        }

        @Override
        public CharSequence getItemText(int index) {
            if (mArrayList != null && mArrayList.get(index) != null)
                return mArrayList.get(index).getArea_name();
            return "";
        }

        public void setData(List<Area> arrayList) {
            mArrayList = arrayList;
        }
    }

    /**
     * Works the same way as ProvinceAdapter, holding the districts of one city.
     */
    public static class DistrictAdapter extends AbstractWheelTextAdapter {
        List<Area> mArrayList = new ArrayList<Area>();

        public DistrictAdapter(Context context) {
            super(context, R.layout.dialog_province_city_item, 0);
            setItemTextResource(R.id.province_city_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            ResolutionUtils.scale(view);

            return view;
        }

        @Override
        public int getItemsCount() {
            return mArrayList != null ? mArrayList.size() : 0;
        }

        public Area getItemArea(int index) {
            if (mArrayList != null && mArrayList.size() > index)
                return mArrayList.get(index);
            return null;
        }

        @Override
        public CharSequence getItemText(int index) {
            if (mArrayList != null && mArrayList.get(index) != null)
                return mArrayList.get(index).getArea_name();
            return "";
        }

        public void setData(List<Area> arrayList) {
            mArrayList = arrayList;
        }
    }

    /**
     * Presets the three wheels to the given areas, matched by getArea_id; a null province leaves
     * everything unchanged. Cities are taken for selectProvince and districts for selectCity, both
     * from the shared data.
     */
    public void updateSelect(Area selectProvince,Area selectCity,Area selectDistrict)
    {
        if(selectProvince==null)
            return;

        List<Area> listCity = mProvinceData.getCityList(selectProvince);
        List<Area> listDistrict = mProvinceData.getDistrictList(selectCity);

        int findProvinceIndex = -1;
        // The search starts at 1, but a match at index 0 still ends at 0 through the not-found
        // fallback. Example: with ids [11,12,13], selecting 13 gives 2 and selecting 99 gives 0.
        for(int i=1;i<mProvinceList.size();i++)
        {
            Area temp = mProvinceList.get(i);
            if(selectProvince.getArea_id().equals(temp.getArea_id())) {
                findProvinceIndex = i;
                break;
            }
        }
        if(findProvinceIndex==-1)
            findProvinceIndex = 0;

        int findCityIndex = -1;
        // A null city skips the search and falls back to the first city; a null district does the
        // same below.
        if(selectCity!=null)
        {
            for(int i=1;i<listCity.size();i++)
            {
                Area temp = listCity.get(i);
                if(selectCity.getArea_id().equals(temp.getArea_id())) {
                    findCityIndex = i;
                    break;
                }
            }
        }
       if(findCityIndex==-1)
            findCityIndex=0;

        int findDistrictIndex = -1;
        {
            if(selectDistrict!=null)
            {
                for(int i=1;i<listDistrict.size();i++)
                {
                    Area temp = listDistrict.get(i);
                    if(selectDistrict.getArea_id().equals(temp.getArea_id())) {
                        findDistrictIndex = i;
                        break;
                    }
                }
            }
        }
        if(findDistrictIndex==-1)
            findDistrictIndex=0;


        if(findProvinceIndex!=-1) {
            // The province wheel moves first, and the city and district lists and positions are
            // set after it. If the province change listener runs during this call, these later
            // settings are applied after it.
            mProvinceWheel.setCurrentItem(findProvinceIndex);
        }
        else {
            mProvinceWheel.setCurrentItem(0);
        }

        {
            // Loads the lists for the given province and city directly instead of relying on the
            // listeners, so a city or district other than the first can be restored.
            mCityAdapter.setData(listCity);
            mCityWheel.invalidateWheel(true);
            if(findCityIndex!=-1)
                mCityWheel.setCurrentItem(findCityIndex);
            else
                mCityWheel.setCurrentItem(0);

            mDistrictAdapter.setData(listDistrict);
            mDistrictWheel.invalidateWheel(true);
            if(findDistrictIndex!=-1){
                mDistrictWheel.setCurrentItem(findDistrictIndex);
            }
            else{
                mDistrictWheel.setCurrentItem(0);
            }

        }

    }
}
