/*
 * Hooks the intro image and intro text in the given root to one listener that opens
 * FamilyCircleIntroActivity.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.family.FamilyCircleIntroActivity;
import com.norvidor.xingye.R;

public class FamilyCircleIntroContent implements View.OnClickListener {

    private Context mContext;

    public FamilyCircleIntroContent(Context context, View root) {
        this.mContext = context;
        root.findViewById(R.id.iv_family_circle_intro).setOnClickListener(this);
        root.findViewById(R.id.tv_family_circle_intro).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two registered views match; any other view passed here is ignored.
        if (v.getId() == R.id.iv_family_circle_intro || v.getId() == R.id.tv_family_circle_intro) {
            mContext.startActivity(FamilyCircleIntroActivity.getLaunchIntent(mContext));
        }
    }
}
