/*
 * Edits a baby nickname. Callers launch it with getLauncherIntent and the current name; the name
 * is prefilled, and the confirm menu validates the trimmed input with GlobalManager.isName. On
 * success it returns the name under the same extra with RESULT_OK, and getNickName reads it back.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.base.BaseHttpResult;

public class InputBabyNickNameActivity extends YiBaoBaseActivity {
    public static final String EXTRA_NICK_NAME = "nick_name";
    private EditText mEditName;
    private ImageView mImageDelete;
    private String mNickName;

    public static Intent getLauncherIntent(Context context, String nickName) {
        Intent intent = new Intent(context, InputBabyNickNameActivity.class);
        intent.putExtra(EXTRA_NICK_NAME, nickName);
        return intent;
    }

    /**
     * Reads the name from a result intent; null if the extra is absent.
     */
    public static String getNickName(Intent intent) {
        return intent.getStringExtra(EXTRA_NICK_NAME);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView because initManager prefills the field from it.
        mNickName = getIntent ().getStringExtra ( EXTRA_NICK_NAME );
        setContentView(R.layout.activity_modify_nickname);
    }

    @Override
    public void initManager() {
        if (!TextUtils.isEmpty(mNickName)) {
            mEditName.setText(mNickName);
            // Moves the cursor to the end of the prefilled text.
            mEditName.setSelection(mEditName.getText().toString().length());
        }
    }

    @Override
    public void initState() {
        setTitle ("宝宝昵称");
        setTitleBarVisible ( true );
        setTitleMenu ( 0 , "确定" );
        // Opens the soft keyboard on the name field as soon as the screen is set up.
        GlobalManager.showSoftInput(mEditName, true);
    }

    @Override
    public void initUI() {
        mEditName = findViewById(R.id.modidy_name);
        mImageDelete = findViewById(R.id.clear_context);
        mImageDelete.setOnClickListener ( this );
    }

    @Override
    public void onClick ( View v ) {
        if (v == mImageDelete) {
            mEditName.setText("");
        }
    }

    @Override
    public void onMenuClick ( int menu_id ) {
        super.onMenuClick ( menu_id );
        switch ( menu_id ){
            case 0:
                // Trimming makes whitespace-only input such as "  " count as empty, so it gets the
                // prompt and no result.
                String nickName = mEditName.getText().toString().trim();
                if (nickName.equals("")) {
                    MainAppLike.makeToast("请输入昵称");
                    return;
                }
                if (!GlobalManager.isName(nickName)) {
                    MainAppLike.makeToast("请输入正确格式的昵称");
                    return;
                }
                // The launching intent is reused, so the new name overwrites the extra it arrived
                // with.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_NICK_NAME, nickName);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onDataResonse ( BaseHttpResult result ) {

    }
}
