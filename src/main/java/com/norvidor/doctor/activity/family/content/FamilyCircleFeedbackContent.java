/*
 * Turns a feedback prompt into a link: the constructor colours and underlines the last two
 * characters of the prompt text and registers itself as the click listener, and a click opens
 * FeedbackActivity from the stored context.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.personal.FeedbackActivity;
import com.norvidor.xingye.R;

public class FamilyCircleFeedbackContent implements View.OnClickListener {
    private Context mContext;

    public FamilyCircleFeedbackContent(Context context, View view) {
        this.mContext = context;
        TextView mTvFeedback = view.findViewById(R.id.tv_family_cirlce_feedback);
        mTvFeedback.setOnClickListener(this);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("要吐槽？有建议？点这里");
        // The span covers the last two characters, from length minus 2 to length.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the style.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3DA6DD")), builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvFeedback.setText(builder);
    }

    @Override
    public void onClick(View v) {
        // The listener is only attached to this TextView, but the id check makes onClick ignore
        // any other view it is given.
        if (v.getId() == R.id.tv_family_cirlce_feedback) {
            Intent intent = new Intent(mContext, FeedbackActivity.class);
            mContext.startActivity(intent);
        }
    }
}
