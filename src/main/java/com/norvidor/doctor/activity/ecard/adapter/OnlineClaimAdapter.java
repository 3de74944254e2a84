/*
 * Shows online claims as rows with a member name and a state description. update swaps the list,
 * and getView reads each row through getItem and binds it through a ViewHolder cached in the row's
 * tag.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.OnlineClaim;

public class OnlineClaimAdapter extends YiBaoBaseAdapter {
    private List<OnlineClaim> mList;

    public OnlineClaimAdapter(Context context) {
        super(context);
    }

    /**
     * Only replaces the reference and triggers no redraw here, so the caller decides when the list
     * view refreshes.
     */
    public void update(List<OnlineClaim> list) {
        this.mList = list;
    }
    
    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list gives zero rows.
        if (null != mList) {
            return mList.size();
        }
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public OnlineClaim getItem(int position) {
        if (null != mList) {
            return mList.get(position);
        }
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout and caches its two text views; a recycled row reuses the
        // holder from its tag.
        if (null == convertView) {
            convertView = createView(R.layout.online_claim_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.name_text);
            holder.mTextState = (TextView) convertView.findViewById(R.id.state_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        OnlineClaim data = getItem(position);
        // Binding runs only when getItem returns an item. getItem returns null only when the list
        // is null, and then getCount is 0.
        if (null != data) {
            holder.mTextName.setText(data.getMemberName());
            holder.mTextState.setText(data.getBatchStateDesc());
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextState;
    }
}
