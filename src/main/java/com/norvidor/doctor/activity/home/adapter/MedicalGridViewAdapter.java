/*
 * A grid of up to six recommended products, each with an image, name and price, plus a cart button
 * that adds that product to the cart. update stores the list, getView binds each cell, and a cart
 * tap reads the cell position from the button tag back through getItem. The request is sent
 * through the base adapter's addRequest, and the loading indicator is shown on the hosting
 * activity.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.BaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import entity.Recommend;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.product.request.AddToCartRequest;
import norvidor.protocal.product.request.entity.AddToCartEntity;

public class MedicalGridViewAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Caches the cell's child views so a recycled convertView skips the findViewById lookups.
     */
    public static class ViewHolder {
        public TextView mTextMarking;
        public ImageView mImageProductPic;
        public TextView mTextName;
        public TextView mTextPrice;
        public View mBtnCart;
    }

    /**
     * Backing list set by update; while it is null the grid reports zero cells.
     */
    private List<Recommend> mList;

    public MedicalGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // The grid shows at most six products, so a list of 10 gives 6 and a list of 4 gives 4.
        if (mList != null) {
            int count = mList.size();
            return count <= 6 ? count : 6;
        }

        return 0;
    }

    @Override
    public Recommend getItem(int position) {
        // position is always below getCount, so it stays within the list while the list is
        // non-null.
        if (mList != null) {
            return mList.get(position);
        }else{
        	return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.medical_product_item, parent);
            holder = new ViewHolder();
            holder.mTextMarking = (TextView) convertView.findViewById(R.id.product_marking);
            holder.mImageProductPic = (ImageView) convertView.findViewById(R.id.product_image);
            holder.mTextName = (TextView) convertView.findViewById(R.id.product_name);
            holder.mTextPrice = (TextView) convertView.findViewById(R.id.product_price);
            holder.mBtnCart = convertView.findViewById(R.id.btn_cart);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The marking label is hidden on every bind, so it never shows in this grid.
        holder.mTextMarking.setVisibility(View.GONE);
        holder.mBtnCart.setOnClickListener(this);
        // The position is stored on the button so that onClick can find the product. It is reset
        // on each bind because a recycled cell may have held another position.
        holder.mBtnCart.setTag(Integer.valueOf(position));

        Recommend item = getItem(position);
        if (item != null) {
            String url = item.getImg_src();
            // An empty or null URL gets the placeholder directly instead of going through the
            // loader.
            if (url != null && !url.equals("")) {
                ImageLoader.loadImageWithPlaceAndErrorCrop(holder.mImageProductPic, url, R.drawable.msg_chat_default, R.drawable.me_regular_picture_one);
            } else {
                holder.mImageProductPic.setImageResource(R.drawable.msg_chat_default);
            }
            holder.mTextName.setText(item.getProduct_name());
            holder.mTextPrice.setText("￥" + item.getSale_price());
        }

        return convertView;
    }

    /**
     * Only swaps the list reference and does not notify the grid, so the owner refreshes the view
     * after calling this.
     */
    public void update(List<Recommend> list) {
        mList = list;
    }

	@Override
	public void onClick(View v) {
        // The tag was set in getView, so it is always an Integer for cart buttons.
        int pos = ((Integer)v.getTag()).intValue();
        Recommend item = getItem(pos);
        
        switch(v.getId()){
        case R.id.btn_cart:
        	if(item != null){
                AddToCartRequest request = new AddToCartRequest();
                AddToCartEntity entity = new AddToCartEntity();
                entity.setProduct_id(item.getProduct_id());
                // Every field except the product id is a fixed value: one unit, with "0" for sku,
                // activity and bundled products.
                entity.setSku_id("0");
                entity.setSale_num("1");
                entity.setActivity_type("0");
                entity.setActivity_id("0");
                entity.setAssemble_product_ids("0");
                PostDataCreator<AddToCartEntity> creator = new PostDataCreator<AddToCartEntity>();
                addRequest(request, creator.getPostData(request.getKey(), entity));
                ((BaseActivity) mContext).setLoadingVisible(true);
        	}
        	break;
        }
	}
}
