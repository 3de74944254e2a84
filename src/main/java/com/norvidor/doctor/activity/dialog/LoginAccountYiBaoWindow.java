/*
 * Pops up a full-width list of saved login accounts. upadteList shares one ArrayList between the
 * window and its adapter, so deletions made by the adapter are seen by both. A row tap hands its
 * UserAccount to the obtainTiem listener and closes the window. A tap on a row's clear icon
 * removes the account from UserDBManager and from the list, blanks the stored username and tokenid
 * when that account is the current one, and dismisses the window when the list becomes empty.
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

public class LoginAccountYiBaoWindow extends YiBaoWindow implements View.OnClickListener {

	private ListView mWindowListView;
	private LoginAccountAdapter mAccountAdapter;
	private OnSelectItemClickListener mOnItemClickListener;

	/**
	 * Overwritten by upadteList, after which it is the same object the adapter removes from.
	 */
	private ArrayList<UserAccount> accountlist=new ArrayList<UserAccount>();

	public LoginAccountYiBaoWindow(Context context) {
		super(context, R.layout.longin_first_frame);
	}

	/**
	 * Depends on the list view and adapter created in initUI, which must therefore run before this
	 * and initManager.
	 */
	@Override
	public void initState() {
		setFullWidth();
		mWindowListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// A row tap neither reports nor dismisses unless a listener has been set.
				if (mOnItemClickListener != null) {
					mOnItemClickListener.obtainTiem(mAccountAdapter.getItem(position));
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
	mWindowListView = (ListView) findViewById(R.id.longin_account_list);
	mAccountAdapter = new LoginAccountAdapter(getContext());	
	}

	@Override
	public void onClick(View v) {

	}


	/**
	 * A null list throws when its size is read. An empty list is still passed to the adapter, and
	 * then the window closes immediately.
	 */
	public void upadteList(ArrayList<UserAccount> accountlist){
		this.accountlist=accountlist;
		mAccountAdapter.updateAccountList(accountlist);
		if(this.accountlist.size()==0){
			dismiss();
		}
	}

	public class LoginAccountAdapter extends YiBaoBaseAdapter implements
			View.OnClickListener {
		public class ViewHolder {
			public TextView mTextTitle;
			public ImageView mImageIcon;
		}

		public LoginAccountAdapter(Context context) {
			super(context);
		}

		/**
		 * Stays null until updateAccountList; getCount then returns 0, though getItem would fail.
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
			// A new row is inflated only when there is no view to recycle; its child views are
			// cached in a ViewHolder stored as the row's tag.
			if (convertView == null) {
				holder = new ViewHolder();
				view = createView(R.layout.longin_first_frame_item, parent);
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
			// The icon carries its row position for onClick and is retagged on each bind, since
			// recycled rows change position.
			holder.mImageIcon.setTag(position);
			holder.mImageIcon.setOnClickListener(this);
			return view;
		}

		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.clearn_accout){
				// For example, with two accounts, tapping the icon tagged 0 deletes the first one,
				// leaves one row, and keeps the window open; tapping the remaining icon then
				// empties the list and dismisses.
				int position=(Integer) v.getTag();
				UserAccount account=getItem(position);
				String user = PreferenceUtils.getString(LoginAccountYiBaoWindow.this.getContext(), "username", "");
				// Clear the saved login when the removed account is the current one
				if (account.account.equals(user)) {
					PreferenceUtils.putString(MainAppLike.getContext(),"username", "");
					PreferenceUtils.putString(MainAppLike.getContext(),"tokenid", "");
				}


				UserDBManager.deleteAccount(mContext,
						mAccountlist.get(position).account);
				remove(position);
				// Later items move down one position after the removal, so this refresh is needed
				// to retag every visible icon.
				notifyDataSetChanged();	
				if(getCount()==0){
					LoginAccountYiBaoWindow.this.dismiss();
				}
			}
		}

		public void updateAccountList(ArrayList<UserAccount> accountlist) {
			mAccountlist=accountlist;
			notifyDataSetChanged();
		}
		private void remove(int position){
			mAccountlist.remove(position);

		}
	}
	
	
	public void setOnSelectItemClickListener(
			OnSelectItemClickListener onSelectItemClickListener) {
		mOnItemClickListener = onSelectItemClickListener;
	}
	public interface OnSelectItemClickListener {
		public void obtainTiem(UserAccount account);
	}

}
