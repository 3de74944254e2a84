/*
 * Shows a body-fat knowledge page that fetches up to three health articles of info type 11 and
 * fills three fixed slots with their titles and header images. initState sends the request and
 * shows the loading indicator. onDataResonse hides the indicator and passes a successful result to
 * update, which stores the list and binds entries to slots by index. Tapping a filled slot opens
 * that article's detail screen, built from the entry stored as the view tag. An observer
 * registered on the shared HealthDataHelper toggles the favourite flag of a stored entry when a
 * favourite event arrives, and onDestroy removes that observer.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.ShareConfig;
import com.norvidor.doctor.common.ShareDataType;
import com.norvidor.doctor.common.ShareManager;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetHealthyListRequest;
import norvidor.protocal.ecard.request.entity.EbGetHealthyListEntity;

import model.HealthyInfo;
import model.HealthyInfoAndRecommend;

public class KnowledgeWeightActivity extends YiBaoBaseActivity {
    private View mViewOne;
    private ImageView mImageOne;
    private TextView mTextNameOne;

    private View mViewTwo;
    private ImageView mImageTwo;
    private TextView mTextNameTwo;

    private View mViewThree;
    private ImageView mImageThree;
    private TextView mTextNameThree;

    /**
     * Holds the last list received from the server, which updateCollected searches. It stays null
     * until the first successful response.
     */
    List<HealthyInfoAndRecommend> list;

    /**
     * Kept in a field so that onDestroy can unregister the same instance that initManager added.
     */
    private Observer mObserver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_weight);
    }

    @Override
    public void initManager() {
        mObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                // Only Integer notifications are handled. Event 22 signals a favourite change on a
                // health article, and the article's id is read back from HealthDataHelper rather
                // than taken from the notification.
                if (data instanceof Integer){
                    Integer operate = (Integer) data;
                    switch (operate) {
                        // 收藏了健康资讯
                        case 22: {
                            String operateId = HealthDataHelper.getInstance().getOpHealthInfoId();
                            updateCollected(operateId);
                            break;
                        }
                    }
                }
            }
        };

        // HealthDataHelper is reached through getInstance, so this registration outlives the
        // activity unless onDestroy deletes it. The anonymous observer also holds a reference to
        // this activity.
        HealthDataHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initState() {
        setTitle("体脂知多少");
        setTitleBarVisible(true);
        setTitleMenu(0, "分享");

        getHealthInfo();

    }

    @Override
    public void initUI() {
        mViewOne = findViewById(R.id.information_one);
        mImageOne = (ImageView) findViewById(R.id.information_img_one);
        mTextNameOne = (TextView) findViewById(R.id.information_name_one);

        mViewTwo = findViewById(R.id.information_two);
        mImageTwo = (ImageView) findViewById(R.id.information_img_two);
        mTextNameTwo = (TextView) findViewById(R.id.information_name_two);

        mViewThree = findViewById(R.id.information_three);
        mImageThree = (ImageView) findViewById(R.id.information_img_three);
        mTextNameThree = (TextView) findViewById(R.id.information_name_three);

        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if ( v == mViewOne || v == mViewTwo || v == mViewThree){
            // update sets the tag only for filled slots. A slot with no entry returns null here,
            // and the tap is ignored.
            HealthyInfo info = (HealthyInfoAndRecommend)v.getTag();
            if (info != null){
                HealthInfoWrap infoWrap = new HealthInfoWrap(String.valueOf(info.getInfoId()), info.getInfoTitle(),
                        info.getInfoContent(), info.getInfoHeadImg());
                startActivity(HealthInfoDetailActivity.getLauncherIntent(this, infoWrap));
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult respBase) {
        if (respBase != null && respBase instanceof EbGetHealthyListRequest.Result){
            // The loading indicator is hidden for any response of this type, including a failed
            // one, before ret_code is checked. A non-zero ret_code leaves the slots as they were.
            setLoadingVisible(false);

            EbGetHealthyListRequest.Result result = (EbGetHealthyListRequest.Result) respBase;
            if (result == null || result.ret_code != 0) {
                return;
            }
            update(result.mHeathyInfoList);
        }
    }

    private void update(List<HealthyInfoAndRecommend> list) {
        this.list = list;

        // Entries bind by position: indexes 0, 1 and 2 fill slots one, two and three, and any
        // later entries are ignored. A null entry skips its slot. With fewer than three entries
        // the remaining slots keep their layout defaults; for example, two entries leave slot
        // three untagged, so tapping it does nothing.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                HealthyInfo healthyInfo = list.get(i);
                if (healthyInfo == null) continue;
                switch (i) {
                    case 0:
                        mViewOne.setTag(healthyInfo);
                        mTextNameOne.setText(healthyInfo.getInfoTitle());
                        // informationpicature is the placeholder while the image loads. The error
                        // image depends on the article's info type.
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mImageOne,healthyInfo.getInfoHeadImg(),
                                R.drawable.informationpicature, getDefaultImage(healthyInfo.getInfoType()));
                        break;

                    case 1:
                        mViewTwo.setTag(healthyInfo);
                        mTextNameTwo.setText(healthyInfo.getInfoTitle());
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mImageTwo,healthyInfo.getInfoHeadImg(),
                                R.drawable.informationpicature, getDefaultImage(healthyInfo.getInfoType()));
                        break;

                    case 2:
                        mViewThree.setTag(healthyInfo);
                        mTextNameThree.setText(healthyInfo.getInfoTitle());
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mImageThree,healthyInfo.getInfoHeadImg(),
                                R.drawable.informationpicature, getDefaultImage(healthyInfo.getInfoType()));
                        break;
                }
            }

        }
    }

    /**
     * Maps info types 1 to 4 onto convalescence_one to convalescence_four. Any other type, such as
     * 11, falls back to convalescence_five.
     */
    private int getDefaultImage(int healthyInfoType) {
        int defaultImage = R.drawable.convalescence_five;
        switch (healthyInfoType) {
            case 2:
                defaultImage = R.drawable.convalescence_two;
                break;
            case 1:
                defaultImage = R.drawable.convalescence_one;
                break;
            case 4:
                defaultImage = R.drawable.convalescence_four;
                break;
            case 3:
                defaultImage = R.drawable.convalescence_three;
                break;
        }
        return defaultImage;
    }

    public  void getHealthInfo(){
        EbGetHealthyListRequest request = new EbGetHealthyListRequest();
        EbGetHealthyListEntity entity = new EbGetHealthyListEntity();
        entity.setInfo_type(11);
        entity.setKey_word("");
        entity.setPage_no(1);
        // A page size of 3 matches the three slots that update fills. Info type 11 with an empty
        // keyword selects the articles, and page 1 is requested.
        entity.setPage_size(3);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if(id == 0) {
            ShareManager.doShareTextConfig(this,"体脂知多少","体重过高或者过低都不健康，超重可增加患心脑血管疾病的风险，肥胖者更易患骨关节病、脂肪肝、胆石症、痛风、内分泌紊乱、心理障碍等，体重过轻影响未成年人身体智力发育，影响成年人体质。"
                    ,"http://m.healthinfo.example/views/hm/tz-knowledge.jsp"
                    ,"http://appdown.healthres.example/app/resource/weight.jpg"
                    ,new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO));
        }
    }

    public void updateCollected(String opHealthInfoId) {
        if(list != null) {
            for (int i = 0; i < list.size(); i++) {
                final HealthyInfoAndRecommend temp = list.get(i);
                if (temp.getInfoId() == null)
                    continue;
                if(Objects.equals(temp.getInfoId(),opHealthInfoId)){
                    // Toggles the flag: a non-zero value becomes 0 and 0 becomes 1, so repeated
                    // events flip it back and forth. Only the first entry with a matching id
                    // changes, and the on-screen slots are not rebound.
                    boolean collected = temp.getIsFavorite() != 0;
                    temp.setIsFavorite(collected ? 0 : 1);
                    break;
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that the singleton stops notifying this activity
        // and no longer holds it.
        HealthDataHelper.getInstance().deleteObserver(mObserver);
        super.onDestroy();
    }
}
