/*
 * Lists the device's image albums in a grid and passes the user's chosen images back to the
 * caller. initManager loads the albums through AlbumHelper and binds them to the grid. Tapping an
 * album puts its images into the ImageHttpHelper singleton and starts ImageGridActivity for a
 * result. When that screen returns RESULT_OK, its extras are copied onto this activity's intent
 * and returned. The title menu cancels with result code 1396. initManager uses mGridView, so
 * initUI must run before it.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.adapter.ImageBucketAdapter;
import com.norvidor.doctor.common.AlbumHelper;
import com.norvidor.doctor.data.ImageHttpHelper;
import com.norvidor.doctor.data.entity.ImageBucket;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

/**
 * 功能说明 : 选择图片页面
 */
public class ChoosePhotosActivity extends YiBaoBaseActivity {

    public static final String EXTRA_IMAGE_LIST = "imagelist";
    /**
     * Used as the request code for ImageGridActivity, and onActivityResult matches on it.
     */
    public static final int EXTRA_RESULT_CODE = 343;

    private GridView mGridView;

    private AlbumHelper mHelper;
    private ImageBucketAdapter mAdapter;
    private List<ImageBucket> mDataList;

    /**
     * Static, so the decoded button bitmap is shared by all instances and stays reachable through
     * the static accessors after this activity finishes.
     */
    private static Bitmap mBimap;

    @Override
    public void initState() {
        setTitle("相机胶卷");
        setTitleBarVisible(true);
        setTitleBarMenuVisible(true);
        setTitleMenu(0, "取消");
    }

    @Override
    public void initManager() {
        mHelper = AlbumHelper.getHelper();
        mHelper.init(getApplicationContext());

        // The adapter gets this same list, so a grid position indexes straight into mDataList in
        // onItemClick.
        mDataList = mHelper.getImagesBucketList(true);
        setmBimap(BitmapFactory.decodeResource(getResources(),R.drawable.add_big_button));
        mAdapter = new ImageBucketAdapter(this);
        mAdapter.obtainList(mDataList);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public void initUI() {

        // 点击每一个相册中的图片
        mGridView = (GridView) findViewById(R.id.gridview);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(ChoosePhotosActivity.this,
                        ImageGridActivity.class);
                // The album's images travel through the singleton rather than the intent; the
                // Bundle attached below is empty.
                ImageHttpHelper.getInstance().setImageItemList(((ImageBucket) getDataList(ChoosePhotosActivity.this).get(position)).imageList);
                Bundle b = new Bundle();
                intent.putExtras(b);
                startActivityForResult(intent,EXTRA_RESULT_CODE);
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_bucket);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case EXTRA_RESULT_CODE :
                if (resultCode == RESULT_OK){
                    Bundle extras = data.getExtras();
                    Intent intent = getIntent();
                    // Copies the picked-image extras onto the launching intent so that this
                    // activity's caller receives them as its own result.
                    intent.putExtras(extras);
                    setResult(RESULT_OK,intent);
                    ChoosePhotosActivity.this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMenuClick(int menuType) {
        super.onMenuClick(menuType);
        switch (menuType){
            case 0 :
                // Cancel returns the original launch extras unchanged, with result code 1396
                // instead of RESULT_CANCELED.
                Intent intent =getIntent();
                Bundle extras = intent.getExtras();
                intent.putExtras(extras);
                setResult(1396,intent);
                ChoosePhotosActivity.this.finish();
                break;
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns a raw List, so callers cast each element to ImageBucket, as onItemClick does.
     */
    public static List getDataList(ChoosePhotosActivity activity){
        return activity.mDataList;
    }

    public static Bitmap getmBimap() {
        return mBimap;
    }

    public static void setmBimap(Bitmap mBimap) {
        ChoosePhotosActivity.mBimap = mBimap;
    }
}
