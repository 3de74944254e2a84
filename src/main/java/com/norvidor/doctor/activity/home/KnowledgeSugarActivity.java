/*
 * Shows one of two knowledge pages, chosen by a title passed in the TITLE_CONTEXT intent extra,
 * and shares the matching text from the title-bar menu. The title string drives every step: it
 * becomes the window title, picks which of two views is visible, and picks which share payload
 * menu item 0 sends. Either Chinese title must match exactly. Any other non-empty title shows
 * neither view, and sharing then does nothing.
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

public class KnowledgeSugarActivity extends YiBaoBaseActivity {
    private View mViewSugar;
    private View mViewUric;
    private String mTitleContext;
    /**
     * Intent extra key. Callers must put a non-empty title under it, or the activity finishes at
     * once.
     */
    public static final String TITLE_CONTEXT = "title_context";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleContext = getIntent().getStringExtra(TITLE_CONTEXT);
        // A null or empty title finishes before the layout is set, because every later step
        // compares against mTitleContext.
        if (mTitleContext == null || mTitleContext.equals("")){
            finish();
            return;
        }

        setContentView(R.layout.activity_knowledge_sugar);

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle(mTitleContext);
        setTitleBarVisible(true);

        setTitleMenu(0, "分享");

        // Relies on initUI having already assigned both views. Each view is visible only when the
        // title equals its exact label, so 血糖知识 shows the sugar view and hides the uric-acid view.
        mViewSugar.setVisibility(mTitleContext.equals("血糖知识") ? View.VISIBLE : View.GONE);
        mViewUric.setVisibility(mTitleContext.equals("尿酸知识") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initUI() {
        mViewSugar = findViewById(R.id.sugar_view);
        mViewUric = findViewById(R.id.uricacid_view);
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

        if (id == 0) {
            if (mTitleContext.equals("尿酸知识")) {
                ShareManager.doShareTextConfig(this, "尿酸知识", "尿酸（UA）为体内核酸中嘌呤代谢的终末产物。当体内嘌呤代谢发生紊乱，尿酸的合成增加和排除减少，血尿酸浓度过高时单钠尿酸（MSU）沉积于关节、软骨和肾脏中，造成痛风。"
                        , "http://m.healthinfo.example/views/hm/ns-knolwledge.jsp"
                        , "http://appdown.healthres.example/app/resource/bloodsugar.jpg"
                        , new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO));
            } else if(mTitleContext.equals("血糖知识")) {
                ShareManager.doShareTextConfig(this, "血糖知识", "血糖值是针对糖尿病一个很重要的指标，所以对很多糖尿病人来说，就很关心了，其实在诊断糖尿病时要从空腹血糖值和饭后两个小时血糖值两方面来判断。"
                        , "http://m.healthinfo.example/views/hm/xt-knolwledge.jsp"
                        , "http://appdown.healthres.example/app/resource/bloodsugar.jpg"
                        , new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO));
            }
        }
    }
}
