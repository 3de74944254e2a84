/*
 * Shows a static blood-pressure knowledge page from its layout and adds a share action to the
 * title bar. Tapping menu item 0 shares a fixed title, a summary text, a .jsp page address and a
 * .jpg image address through ShareManager, tagged as health information.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class KnowledgePressureActivity extends YiBaoBaseActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_pressure);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("血压知识");
        setTitleBarVisible(true);
        // Menu id 0 registered here is the id onMenuClick checks for, so changing one without the
        // other stops the share action from firing.
        setTitleMenu(0,"分享");
    }

    @Override
    public void initUI() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult respBase) {

    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if(id == 0) {
            // The shared text is written out here and is not read from the layout, so a change to
            // the page text needs a matching change in this string.
            ShareManager.doShareTextConfig(this,"血压知识","正常血压并不是一直保持在一个水平上 ，而是波动的 ，有周期性变化的特性。正常人冬天血压往往比夏天高，这是季节性波动。昼夜24小时内，上午9～10点钟血压最高，以后逐渐下降，于夜间睡眠中血压降到最低点，这种差值可达40mmHg ，睡醒时血压可上升 40mmHg左右。起床走动后血压进一步升高。这种昼夜24小时的血压波动，主要与人体血浆去甲肾上腺素水平的变动及压力感受器的敏感性有关。"
                    ,"http://m.healthinfo.example/views/hm/xy-knowledge.jsp"
                    ,"http://appdown.healthres.example/app/resource/bloodpressure.jpg"
                    ,new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO));
        }
    }
}
