package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.common.permissionUtil.PermissionInterceptor;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.xingye.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import app.cover.CoverActivityPermissionCallback;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.familycircle.request.JbfcSetFamilyBgImgRequest;

/**
 * Changes the cover at the top of the family circle. The cover is a picture address; an empty
 * cover shows the bundled default picture. The user picks the bundled cover from the row below, or
 * taps the preview to choose a picture from the album, which is sent inline as a JPEG data URL.
 * "保存" sends the choice with JbfcSetFamilyBgImgRequest; "取消" closes without saving.
 */
public class UpdateDefaultCoverActivity extends YiBaoBaseActivity {
    public static final String EXTRA_DEFAULT_COVER = "default_cover";
    private static final int REQUEST_GALLERY = 2001;
    /** Longest side of an album picture after scaling, in pixels. */
    private static final int MAX_COVER_SIZE = 1080;
    /** The bundled covers; choosing one stores the empty cover. */
    private static final int[] DEFAULT_COVERS = {R.drawable.default_cover_05};

    private ImageView mIvCover;
    private RecyclerView mRecyclerView;
    private TextView mTvCancel;
    private TextView mTvSaved;
    private String mOldCover;
    private String mCover;

    public static Intent getLaunchIntent(Context context, String defaultCover) {
        Intent intent = new Intent(context, UpdateDefaultCoverActivity.class);
        intent.putExtra(EXTRA_DEFAULT_COVER, defaultCover);
        return intent;
    }

    /**
     * Called once the album permission is granted: opens the system picker for one picture.
     */
    public static void openGalleryPicker(UpdateDefaultCoverActivity activity, List<String> permissions, boolean all) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOldCover = getIntent().getStringExtra(EXTRA_DEFAULT_COVER);
        if (mOldCover == null) {
            mOldCover = "";
        }
        mCover = mOldCover;
        setContentView(R.layout.activity_set_default_cover);
    }

    @Override
    public void initUI() {
        mIvCover = (ImageView) findViewById(R.id.iv_defalut_cover);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_default_cover);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvSaved = (TextView) findViewById(R.id.tv_saved);
        mIvCover.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvSaved.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new DefaultCoverAdapter());
    }

    @Override
    public void initState() {
        showCover(mCover);
    }

    private void showCover(String cover) {
        if (TextUtils.isEmpty(cover)) {
            ImageLoader.loadDrawableGlide(mIvCover, DEFAULT_COVERS[0]);
        } else {
            ImageLoader.loadImageGlide(mIvCover, cover);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvCancel) {
            finish();
        } else if (v == mTvSaved) {
            saveCover();
        } else if (v == mIvCover) {
            XXPermissions.with(this)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor("相册", "用于选择家庭圈封面图片"))
                    .request(new CoverActivityPermissionCallback(this));
        }
    }

    /**
     * An unchanged cover just closes the screen; otherwise the cover is sent and the screen waits.
     */
    private void saveCover() {
        if (TextUtils.equals(mCover, mOldCover)) {
            finish();
            return;
        }
        JbfcSetFamilyBgImgRequest request = new JbfcSetFamilyBgImgRequest();
        SetFamilyBgImgEntity entity = new SetFamilyBgImgEntity();
        entity.familyBgImg = mCover;
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbfcSetFamilyBgImgRequest.Result) {
            setLoadingVisible(false);
            if (((JbfcSetFamilyBgImgRequest.Result) result).ret_code == 0) {
                FcFamilyListHelper.getInstance().updateDefaultCover(mCover);
                finish();
            } else {
                MainAppLike.makeToast("保存失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String cover = readAsDataUrl(data.getData());
            if (cover == null) {
                MainAppLike.makeToast("图片读取失败");
                return;
            }
            mCover = cover;
            showCover(mCover);
        }
    }

    /**
     * Reads the picture, scales it so its longest side is at most MAX_COVER_SIZE and returns it as
     * a JPEG data URL; null when it can't be read.
     */
    private String readAsDataUrl(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_COVER_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The body of JbuSetFamilyBgImg: the new cover, under the name the family message list
     * returns it by.
     */
    public static class SetFamilyBgImgEntity extends RequestEntity {
        public String familyBgImg;
    }

    private class DefaultCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int height = parent.getResources().getDisplayMetrics().widthPixels / 4;
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(height * 16 / 9, height));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            ImageLoader.loadDrawableGlide(imageView, DEFAULT_COVERS[position]);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCover = "";
                    showCover(mCover);
                }
            });
        }

        @Override
        public int getItemCount() {
            return DEFAULT_COVERS.length;
        }
    }
}
