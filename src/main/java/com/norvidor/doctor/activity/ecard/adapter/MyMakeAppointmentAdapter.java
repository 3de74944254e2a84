/*
 * Binds a list of appointment bookings (Book) to rows that show the patient's name, gender, age
 * and marital status, a state badge, the institution, a date, and a type label and icon chosen by
 * group id. updateData replaces the list and redraws, and getView builds or reuses each row
 * through ViewHolder. It also wires two buttons that are shown only for rows in state 1. The
 * update button opens one of two edit activities for a result. The cancel button shows a shared
 * confirmation dialog whose OK posts a terminate request through ebTerminateBook. The hosting
 * context must be an Activity and a BaseActivity, because the update click and ebTerminateBook
 * cast it to each of these.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.BaseActivity;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.DeleteImageDialog;
import com.norvidor.doctor.activity.ecard.UpdateAppoinmentExamActivity;
import com.norvidor.doctor.activity.ecard.UpdateAppointmentActivity;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.ecard.request.EbTerminateBookRequest;
import norvidor.protocal.ecard.request.entity.EbTerminateBookEntity;

import model.Book;

public class MyMakeAppointmentAdapter extends YiBaoBaseAdapter implements View.OnClickListener{
    /**
     * Request code passed with both startActivityForResult calls in the update button handler, so
     * the host activity can match the result when it comes back.
     */
    public static final int REQUEST_CODE=0;
    /**
     * Overwritten for each row in getView before it is read, so it never carries a value from one
     * row into the next.
     */
    private int mGender=0;
    /**
     * Holds the last intent built by the update button; each click builds a new one.
     */
    private Intent mIntent;
    private Context mContext;
    /**
     * Created on the first cancel tap and reused for every later tap; closeDialog dismisses it if
     * it exists.
     */
    private DeleteImageDialog mDialog;
    private List<Book> mBookdetailList;
    /**
     * Book picked by the latest cancel tap. The dialog's OK listener reads this field rather than
     * a captured row, which lets the single shared dialog cancel whichever booking was tapped
     * last.
     */
    private Book mBookdetailObjtag=null;
    public MyMakeAppointmentAdapter(Context context) {
        super(context);
        mContext=context;
    }
    /**
     * 关闭弹层
     */
    public void closeDialog() {
        // The null check covers the case where no cancel button has been tapped yet.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
    /**
     * Shows the loading indicator on the hosting BaseActivity and wraps the book id in a terminate
     * entity. It then turns the entity into post data keyed by the request's key and hands the
     * request and data to addRequest from the base adapter. The cast throws if the context is not
     * a BaseActivity.
     */
    public void ebTerminateBook(int book_id) {
        ((BaseActivity) mContext).setLoadingVisible(true);
        EbTerminateBookRequest request = new EbTerminateBookRequest();
        EbTerminateBookEntity entity = new EbTerminateBookEntity();
        entity.setBook_id(book_id);
        PostDataCreator<EbTerminateBookEntity> requestCreator = new PostDataCreator<EbTerminateBookEntity>();
        addRequest(request, requestCreator.getPostData(request.getKey(), entity));
    }
    /**
     * Keeps the given list reference and redraws; a null list gives zero rows.
     */
    public void updateData(List<Book> bookdetailobj){
        mBookdetailList=bookdetailobj;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks getView for no position before
        // updateData has supplied data.
        if(mBookdetailList!=null){
           return mBookdetailList.size();
        }else{
            return 0;
        }   
    }

    @Override
    public Object getItem(int position) {
        if(mBookdetailList!=null){
            return mBookdetailList.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a booking across updateData
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder = null;
        // A fresh row inflates the layout, caches its nine child views in a ViewHolder and stores
        // that holder as the view tag. A recycled row takes its holder back from the tag, so every
        // view below must be set on each call to replace the previous row's content.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = createView(R.layout.my_makeappointment_list_item, parent);
            ViewHolder.setTextNameAge(viewHolder,(TextView) view.findViewById(R.id.make_appoitment_name));
            ViewHolder.setTextAddress(viewHolder,(TextView) view.findViewById(R.id.make_appoitment_address));
            ViewHolder.setTextPrice(viewHolder,(TextView) view.findViewById(R.id.make_appoitment_time));
            ViewHolder.setTextUpdateappoinment(viewHolder,(TextView) view.findViewById(R.id.update_appoinment));
            ViewHolder.setTextCancelappoinment(viewHolder,(TextView) view.findViewById(R.id.cancel_appoinment));
            ViewHolder.setTextTypeShow(viewHolder,(TextView) view.findViewById(R.id.make_appointment_texttype));
            ViewHolder.setLinGonelayout(viewHolder,(RelativeLayout) view.findViewById(R.id.make_gonelayout));
            ViewHolder.setTextState(viewHolder,(TextView) view.findViewById(R.id.make_state));
            ViewHolder.setImageType(viewHolder,(ImageView) view.findViewById(R.id.data_type));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final Book bookdetailObj=mBookdetailList.get(position);
        String state_text="";
        int bg=R.drawable.btn_accept;
        String marriage=""; 
        int maritalStatus=0;
        // A null marital status stays 0, which shows 无效.
        if(bookdetailObj.getMaritalStatus()!=null){
               maritalStatus=bookdetailObj.getMaritalStatus();
        }
        // Only state 1 (待受理) shows the update and cancel buttons and their layout. Every other
        // state hides all three with GONE, so they take no space.
        if(bookdetailObj.getState()==1){
               ViewHolder.getTextUpdateappoinment(viewHolder).setVisibility(View.VISIBLE);
               ViewHolder.getTextCancelappoinment(viewHolder).setVisibility(View.VISIBLE);
               ViewHolder.getLinGonelayout(viewHolder).setVisibility(View.VISIBLE);
        }else{
               ViewHolder.getTextUpdateappoinment(viewHolder).setVisibility(View.GONE);
               ViewHolder.getLinGonelayout(viewHolder).setVisibility(View.GONE);
               ViewHolder.getTextCancelappoinment(viewHolder).setVisibility(View.GONE);
        }
        if(maritalStatus==0){
            marriage="无效";
        }else if(maritalStatus==1){
           marriage="未婚";
        }else if(maritalStatus==2){
           // Values other than 0, 1 and 2 leave the marital text empty.
           marriage="已婚";
        }
        mGender = 0;
        if (bookdetailObj.getGender() != null) {
            mGender = bookdetailObj.getGender();
        }
        String sex="";
        if (mGender == 0) {
            sex = "未填";
        } else if (mGender == 1) {
            sex = "男";
        } else if (mGender == 2) {
            sex = "女";
        } 
        // Names over 13 characters are cut to their first 11 plus "...". For example, a
        // 15-character name shows 11 characters and the ellipsis, while a 12- or 13-character name
        // is shown whole. The line joins name, gender, age with 岁 and marital status, separated by
        // two spaces.
        if(bookdetailObj.getName().length()>13){
            ViewHolder.getTextNameAge(viewHolder).setText(bookdetailObj.getName().substring(0, 11)+ "...  "+sex+"  "+  bookdetailObj.getAge()+"岁"+"  " +  marriage);//姓名年龄
            
        }else{
            ViewHolder.getTextNameAge(viewHolder).setText(bookdetailObj.getName() + "  "+sex+"  "+  bookdetailObj.getAge()+"岁"+"  " +  marriage);//姓名年龄
        }
        
        // Badge text and background follow the state: 1 keeps the default btn_accept, 2 uses
        // btn_accepted, 4 uses btn_cancel and 5 uses btn_succeed. Any other state, such as 3, gets
        // empty text on the btn_accept background.
        if (bookdetailObj.getState() == 1) {
            state_text = "待受理";
        }else if(bookdetailObj.getState()==2){
            state_text="已受理";
            bg=R.drawable.btn_accepted;
        }else if(bookdetailObj.getState()==4){
            state_text="已取消";
            bg=R.drawable.btn_cancel;
        }else if(bookdetailObj.getState()==5){
            state_text="成功";
            bg=R.drawable.btn_succeed;
        }
        ViewHolder.getTextState(viewHolder).setText(state_text);
        ViewHolder.getTextState(viewHolder).setBackgroundResource(bg);
        ViewHolder.getTextAddress(viewHolder).setText(bookdetailObj.getExamUnit());//体检机构
        
        // Each button carries its row's Book as a tag; the cancel handler reads the book back from
        // this tag.
        ViewHolder.getTextUpdateappoinment(viewHolder).setTag(bookdetailObj);
        ViewHolder.getTextCancelappoinment(viewHolder).setTag(bookdetailObj);
        // Cleared first so a recycled row does not keep the previous row's date when the branch
        // below has no date to show.
        ViewHolder.getTextPrice(viewHolder).setText("");
        // Group id 10000011 shows a check-in to check-out range. 10000012, 10000013, 10000014 and
        // every other non-null id show the single booking time, each with its own label and icon.
        // A null group id skips this whole block.
        if(bookdetailObj.getGroupId()!=null){
            if(bookdetailObj.getGroupId().equals("10000011")){
                if(bookdetailObj.getCheckinTime()!=null){
                    // Only the check-in time is tested for null before both times are formatted.
                    ViewHolder.getTextPrice(viewHolder).setText(TimeUtil.getDateYmd(bookdetailObj.getCheckinTime())+" 至 "+TimeUtil.getDateYmd(bookdetailObj.getCheckoutTime()));   
                }
                ViewHolder.getTextTypeShow(viewHolder).setText(" 疗养 ");
                ViewHolder.getImageType(viewHolder).setBackgroundResource(R.drawable.order_icon_recuperat);
            }else if(bookdetailObj.getGroupId().equals("10000012")){
                if(bookdetailObj.getTime()!=null){
                    ViewHolder.getTextPrice(viewHolder).setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
                }
                ViewHolder.getTextTypeShow(viewHolder).setText(" 知名医院挂号 ");
                ViewHolder.getImageType(viewHolder).setBackgroundResource(R.drawable.order_icon_hospital);
            }else if(bookdetailObj.getGroupId().equals("10000013")){
                if(bookdetailObj.getTime()!=null){
                    ViewHolder.getTextPrice(viewHolder).setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
                }
                ViewHolder.getTextTypeShow(viewHolder).setText(" 专家挂号 ");
                ViewHolder.getImageType(viewHolder).setBackgroundResource(R.drawable.order_icon_expert);
            }else if(bookdetailObj.getGroupId().equals("10000014")){
                if(bookdetailObj.getTime()!=null){
                    ViewHolder.getTextPrice(viewHolder).setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
                }
                ViewHolder.getTextTypeShow(viewHolder).setText(" 手术预约 ");
                ViewHolder.getImageType(viewHolder).setBackgroundResource(R.drawable.order_icon_operation);
            }else{
                if(bookdetailObj.getTime()!=null){
                    ViewHolder.getTextPrice(viewHolder).setText(TimeUtil.getDateYmd(bookdetailObj.getTime()));
                }
                ViewHolder.getTextTypeShow(viewHolder).setText(" 体检 ");
                ViewHolder.getImageType(viewHolder).setBackgroundResource(R.drawable.order_icon_examination);
            }
        }
        // With a null group id the click does nothing. Group 10000011 opens
        // UpdateAppointmentActivity with the book and team ids turned into strings by
        // concatenating them with "". Every other group opens UpdateAppoinmentExamActivity with
        // the book id and the group id.
        ViewHolder.getTextUpdateappoinment(viewHolder).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(bookdetailObj.getGroupId()!=null){
                if(bookdetailObj.getGroupId().equals("10000011")){
                    mIntent=new Intent(mContext, UpdateAppointmentActivity.class);
                    mIntent.putExtra("mDetailBookid",""+bookdetailObj.getBookId());//bookid
                    mIntent.putExtra("mDetailTeamid",""+bookdetailObj.getTeamId());//teamid
                    ((Activity) mContext).startActivityForResult(mIntent, REQUEST_CODE);
                }else{
                    mIntent=new Intent(mContext, UpdateAppoinmentExamActivity.class);
                    mIntent.putExtra("mDetailBookid",""+bookdetailObj.getBookId());
                    mIntent.putExtra("groupd_id", bookdetailObj.getGroupId());
                    ((Activity) mContext).startActivityForResult(mIntent, REQUEST_CODE);
                }
            }
            }
        
        });
        ViewHolder.getTextCancelappoinment(viewHolder).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Stored in the field before the dialog is shown, so the OK listener attached on
                // the first tap cancels this booking.
                mBookdetailObjtag=(Book)v.getTag();
                // The dialog and its listener are built only once; later taps just update
                // mBookdetailObjtag and show the dialog again.
                if(mDialog==null){
                    mDialog = new DeleteImageDialog(mContext);
                    mDialog.setMessage("确认取消订单?");
                    mDialog.setClickOkListener(new YiBaoDialog.ClickOkListener(){
                         @Override
                        public void onActionOK() {
                             ebTerminateBook(mBookdetailObjtag.getBookId());//取消订单  
                        }
                    });
                }
                mDialog.show();
            }
        });
        return view;
    }

    /**
     * Clicks are handled by the per-button listeners set in getView; this adapter-level handler
     * does nothing.
     */
    @Override
    public void onClick(View v) {
    }
 
    /**
     * Holds a row's child views; the static getters and setters take the holder explicitly and
     * each reads or writes one field.
     */
    public static class ViewHolder {
        private TextView mTextNameAge;
        private TextView mTextAdress;
        private TextView mTextPrice;
        private TextView mTextUpdateappoinment;
        private TextView mTextCancelappoinment;
        private TextView mTextTypeShow;
        private RelativeLayout mLinGonelayout;
        private TextView mTextState;
        private ImageView mImageType;
        public static TextView getTextNameAge(final ViewHolder holder) {
            return holder.mTextNameAge;
        }
        public static TextView getTextAddress(final ViewHolder holder) {
            return holder.mTextAdress;
        }
        public static TextView getTextPrice(final ViewHolder holder) {
            return holder.mTextPrice;
        }
        public static TextView getTextUpdateappoinment(final ViewHolder holder) {
            return holder.mTextUpdateappoinment;
        }
        public static TextView getTextCancelappoinment(final ViewHolder holder) {
            return holder.mTextCancelappoinment;
        }
        public static TextView getTextTypeShow(final ViewHolder holder) {
            return holder.mTextTypeShow;
        }
        public static RelativeLayout getLinGonelayout(final ViewHolder holder) {
            return holder.mLinGonelayout;
        }
        public static TextView getTextState(final ViewHolder holder) {
            return holder.mTextState;
        }
        public static ImageView getImageType(final ViewHolder holder) {
            return holder.mImageType;
        }
        public static void setTextNameAge(final ViewHolder holder,TextView text) {
            holder.mTextNameAge=text;
        }
        public static void setTextAddress(final ViewHolder holder,TextView text) {
            holder.mTextAdress=text;
        }
        public static void setTextPrice(final ViewHolder holder,TextView text) {
            holder.mTextPrice=text;
        }
        public static void setTextUpdateappoinment(final ViewHolder holder,TextView text) {
            holder.mTextUpdateappoinment=text;
        }
        public static void setTextCancelappoinment(final ViewHolder holder,TextView text) {
            holder.mTextCancelappoinment=text;
        }
        public static void setTextTypeShow(final ViewHolder holder,TextView text) {
            holder.mTextTypeShow=text;
        }
        public static void setLinGonelayout(final ViewHolder holder,RelativeLayout layout) {
            holder.mLinGonelayout=layout;
        }
        public static void setTextState(final ViewHolder holder,TextView text) {
            holder.mTextState=text;
        }
        public static void setImageType(final ViewHolder holder,ImageView image) {
            holder.mImageType=image;
        }
    }
    }
