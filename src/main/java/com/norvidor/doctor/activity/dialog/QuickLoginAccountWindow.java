/*
 * Shows a pop-up list of saved login accounts for quick selection. initUI finds the list and
 * creates the adapter, initManager attaches the adapter, and initState widens the window and
 * handles row taps, so initUI must run first. upadteList hands the account list to the adapter.
 * Tapping a row passes that account to the registered OnSelectItemClickListener and closes the
 * window. Tapping a row's delete icon removes the account from the database and the list, clears
 * the saved username and token if they belong to it, and closes the window once no accounts
 * remain.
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
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.base.YiBaoWindow;
import com.norvidor.doctor.provider.UserAccount;
import com.norvidor.doctor.provider.UserDBManager;
import com.norvidor.xingye.R;

import java.util.ArrayList;

import norvidor.PreferenceUtils;

public class QuickLoginAccountWindow extends YiBaoWindow implements View.OnClickListener {

    private OnSelectItemClickListener mOnItemClickListener;
    /**
     * upadteList hands this same list object to the adapter, so deletions made by the adapter also
     * shrink this list.
     */
    private ArrayList<UserAccount> accountlist = new ArrayList<UserAccount>();


    public QuickLoginAccountWindow(Context context) {
        super(context, R.layout.pop_quick_login_account);

    }

    @Override
    public void initManager() {
        mWindowListView.setAdapter(mAccountAdapter);
    }

    @Override
    public void initState() {
        setFullWidth();
        mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener registered, a row tap does nothing and the window stays open.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.obtainTiem(mAccountAdapter.getItem(position));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initUI() {
        mWindowListView = (ListView) findViewById(R.id.longin_account_list);
        mAccountAdapter = new LoginAccountAdapter(getContext());
    }

    public interface OnSelectItemClickListener {
        void obtainTiem(UserAccount account);

    }

    public void setOnSelectItemClickListener(OnSelectItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class LoginAccountAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
        private ArrayList<UserAccount> mAccountlist;


        public LoginAccountAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            if (mAccountlist == null)
                return 0;
            else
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
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Each row view is inflated once and reused; the holder in its tag keeps the icon
                // and text lookups.
                convertView = createView(R.layout.longin_first_frame_item, parent);
                holder.mImageIcon = (ImageView) convertView.findViewById(R.id.clearn_accout);
                holder.mTextTitle = (TextView) convertView.findViewById(R.id.account_context);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            UserAccount item = getItem(position);
            holder.mTextTitle.setText(item.account);
            // The icon's tag carries the row position so the shared click handler knows which
            // account to delete. It is set on every bind because a reused row can show a different
            // position.
            holder.mImageIcon.setTag(position);
            holder.mImageIcon.setOnClickListener(this);


            return convertView;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.clearn_accout) {
                int position = (int) v.getTag();
                UserAccount account = getItem(position);
                // If the deleted account matches the name saved under "username", the saved
                // username and tokenid are blanked too.
                String tempName = PreferenceUtils.getString(QuickLoginAccountWindow.this.getContext(), "username", "");
                if (account.account.equals(tempName)) {
                    PreferenceUtils.putString(MainAppLike.getContext(), "username", "");
                    PreferenceUtils.putString(MainAppLike.getContext(), "tokenid", "");
                }
                // The account is removed from the database, then from the in-memory list, then the
                // rows are redrawn; an empty list closes the window.
                UserDBManager.deleteAccount(mContext, mAccountlist.get(position).account);
                remove(position);
                notifyDataSetChanged();
                if (getCount() == 0)
                    QuickLoginAccountWindow.this.dismiss();

            }
        }

        /**
         * Keeps the given list rather than a copy and refreshes the rows.
         */
        public void updateAccountList(ArrayList<UserAccount> mAccountlist) {

            this.mAccountlist = mAccountlist;
            notifyDataSetChanged();

        }

        private void remove(int number) {
            mAccountlist.remove(number);
        }

        public class ViewHolder {
            public TextView mTextTitle;
            public ImageView mImageIcon;
        }
    }

    /**
     * Clicks on the window itself do nothing; row taps and icon clicks are handled by the item
     * listener and the adapter.
     */
    @Override
    public void onClick(View v) {

    }

    public void upadteList(ArrayList<UserAccount> accountlist) {
        this.accountlist = accountlist;
        mAccountAdapter.updateAccountList(this.accountlist);
        // An empty list closes the window right away.
        if (this.accountlist.size() == 0)
            dismiss();
    }

    /**
     * Declared here, but assigned in initUI and used by initManager and initState.
     */
    private ListView mWindowListView;
    private LoginAccountAdapter mAccountAdapter;

}
