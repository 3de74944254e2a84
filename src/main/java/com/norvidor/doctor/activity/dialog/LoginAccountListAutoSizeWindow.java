/*
 * Drops down a full-width list of saved login accounts. updateList gives the same ArrayList to
 * both the window and the inner adapter, so removals in the adapter also shrink the window's list.
 * Tapping a row passes its UserAccount to the registered listener and closes. Tapping a row's
 * clear icon deletes that account from the database and from the list, wipes the saved username
 * and token if it was the current login, and closes the window once nothing is left.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeWindow;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.provider.UserAccount;
import com.norvidor.doctor.provider.UserDBManager;
import com.norvidor.xingye.R;

import java.util.ArrayList;

import norvidor.PreferenceUtils;

public class LoginAccountListAutoSizeWindow extends YiBaoAutoSizeWindow implements View.OnClickListener {

    private ListView mWindowListView;
    private LoginAccountAdapter mAccountAdapter;
    private OnSelectItemClickListener mOnItemClickListener;

    /**
     * Replaced by updateList; from then on it is the same list object the adapter edits.
     */
    private ArrayList<UserAccount> accountlist = new ArrayList<UserAccount>();

    public LoginAccountListAutoSizeWindow(Context context) {
        super(context, R.layout.login_first_autosize_frame);
    }

    /**
     * mWindowListView and mAccountAdapter are created in initUI, so initUI has to run before this
     * and before initManager.
     */
    @Override
    public void initState() {
        setFullWidth();
        mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // If no listener is registered, a row tap does nothing and the window stays open.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.obtainItem(mAccountAdapter.getItem(position));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initManager() {
        mWindowListView.setAdapter(mAccountAdapter);
    }

    @Override
    public void initUI() {
        mWindowListView = (ListView) findViewById(R.id.lv_account_list);
        mAccountAdapter = new LoginAccountAdapter(getContext());
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * accountList must not be null, since its size is read. An empty list still goes to the
     * adapter, and then the window dismisses at once.
     */
    public void updateList(ArrayList<UserAccount> accountList) {
        accountlist = accountList;
        mAccountAdapter.updateAccountList(accountList);
        if (accountlist.size() == 0) {
            dismiss();
        }
    }

    public class LoginAccountAdapter extends YiBaoBaseAutoSizeAdapter implements
            View.OnClickListener {
        public class ViewHolder {
            public TextView mTextTitle;
            public ImageView mImageIcon;
        }

        public LoginAccountAdapter(Context context) {
            super(context);
        }

        /**
         * Null until updateAccountList runs; getCount reports 0 in that case, but getItem would
         * throw.
         */
        private ArrayList<UserAccount> mAccountlist;

        @Override
        public int getCount() {
            if (mAccountlist == null) {
                return 0;
            }
            return mAccountlist.size();
        }

        @Override
        public UserAccount getItem(int position) {
            return mAccountlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            // Rows are recycled: a row is inflated and its views cached in a ViewHolder tag only
            // when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                view = createView(R.layout.login_first_frame_autosize_item, parent);
                holder.mImageIcon = (ImageView) view
                        .findViewById(R.id.clearn_accout);
                holder.mTextTitle = (TextView) view
                        .findViewById(R.id.account_context);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            UserAccount account = getItem(position);
            holder.mTextTitle.setText(account.account);
            // The position is stored on the icon so onClick can find its row. It is rewritten on
            // every bind because recycled icons move between rows.
            holder.mImageIcon.setTag(position);
            holder.mImageIcon.setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.clearn_accout) {
                // Example: with accounts a, b, c, tapping the icon tagged 1 deletes b from the
                // database and the list, leaves a and c, and keeps the window open. Removing the
                // last remaining account brings getCount to 0 and dismisses the window.
                int position = (Integer) v.getTag();
                UserAccount account = getItem(position);
                String user = PreferenceUtils.getString(LoginAccountListAutoSizeWindow.this.getContext(), "username", "");
                // Clear the saved login when the removed account is the current one
                if (account.account.equals(user)) {
                    PreferenceUtils.putString(MainAppLike.getContext(), "username", "");
                    PreferenceUtils.putString(MainAppLike.getContext(), "tokenid", "");
                }


                UserDBManager.deleteAccount(mContext,
                        mAccountlist.get(position).account);
                remove(position);
                // Removing an item shifts later positions down by one, so the refresh rebinds the
                // rows and resets their icon tags to the new positions.
                notifyDataSetChanged();
                if (getCount() == 0) {
                    LoginAccountListAutoSizeWindow.this.dismiss();
                }
            }
        }

        public void updateAccountList(ArrayList<UserAccount> accountlist) {
            mAccountlist = accountlist;
            notifyDataSetChanged();
        }

        private void remove(int position) {
            mAccountlist.remove(position);

        }
    }

    public void setOnSelectItemClickListener(
            OnSelectItemClickListener onSelectItemClickListener) {
        mOnItemClickListener = onSelectItemClickListener;
    }

    public interface OnSelectItemClickListener {
        void obtainItem(UserAccount account);
    }

}
