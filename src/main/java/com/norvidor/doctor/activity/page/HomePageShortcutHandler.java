/*
 * Routes a home-page shortcut, identified by its title text, to a screen, a web page or a tab of
 * the main activity, and logs a click event named "首页_" plus a label. handleShortcut checks the
 * configured title from CustomerConfig first and then fixed titles in order, so the first match
 * wins. Unknown titles fall through to ActivityUtils.goToActivity with the title itself. Branches
 * that depend on cards read the EcardListHelper singleton's card list or its default card.
 */
package com.norvidor.doctor.activity.page;

import android.content.Context;
import android.content.Intent;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.MainActivity;
import com.norvidor.doctor.activity.ecard.AdvancesRecordActivity;
import com.norvidor.doctor.activity.ecard.EcardChooseActivity;
import com.norvidor.doctor.activity.ecard.InsuranceRecordActivity;
import com.norvidor.doctor.data.EcardListHelper;

import java.util.List;

import model.MCard;

public class HomePageShortcutHandler {
    /**
     * Does nothing unless the context is a MainActivity. Otherwise it switches to tab page (1, 0),
     * passes along the first e-card when the list is not empty, and hides the tab view.
     */
    private static void goInsurancePage(Context context, TabPageView tabViewManager) {
        if (context instanceof MainActivity) {
            MainActivity main = (MainActivity)context;
            main.switchTabPage(1, 0);
            List<MCard> list = EcardListHelper.getInstance().getEcardList();
            if (list != null && list.size() > 0) {
                main.transferEcardInfo(list.get(0));
            }
            tabViewManager.hide();
        }
    }

    /**
     * eventTitle must not be null, because equals is called on it. The configured title is tested
     * first, so if it matches one of the fixed titles below, this branch wins.
     */
    public static void handleShortcut(Context context, TabPageView tabviewManager, String eventTitle) {
        String smzpTitle = CustomerConfig.getSMZPText();
        if (eventTitle.equals(smzpTitle)) {
            ActivityUtils.goToActivity(smzpTitle, context);
            MbClickUtils.onClickEvent(context, "首页_" + smzpTitle);
        } else if (eventTitle.equals("理赔记录")) {
            // With no cards, nothing opens but the click is still logged. With several cards, a
            // chooser opens with selectType 2.
            List<MCard> cardList = EcardListHelper.getInstance().getEcardList();
            if (cardList != null && cardList.size() > 0) {
                if (cardList.size() == 1) {
                    MCard ecard = cardList.get(0);
                    // For a single card, a card that allows payment opens the native record
                    // screen; any other card opens the claim web page.
                    if (EcardListHelper.getInstance().isAllowPay(ecard)) {
                        Intent intent = new Intent(context, AdvancesRecordActivity.class);
                        intent.putExtra("cardid", ecard.getMcNO());
                        context.startActivity(intent);
                    } else {
                        // URL is CLAIM_RECORD_URL, then the card number, then the card's TPA
                        // suffix, then "&unitId=" and the unit id.
                        String url = ActivityUtils.CLAIM_RECORD_URL + ecard.getMcNO() + CustomerConfig.getTpaLpxc(ecard) + "&unitId=" + ecard.getUnitId();
                        ActivityUtils.goToWebpage(context, url, CustomerConfig.getFzflpH5Title(ecard), null, true, true);
                    }
                } else {
                    Intent intent = new Intent(context, EcardChooseActivity.class);
                    intent.putExtra("selectType", 2);
                    context.startActivity(intent);
                }
            }
            MbClickUtils.onClickEvent(context, "首页_理赔记录");
        } else if (eventTitle.equals("理赔咨询")) {
            // Without a default card this returns before logging. With one, it opens the same
            // claim URL and logs the same event name as the claim-record branch.
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (card == null) {
                return;
            }
            String url = ActivityUtils.CLAIM_RECORD_URL + card.getMcNO() + CustomerConfig.getTpaLpxc(card) + "&unitId=" + card.getUnitId();
            ActivityUtils.goToWebpage(context, url, CustomerConfig.getFzflpH5Title(card), null, true, true);
            MbClickUtils.onClickEvent(context, "首页_理赔记录");
        } else if (eventTitle.equals("我的保险")){
            goInsurancePage(context, tabviewManager);
            MbClickUtils.onClickEvent(context, "首页_" + eventTitle);
        } else if (eventTitle.equals("我的医生") || eventTitle.equals("家庭医生")) {
            ActivityUtils.goToActivity("家庭医生", context);
            MbClickUtils.onClickEvent(context, "首页_" + eventTitle);
        } else if (eventTitle.equals("消费记录")) {
            // The record screen needs a default card, but the click is logged either way; the
            // recharge branch below follows the same pattern.
            MCard ecard = EcardListHelper.getInstance().getDefaultCard();
            if (ecard != null) {
                Intent intent = new Intent(context, AdvancesRecordActivity.class);
                intent.putExtra("cardid", ecard.getMcNO());
                context.startActivity(intent);
            }
            MbClickUtils.onClickEvent(context, "首页_" + eventTitle);
        } else if (eventTitle.equals("充值记录")) {
            MCard ecard = EcardListHelper.getInstance().getDefaultCard();
            if (ecard != null) {
                Intent intent = new Intent(context, InsuranceRecordActivity.class);
                intent.putExtra("cardid", ecard.getMcNO());
                context.startActivity(intent);
            }
            MbClickUtils.onClickEvent(context, "首页_" + eventTitle);
        } else if (eventTitle.equals("网上药房")) {
            ActivityUtils.goToActivity("网上药房", context);
            MbClickUtils.onClickEvent(context, "首页_网上药房");
        } else {
            // Fallback: any other title is treated as an activity name for ActivityUtils.
            ActivityUtils.goToActivity(eventTitle, context);
            MbClickUtils.onClickEvent(context, "首页_" + eventTitle);
        }
    }
}
