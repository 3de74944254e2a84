/*
 * Drives the comment input bar of the family-circle list. It binds the edit box and publish
 * button, rejects emoji input by restoring the previous text, and enables publishing only when the
 * text holds something besides spaces. A caller first calls showEditCommentLayout to record which
 * message and list position the comment targets. The keyboard helper's open and close callbacks
 * then show or hide the bar and tell the optional toggle listener to hide or show its menu.
 * Publishing from the button, the IME done action or the search key passes the trimmed text, the
 * message id and the type to OnPublicListener.
 */
package com.norvidor.doctor.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.utils.KeyBoardHelper;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.xingye.R;

import java.util.regex.Pattern;

import model.family.FamilyMsgExt;

public class FamilyCircleEditManager implements View.OnClickListener{
    public static final int TYPE_COMMENT = 0;

    private ListView mListView;

    private EditText mEditCommend;
    private Button mBtnPublish;
    private View mLayoutEditCommend;
    private Context mContext;
    /**
     * List position of the target message; opening the bar scrolls the list to the row after it.
     */
    private int mCurPosition;
    /**
     * publicComment reads this message's id, so showEditCommentLayout must have set it before any
     * publish.
     */
    private FamilyMsgExt mCurFamilyCircle;
    private int mMsgType = TYPE_COMMENT;
    private OnPublicListener mPublicListener;
    private KeyBoardHelper mKeyBoardHelper;
    private OnToggleMenuListener mToggleListener;

    public interface OnToggleMenuListener {
        void hide();

        void show();
    }

    public FamilyCircleEditManager(Context context, View rootView) {
        this(context, rootView, null);
    }

    /**
     * lv may be null, in which case opening the bar skips the list scroll.
     */
    public FamilyCircleEditManager(Context context, View rootView, ListView lv) {
        mContext = context;
        mListView = lv;
        init(rootView);
    }

    private void init(View rootView) {
        mEditCommend = (EditText) rootView.findViewById(R.id.edit_commend);
        mLayoutEditCommend = rootView.findViewById(R.id.layout_familycircle_commend_edit);
        mBtnPublish = (Button) rootView.findViewById(R.id.btn_commend);
        mBtnPublish.setOnClickListener(this);

        mEditCommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshots the cursor and text before each user edit. The snapshot is skipped
                // during a restore so the saved copy stays the pre-emoji text.
                if(!resetText) {//判断是否正在还原输入框内容
                    cursorPos = mEditCommend.getSelectionEnd();
                    //记录当editText输入前的值
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!resetText) {
                    // Any change that removes or replaces characters passes unchecked.
                    if( before != 0)// 这里可以允许用户一次无限删除
                        return;
                    if(count >= 1) //表示输入
                    {
                        // The inserted characters start at the cursor saved before the change and
                        // run for count characters. For example, cursor 3 with a 2-character paste
                        // gives subSequence(3, 5).
                        CharSequence input = s.subSequence(cursorPos, cursorPos + count);
                        if(Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE).matcher(input.toString()).find()) {
                            // Set before setText so the nested watcher calls caused by the restore
                            // neither snapshot nor check the restored text.
                            resetText = true;
                            // 提示不支持输入Emoji表情
                            MainAppLike.showToastCenter("不支持输入Emoji表情符号");
                            //还原输入框中之前的内容
                            mEditCommend.setText(inputAfterText);
                            Editable text = mEditCommend.getText();
                            // Puts the cursor at the end of the restored text; skipped when that
                            // text is empty.
                            if (text.length() - 1 >= 0) {
                                Selection.setSelection(text, text.length());
                            }
                        }
                    }
                }
                else
                {
                    // The restore's own onTextChanged lands here and clears the flag, so the next
                    // real edit is checked again.
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null) {
                    String text = s.toString();
                    if(text != null)
                    {
                        // Only spaces are removed, so "   " disables the button while " a" enables
                        // it.
                        text = text.replace(" ", "");
                    }
                    if (s.length() > 0 && !TextUtils.isEmpty(text)) {
                        mBtnPublish.setEnabled(true);
                    } else {
                        mBtnPublish.setEnabled(false);
                    }
                }
            }
        });
        mEditCommend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (v.getId() == R.id.edit_commend) {
                    // 6 is EditorInfo.IME_ACTION_DONE; the action is consumed after publishing.
                    if (actionId == 6) {
                        publicComment();
                        return true;
                    }
                }
                return false;
            }
        });
        mEditCommend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (v.getId() == R.id.edit_commend) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            publicComment();
                        }
                        // The search key is consumed on both down and up but publishes only on
                        // ACTION_DOWN, so one press publishes once.
                        return true;
                    }
                }
                return false;
            }
        });
        // Opening the keyboard shows the bar and toggles the soft input; closing it only hides the
        // bar.
        mKeyBoardHelper = new KeyBoardHelper(mContext, rootView, new KeyBoardHelper.OnKeyBoardSateChanged() {
            @Override
            public void openKeyBoard() {
                showCommendLayout();
                toggleSoftInput();
            }

            @Override
            public void closeKeyBoar() {
                hideCommendLayout();
            }
        });
    }

    /**
     * Shared by the watcher callbacks: the cursor and text before the last user edit, and whether
     * a restore is under way.
     */
    private int cursorPos;
    private String inputAfterText;
    private boolean resetText;

    private void showCommendLayout() {
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutEditCommend.setVisibility(View.VISIBLE);
                mEditCommend.requestFocus();
                if(mToggleListener != null) {
                    mToggleListener.hide();
                }
                if (mListView != null) {
                    //显示输入评论菜单项
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mListView != null) {
                                mListView.smoothScrollToPosition(mCurPosition +1);
                            }
                        }
                    }, 150);
                }
            }
        });
    }

    private void hideCommendLayout() {
        mLayoutEditCommend.setVisibility(View.GONE);
        if(mToggleListener != null) {
            mToggleListener.show();
        }
    }

    public void showEditCommentLayout(FamilyMsgExt familyCircle, int type, int position) {
        // Stores the target before opening the keyboard, so the bar and a later publish act on
        // this message.
        mCurPosition = position;
        mCurFamilyCircle = familyCircle;
        mMsgType = type;
        mKeyBoardHelper.openKeyboard();
    }

    public void clearEditContent() {
        // Emptying the text makes the watcher disable the publish button.
        mEditCommend.setText(null);
    }

    public void closeKeyboard() {
        mKeyBoardHelper.closeKeyboard(mEditCommend);
    }

    public void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示/隐藏软键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commend) {
            publicComment();
        }
    }

    private void publicComment() {
        // The IME action and the search key reach here even when the button is disabled, so the
        // listener can receive an empty string.
        toggleSoftInput();
        if (mPublicListener != null) {
            mPublicListener.onPublic(getEditContent(), mCurFamilyCircle.getFamily_msg_id(), getMsgType());
        }
    }

    public FamilyMsgExt getCurFamilyCircle() {
        return mCurFamilyCircle;
    }

    public int getCurPosition() {
        return mCurPosition;
    }

    public String getEditContent() {
        // Leading and trailing whitespace is removed; inner spaces are kept.
        return mEditCommend.getText().toString().trim();
    }

    public int getMsgType() {
        return mMsgType;
    }

    public void setOnPublicListener(OnPublicListener listener) {
        mPublicListener = listener;
    }

    /**
     * 发布评论的监听器
     *
     */
    public interface OnPublicListener{

        /**
         * 发布评论时触发
         * @param content   评论的内容文本
         * @param msgId     该评论属于的消息的id
         * @param msgType   评论类型，如TYPE_COMMENT
         */
        public void onPublic(String content, int msgId, int msgType);
    }

    public void setToggleListener(OnToggleMenuListener mToggleListener) {
        this.mToggleListener = mToggleListener;
    }
}
