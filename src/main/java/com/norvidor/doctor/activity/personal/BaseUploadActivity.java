/*
 * Abstract base for screens that collect report images from the camera or the gallery into a grid.
 * onCreate requires the report extra and loads the family member only when that extra equals
 * "physical". A click first asks for the runtime permission through XXPermissions. Once it is
 * granted, the PictureSelector created in initManager opens the camera or the gallery with crop
 * and compress engines. Selected images return through onActivityResult, are added to the grid
 * adapter as ImgUrl entries, and the adapter's callback updates the title menu and the image
 * count.
 */
package com.norvidor.doctor.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.belvodor.common.pictureSeletor.engine.ImageCropEngine;
import com.belvodor.common.pictureSeletor.engine.ImageFileCompressEngine;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.ReportGridViewAdapter;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;
import com.norvidor.xingye.widgets.pictureselector.engine.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import java.util.ArrayList;
import java.util.List;

import model.ImgUrl;

//上传报告基类
public abstract class BaseUploadActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY = "family";
    /**
     * The same string serves as the intent key and as the value onCreate compares against.
     */
    public static final String EXTRA_REPORT = "physical";
    public static final int EXTRA_CODE = 1396;

    /**
     * Value of the report extra; after onCreate it is never null, because a missing value finishes
     * the page.
     */
    protected String mPhysicalReport;
    /**
     * Stays null unless the report extra equals "physical".
     */
    protected FamilyExtra mFamilyExtra;
    /**
     * Holds the chosen images; it is protected, so subclasses can read the list they will upload.
     */
    protected ReportGridViewAdapter mPicGridViewAdapter;
    private TextView mTextAccount;
    private GridView mGridView;
    private ImageView mImagePhotoAlbum;
    private ImageView mImagePhotoGraph;
    private View mViewPhotoView;
    private View mViewPhotoGraph;

    /**
     * The crop and compress engines are shared by the camera and gallery flows.
     */
    private ImageCropEngine imageEngine = new ImageCropEngine();
    private ImageFileCompressEngine compressEngine = new ImageFileCompressEngine();
    /**
     * Assigned only in initManager, so the permission callbacks depend on initManager having run.
     */
    private PictureSelector mPictureSelector;

    private void onCameraPermissionGranted(List<String> permissions, boolean allGranted) {
        // If any permission is denied, nothing opens.
        if (allGranted) {
            mPictureSelector.openCamera(SelectMimeType.ofImage())
                    .setCropEngine(imageEngine)
                    .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                        @Override
                        public boolean hasPermissions(Fragment fragment, String[] permissionsList) {
                            // This reports permissions as held, so the selector skips its own
                            // prompt; CAMERA was already requested in onClick.
                            return true;
                        }

                        @Override
                        public void requestPermission(Fragment fragment, String[] permissionsList, OnRequestPermissionListener requestPermissionListener) {
                            requestPermissionListener.onCall(permissionsList, true);
                        }
                    })
                    .setCompressEngine(compressEngine)
                    .forResultActivity(PictureConfig.REQUEST_CAMERA);
        }
    }



    @Override
    public void initManager() {
        mPicGridViewAdapter = new ReportGridViewAdapter(this, true);
        mGridView.setAdapter(mPicGridViewAdapter);
        mPicGridViewAdapter.setImageUpdateOnclickListener(new ReportGridViewAdapter.ImageAccounteOnclickListener() {

            @Override
            public void imagelistener(List<ImgUrl> mImgs) {
                // When at least one image is present the title menu shows, and the count reads,
                // for example, 3张 for three images.
                setTitleBarMenuVisible(mImgs.size() > 0);
                mTextAccount.setText(mImgs.size() + "张");
            }
        });
        mPictureSelector = PictureSelector.create(this);
    }

    @Override
    public void initUI() {
        mImagePhotoAlbum = (ImageView) findViewById(R.id.report_photoalbum);
        mImagePhotoGraph = (ImageView) findViewById(R.id.report_photograph);
        mGridView = (GridView) findViewById(R.id.report_pic_gridview);
        mTextAccount = (TextView) findViewById(R.id.image_amount);
        mViewPhotoView = findViewById(R.id.report_photo_view);
        mViewPhotoGraph = findViewById(R.id.report_photograph_view);
        mImagePhotoAlbum.setOnClickListener(this);
        mImagePhotoGraph.setOnClickListener(this);
        mViewPhotoView.setOnClickListener(this);
        mViewPhotoGraph.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored.
        if (resultCode == RESULT_OK){
            // Camera and gallery results are handled in the same way.
            if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                List<ImgUrl> imgUrlLists = new ArrayList<>();
                for (LocalMedia localMedia : result) {
                    ImgUrl imgUrl = new ImgUrl();
                    // The compressed path is stored because both flows set a compress engine.
                    imgUrl.setImg_src(localMedia.getCompressPath());
                    imgUrlLists.add(imgUrl);
                }
                // New images are added to those already in the adapter rather than replacing them.
                mPicGridViewAdapter.addPicList(imgUrlLists);
                mPicGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onGalleryPermissionGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            mPictureSelector.openGallery(SelectMimeType.ofImage())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(9)
                    .setImageSpanCount(4)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCropEngine(imageEngine)
                    .setCompressEngine(compressEngine)
                    .isDisplayCamera(false)
                    .isGif(false)
                    .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                        @Override
                        public boolean hasPermissions(Fragment fragment, String[] permissionsList) {
                            return true;
                        }

                        @Override
                        public void requestPermission(Fragment fragment, String[] permissionsList, OnRequestPermissionListener requestPermissionListener) {
                            requestPermissionListener.onCall(permissionsList, true);
                        }
                    })
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the photograph view and its icon start the camera flow.
        if (v == mViewPhotoGraph || v == mImagePhotoGraph){ // 这里需要动态申请拍照权限
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .interceptor(new PermissionInterceptor("拍照","用于调用摄像头拍摄图片"))
                    .request((permissions, allGranted) -> onCameraPermissionGranted(permissions, allGranted));
        }else if(v == mViewPhotoView || v == mImagePhotoAlbum){ // 这里需要动态申请相册读取权限
            // READ_MEDIA_IMAGES is requested for the gallery; the interceptor shows the purpose
            // text.
            XXPermissions.with(this)
                    .permission(Permission.READ_MEDIA_IMAGES)
                    .interceptor(new PermissionInterceptor("从相册选择","用于调用相册选择图片"))
                    .request((permissions, allGranted) -> onGalleryPermissionGranted(permissions, allGranted));
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhysicalReport = getIntent().getStringExtra(EXTRA_REPORT);
        // Without the report extra the page cannot know its mode, so it finishes before the layout
        // is set.
        if (mPhysicalReport == null) {
            finish();
            return;
        }
        // For example, a value of "physical" loads the family extra, and any other value leaves
        // mFamilyExtra null.
        if (mPhysicalReport.equals(EXTRA_REPORT)) {
            mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        }
        setContentView(R.layout.activity_uploading_report);
    }
}
