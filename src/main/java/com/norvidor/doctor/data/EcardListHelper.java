/*
 * Keeps the user's card list in memory and in shared preferences as JSON, plus two other cached
 * objects, the registration form and the main-card response, each under its own preference key. A
 * single lazily created instance restores the list on first use. Mutators change cards in place
 * and then call notifyEbCardUpdate, which rewrites the stored JSON and notifies observers with
 * event code 4. The default card is the first card flagged is_default, or else the first card, and
 * many instance checks test only that card. Static predicates classify a card by unit id, agent
 * id, agent name, card type, customer_type bits or keys in its other_attrs JSON.
 */
package com.norvidor.doctor.data;

import android.text.TextUtils;

import com.welveto.utils.TimeUtil;
import com.google.gson.reflect.TypeToken;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.home.logic.HomeGridManager;
import com.norvidor.doctor.activity.page.adapter.InsuranceMenuAdapter.MenuItem;
import com.norvidor.doctor.data.entity.ActivateCardInfo;
import com.norvidor.xingye.R;

import entity.RegForm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import norvidor.DES3Utils;
import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;

import model.Customer;
import model.Dutyrule;
import model.FindMainCardResponse;
import model.MCard;
import model.McartPolicyEntity;

import org.json.JSONObject;

/**
 * 对保活卡列表数据的缓存
 */

public class EcardListHelper extends DataCache {
    /**
     * Preference key under which notifyEbCardUpdate writes the list and the constructor reads it
     * back.
     */
    private static final String KEY_ECARDLIST = "ecard_list";

    /**
     * The one shared instance, built on the first getInstance call.
     */
    private static EcardListHelper mEcardListHelper;

    /**
     * Cached cards in stored order; every lookup below scans it linearly, and getEcardList hands
     * out this same object.
     */
    private List<MCard> mEcardList;
    /**
     * Filled lazily from the "key_main_response" preference while null; saveFindMainResponse
     * replaces it and the stored copy together.
     */
    private FindMainCardResponse mFindMainCardResponse;
    /**
     * Filled lazily from the "key_reg_form_info" preference while null; saveRegForm replaces it
     * and the stored copy together.
     */
    private RegForm mRegForm;

    private String mMenuCardNo = "";
    /**
     * Raw sign picture text; setActivateCardSignPicture also refreshes its URL-encoded copy in the
     * next field.
     */
    private String mActivateCardSignPicture;
    private String mActivateCardSignPictureEncode;

    /**
     * Restores the JSON saved by notifyEbCardUpdate; a missing or empty stored value gives a new
     * empty list instead.
     */
    private EcardListHelper() {
        String json = PreferenceUtils.getString(MainAppLike.getContext(), KEY_ECARDLIST, "");
        if (json != null && !json.equals("")) {
            mEcardList = JsonBuilder.fromJson(json, new TypeToken<List<MCard>>(){});
        } else {
            mEcardList = new ArrayList<>();
        }
    }

    /**
     * Double-checked creation: the outer test skips the lock after the first call, and the inner
     * test stops two threads that both saw null from each building an instance.
     */
    public static EcardListHelper getInstance() {
        if (mEcardListHelper == null) {
            synchronized (EcardListHelper.class) {
                if (mEcardListHelper == null) {
                    mEcardListHelper = new EcardListHelper();
                }
            }
        }
        return mEcardListHelper;
    }

    /**
     * Runs DES3Utils.decrypt on the PIN, mobile and ID number of each card and writes the results
     * back into those cards; the list returned is the argument itself.
     */
    public static List<MCard> decryptCardList(List<MCard> returnCardList) {
        for (MCard card : returnCardList) {
            card.setPIN(DES3Utils.decrypt(card.getPIN()));
            card.setMcMobile(DES3Utils.decrypt(card.getMcMobile()));
            card.setIDNum(DES3Utils.decrypt(card.getIDNum()));
        }
        return returnCardList;
    }

    // number of distinct units among the card's customers
    public static int getCustomerListSize(MCard card) {
        // Example: customers with unit ids 5, 5 and 7 fill the set with two ids, so the result is
        // 2; a null card or customer list gives 0.
        if (card != null) {
            List<Customer> customerList = card.getCustomer_list();
            if (customerList != null) {
                HashSet<Object> unitIds = new HashSet<>();
                for (Customer customer : customerList) {
                    unitIds.add(customer.getUnitId());
                }
                return unitIds.size();
            }
        }
        return 0;
    }

    /**
     * Empties only the in-memory list; the stored JSON and observers are left as they were until
     * notifyEbCardUpdate next runs.
     */
    public void clear() {
        if (mEcardList != null) {
            mEcardList.clear();
        }
    }

    /**
     * Updates the first card whose number equals no, then persists and notifies; with no match
     * nothing is written and no event is sent.
     */
    public void updateMail(String no, String mail) {
        if (mEcardList == null)
            return;
        for (int i = 0; i < mEcardList.size(); i++) {
            MCard card = mEcardList.get(i);
            if (card != null && card.getMcNO().equals(no)) {
                card.setMcEmail(mail);
                notifyEbCardUpdate();
                return;
            }
        }
    }

    /**
     * Same search as updateMail; only the first matching card gets the new mobile, then the list
     * is persisted and observers notified.
     */
    public void updateMobile(String no, String mobile) {
        if (mEcardList == null)
            return;
        for (int i = 0; i < mEcardList.size(); i++) {
            MCard card = mEcardList.get(i);
            if (card != null && card.getMcNO().equals(no)) {
                card.setMcMobile(mobile);
                notifyEbCardUpdate();
                return;
            }
        }
    }

    /**
     * Reads from preferences only while the field is null; an empty stored value leaves the result
     * null, so callers must handle null.
     */
    public RegForm getRegForm() {
        if (mRegForm == null) {
            String json = PreferenceUtils.getString(MainAppLike.getContext(), "key_reg_form_info", "");
            if (!TextUtils.isEmpty(json)) {
                mRegForm = JsonBuilder.fromJson(json, RegForm.class);
            }
        }
        return mRegForm;
    }

    /**
     * Passing null stores an empty string, which getRegForm reads back as no form.
     */
    public void saveRegForm(RegForm regForm) {
        mRegForm = regForm;
        if (mRegForm != null) {
            PreferenceUtils.putString(MainAppLike.getContext(), "key_reg_form_info", JsonBuilder.toJson(mRegForm));
        } else {
            PreferenceUtils.putString(MainAppLike.getContext(), "key_reg_form_info", "");
        }
    }

    /**
     * Same lazy load as getRegForm; returns null when nothing non-empty is stored.
     */
    public FindMainCardResponse getFindMainCardResponse() {
        if (mFindMainCardResponse == null) {
            String json = PreferenceUtils.getString(MainAppLike.getContext(), "key_main_response", "");
            if (!TextUtils.isEmpty(json)) {
                mFindMainCardResponse = JsonBuilder.fromJson(json, FindMainCardResponse.class);
            }
        }
        return mFindMainCardResponse;
    }

    /**
     * Passing null stores an empty string, so a later getFindMainCardResponse returns null.
     */
    public void saveFindMainResponse(FindMainCardResponse response) {
        mFindMainCardResponse = response;
        if (mFindMainCardResponse != null) {
            PreferenceUtils.putString(MainAppLike.getContext(), "key_main_response", JsonBuilder.toJson(mFindMainCardResponse));
        } else {
            PreferenceUtils.putString(MainAppLike.getContext(), "key_main_response", "");
        }
    }

    /**
     * Writes the JSON before notifying, so an observer that reloads from preferences sees the new
     * list; setChanged must precede notifyObservers for the event to be delivered.
     */
    public void notifyEbCardUpdate() {
        if (mEcardList != null) {
            String ecardList = JsonBuilder.toJson(mEcardList);
            PreferenceUtils.putString(MainAppLike.getContext(), KEY_ECARDLIST, ecardList);
        }
        //notify update card list
        setChanged();
        notifyObservers(Integer.valueOf(4));
    }

    /**
     * Notifies with event code 24 only; nothing is stored.
     */
    public void notifyCityUpdate() {
        //notify city update
        setChanged();
        notifyObservers(Integer.valueOf(24));
    }

    /**
     * Never returns null; the result is the live cached list, so edits made through it are not
     * persisted until notifyEbCardUpdate runs.
     */
    public List<MCard> getEcardList() {
        if (mEcardList == null) {
            mEcardList = new ArrayList<>();
        }
        return mEcardList;
    }

    /**
     * Returns the first card whose number equals cardNo, skipping null entries; null when none
     * match.
     */
    public MCard getMCard(String cardNo) {
        if (mEcardList != null) {
            for (MCard card : mEcardList) {
                if (card != null && card.getMcNO().equals(cardNo)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * Same search as getMCard, keyed on the card id.
     */
    public MCard getMCardById(String cardId) {
        if (mEcardList != null) {
            for (MCard card : mEcardList) {
                if (card != null && card.getMcId().equals(cardId)) {
                    return card;
                }
            }
        }
        return null;
    }

    public int getEcardCount() {
        if (mEcardList != null) {
            return mEcardList.size();
        }
        return 0;
    }

    /**
     * Copies into the existing list object instead of swapping it, so references from getEcardList
     * stay current; a null argument or an equal list (List.equals compares element by element)
     * skips the write and the event.
     */
    public void setEcardList(List<MCard> list) {
        if (list != null && !mEcardList.equals(list)) {
            mEcardList.clear();
            mEcardList.addAll(list);
            notifyEbCardUpdate();
        }
    }

    /**
     * Stops at the first card that isAllowPay accepts; an empty list gives false.
     */
    public boolean hasAllowPayCard() {
        if (mEcardList != null) {
            int count = mEcardList.size();
            for (int i = 0; i < count; i++) {
                MCard mcCard = mEcardList.get(i);
                if (isAllowPay(mcCard)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Two routes into the result: cards isJianYi accepts are always kept, and cards isAllowPay
     * accepts are kept unless other_attrs holds denyQRCodePay equal to 1. Example: a pay card with
     * other_attrs {"denyQRCodePay":1} is dropped, one with {"denyQRCodePay":0} or no other_attrs
     * is kept.
     */
    public List<MCard> getEcardListAllowPay() {
        List<MCard> list = new ArrayList<>();
        if (mEcardList != null) {
            int count = mEcardList.size();
            for (int i = 0; i < count; i++) {
                MCard mcCard = mEcardList.get(i);
                if (isJianYi(mcCard)) {
                    list.add(mcCard);
                } else if (isAllowPay(mcCard)) {
                    if (mcCard.getOther_attrs() != null) {
                        try {
                            // getInt throws when the key is missing or not a number, and bad JSON
                            // throws in the constructor; the empty catch lets such a card fall
                            // through to the add below.
                            JSONObject object = new JSONObject(mcCard.getOther_attrs());
                            if (object.getInt("denyQRCodePay") == 1) {
                                continue;
                            }
                        } catch (Exception e) {
                        }
                    }
                    list.add(mcCard);
                }
            }
        }
        return list;
    }

    /**
     * Picks the first card flagged is_default == 1; otherwise the first card, so a non-empty list
     * always yields a card and an empty one yields null. Example: flags 0, 1, 1 select the second
     * card.
     */
    public MCard getDefaultCard() {
        MCard defaultCard = null;
        if (mEcardList != null) {
            int count = mEcardList.size();
            if (count > 0) {
                defaultCard = mEcardList.get(0);
            }
            for (int i = 0; i < count; i++) {
                MCard mcCard = mEcardList.get(i);
                if (mcCard.getIs_default() != null && mcCard.getIs_default() == 1) {
                    return mcCard;
                }
            }
        }
        return defaultCard;
    }

    /**
     * Matches by card number, so every card sharing that number gets 1 and all others 0; observers
     * get code 4, but unlike notifyEbCardUpdate the list is not written to preferences.
     */
    public void setDefaultCard(MCard defaultCard) {
        if (defaultCard == null)
            return;
        if (mEcardList != null) {
            int count = mEcardList.size();
            for (int i = 0; i < count; i++) {
                MCard mcCard = mEcardList.get(i);
                if (mcCard.getMcNO().equals(defaultCard.getMcNO())) {
                    mcCard.setIs_default(1);
                } else {
                    mcCard.setIs_default(0);
                }
            }
            setChanged();
            notifyObservers(Integer.valueOf(4));
        }
    }

    /**
     * Replaces the entry whose card id matches; the loop keeps going, so with repeated ids the
     * last one is replaced; no match leaves the list as is, and nothing is persisted or notified.
     */
    public void setCard(MCard card) {
        if (card == null)
            return;
        if (mEcardList != null) {
            int index = -1;
            int count = mEcardList.size();
            for (int i = 0; i < count; i++) {
                if (mEcardList.get(i).getMcId().equals(card.getMcId())) {
                    index = i;
                }
            }
            if (index >= 0) {
                mEcardList.set(index, card);
            }
        }
    }

    /**
     * Refreshes the encoded copy at once so the getter below returns the matching value; Java
     * always supports UTF-8, so the catch is not expected to run.
     */
    public void setActivateCardSignPicture(String signPicture) {
        mActivateCardSignPicture = signPicture;
        try {
            mActivateCardSignPictureEncode = URLEncoder.encode(mActivateCardSignPicture, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The break right after remove is needed: advancing the for-each iterator over a list it no
     * longer matches would throw ConcurrentModificationException. The change is then persisted and
     * observers notified.
     */
    public void removeEcard(String cardNo) {
        if (mEcardList != null) {
            for (MCard card : mEcardList) {
                if (card != null && card.getMcNO().equals(cardNo)) {
                    mEcardList.remove(card);
                    notifyEbCardUpdate();
                    break;
                }
            }
        }
    }

    /**
     * True only when the username from UserStateHelper equals the fixed number string.
     */
    public boolean isAuditAccount() {
        return TextUtils.equals("release", "release") && "10000000000".equals(UserStateHelper.getInstance().getUsername());
    }

    public String getActivateCardSignPicture() {
        return mActivateCardSignPicture;
    }

    /**
     * Encodes lazily when no encoded form is held, for example after
     * setActivateCardSignPictureEncode stored an empty value.
     */
    public String getActivateCardSignPictureEncode() {
        if (TextUtils.isEmpty(mActivateCardSignPictureEncode)) {
            try {
                mActivateCardSignPictureEncode = URLEncoder.encode(mActivateCardSignPicture, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return mActivateCardSignPictureEncode;
    }


    /**
     * Sets the encoded form alone, so it can differ from the raw picture until
     * setActivateCardSignPicture runs again.
     */
    public void setActivateCardSignPictureEncode(String activateCardSignPictureEncode) {
        mActivateCardSignPictureEncode = activateCardSignPictureEncode;
    }

    /**
     * Looks only at the default card: true when any of its customers has bit 4 of customer_type.
     * Example: customer_type 5 (1 + 4) passes here and also in isAllowPay.
     */
    public boolean isAllowPhotoClaim() {
        MCard defaultCard = getDefaultCard();
        if (defaultCard != null) {
            List<Customer> customerList = defaultCard.getCustomer_list();
            if (customerList != null) {
                int size = customerList.size();
                for (int i = 0; i < size; i++) {
                    Customer customer = customerList.get(i);
                    if (customer.getCustomer_type() != null && (customer.getCustomer_type() & 4) > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * New list each call, keeping list order, of cards that isAllowPhotoClaim(MCard) accepts.
     */
    public List<MCard> getEcardListForPhotoClaim() {
        List<MCard> list = new ArrayList<>();
        if (mEcardList != null) {
            int count = mEcardList.size();
            for (int i = 0; i < count; i++) {
                MCard mcCard = mEcardList.get(i);
                if (isAllowPhotoClaim(mcCard)) {
                    list.add(mcCard);
                }
            }
        }
        return list;
    }

    /**
     * True when the insurance company text contains the fixed substring or the card type is 7, 8
     * or 9; a null field fails only its own test.
     */
    public boolean isJianboHealthCard(MCard card) {
        return card != null && ((card.getInsuranceCompany() != null && card.getInsuranceCompany().contains("健康基金"))
                                || (card.getCardType() != null && card.getCardType() == 7)
                                || (card.getCardType() != null && card.getCardType() == 8)
                                || (card.getCardType() != null && card.getCardType() == 9));
    }

    /**
     * True when the default card's type is 1 or 3; no card or no type gives false.
     */
    public boolean isDemoOrTestCard() {
        MCard defaultCard = getDefaultCard();
        Integer cardType = defaultCard != null ? defaultCard.getCardType() : null;
        return cardType != null && (cardType == 1 || cardType == 3);
    }


    /**
     * Result holder for getSupportMode: the public flags record which claim modes the card's
     * customers enable, and the static setters take the target instance as their first argument.
     */
    public static class CardAttribute {
        public boolean mNormalClaimMode = false;
        public boolean mTpaNoRiskMode = false;
        public boolean  mTpaRiskMode = false;
        private String mNormalClaimModeDate = "";
        private String mTpaNoRiskModeDate = "";
        private String mTpaRiskModeDate = "";
        /**
         * Duty rules from the TPA-risk customer getSupportMode saw last.
         */
        private List<Dutyrule> mRiskDutyruleList;

        public static void setNormalClaimModeDate(CardAttribute attribute, String date) {
            attribute.mNormalClaimModeDate = date;
        }

        public static void setTpaNoRiskModeDate(CardAttribute attribute, String date) {
            attribute.mTpaNoRiskModeDate = date;
        }

        public static void setTpaRiskModeDate(CardAttribute attribute, String date) {
            attribute.mTpaRiskModeDate = date;
        }

        /**
         * Accepts a raw List and stores it unchecked as the duty-rule list.
         */
        public static void setRiskDutyruleList(CardAttribute attribute, List riskDutyruleList) {
            attribute.mRiskDutyruleList = riskDutyruleList;
        }
    }



    // customer_type bits: 1 = normal claim / pay, 2 = TPA; claimType 0/1 = TPA without risk, 2/3 = TPA with risk
    public static CardAttribute getSupportMode(MCard card) {
        // A null card or customer list yields all three flags false and empty dates.
        CardAttribute attribute = new CardAttribute();
        if (card == null) {
            return attribute;
        }
        List<Customer> list = card.getCustomer_list();
        if (list == null) {
            return attribute;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Customer customer = list.get(i);
            // For a card isJianYi accepts, each customer only sets normal mode and skips the bit
            // tests, so such a card never gets TPA modes or any date; with no customers even
            // normal mode stays false.
            if (isJianYi(card)) {
                attribute.mNormalClaimMode = true;
                continue;
            }
            // Dates are overwritten by each later matching customer, so every date reflects the
            // last one. Example: customer_type 3 with claimType 2 sets normal mode and TPA risk
            // mode together.
            if (customer.getCustomer_type() != null && (customer.getCustomer_type() & 1) > 0) {
                attribute.mNormalClaimMode = true;
                if (customer.getValidityDate() != null) {
                    // TimeUtil.getDateYmd formats the validity date; a missing date stores the
                    // fixed placeholder text instead, both here and in the two TPA branches.
                    CardAttribute.setNormalClaimModeDate(attribute, TimeUtil.getDateYmd((customer.getValidityDate())));
                } else {
                    CardAttribute.setNormalClaimModeDate(attribute, "暂无信息");
                }
            }
            if (customer.getCustomer_type() != null && (customer.getCustomer_type() & 2) > 0) {
                // A claim type outside 0 to 3, or null, sets neither TPA mode even when bit 2 is
                // present.
                if (customer.getClaimType() != null && (customer.getClaimType() == 0 || customer.getClaimType() == 1)) {
                    attribute.mTpaNoRiskMode = true;
                    if (customer.getValidityDate() != null) {
                        CardAttribute.setTpaNoRiskModeDate(attribute, TimeUtil.getDateYmd(customer.getValidityDate()));
                    } else {
                        CardAttribute.setTpaNoRiskModeDate(attribute, "暂无信息");
                    }
                }
                if (customer.getClaimType() != null && (customer.getClaimType() == 2 || customer.getClaimType() == 3)) {
                    attribute.mTpaRiskMode = true;
                    if (customer.getValidityDate() != null) {
                        CardAttribute.setTpaRiskModeDate(attribute, TimeUtil.getDateYmd(customer.getValidityDate()));
                    } else {
                        CardAttribute.setTpaRiskModeDate(attribute, "暂无信息");
                    }
                    // Taken from the same customer as the risk date, and replaced by any later
                    // TPA-risk customer.
                    CardAttribute.setRiskDutyruleList(attribute, customer.getDutyrule_list());
                }
            }
        }

        return attribute;
    }

    /**
     * Applies the isTPARiskCustomer(Customer) test to each customer and keeps matches in order; a
     * null card or list gives an empty list.
     */
    public List<Customer> getCustomerForTpaRiskMode(MCard card) {
        List<Customer> result = new ArrayList<>();
        if (card == null) {
            return result;
        }
        List<Customer> list = card.getCustomer_list();
        if (list == null) {
            return result;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Customer customer = list.get(i);
            if (customer.getCustomer_type() != null && (customer.getCustomer_type() & 2) > 0
                    && customer.getClaimType() != null && (customer.getClaimType() == 2 || customer.getClaimType() == 3)) {
                result.add(customer);
            }
        }
        return result;
    }

    /**
     * True when any customer has bit 1 of customer_type: type 3 passes, type 2 alone does not;
     * null card or list gives false.
     */
    public boolean isAllowPay(MCard card) {
        if (card == null) {
            return false;
        }
        List<Customer> list = card.getCustomer_list();
        if (list == null) {
            return false;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Customer customer = list.get(i);
            if (customer.getCustomer_type() != null && (customer.getCustomer_type() & 1) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The insurance page's menu for a card, in the order its click handler takes the entries (the add-card entry
     * last), named as HomeGridManager names them: direct-pay claims or else consumption, the 非直付/加减保 records,
     * joint insured and 非车险 claims only for the cards this helper's checks pick; less the entries the card's
     * configuration hides. A null card has no menu.
     */
    public List<MenuItem> getMenuList(MCard card) {
        if (card == null) {
            return null;
        }
        // Every entry uses this same icon.
        int icon = R.drawable.main_icon_insurance;
        List<MenuItem> menus = new ArrayList<>();
        menus.add(isAllowPay(card) ? new MenuItem(icon, HomeGridManager.INSURANCE_ZFLPJL, HomeGridManager.ZFLPJL) : new MenuItem(icon, HomeGridManager.INSURANCE_XFJL, HomeGridManager.XFJL));
        menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_WDBD, HomeGridManager.WDBD));
        if (isShowJJBandFZFLPJL(card)) {
            menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_FZFLPJL, HomeGridManager.FZFLPJL));
            menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_JJBJL, HomeGridManager.JJBJL));
        }
        menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_CZJL, HomeGridManager.CZJL));
        menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_WDFSK, HomeGridManager.WDFSK));
        if (isLianDaiKa(card)) {
            menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_LDBBXR, HomeGridManager.LDBBXR));
        }
        menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_WDBYK, HomeGridManager.WDBYK));
        menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_LPFWHSZ, HomeGridManager.LPFWHSZ));
        if (isGuangDongRenbao(card)) {
            menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_GDRBFCXLP, HomeGridManager.GDRBFCXLP));
        }
        menus.add(new MenuItem(icon, HomeGridManager.INSURANCE_XZLPFWH, HomeGridManager.XZLPFWH));
        // Filtering happens after the full list is built so the surviving entries keep their
        // order; CustomerConfig.needHideAppFunction decides each one from the card and the entry's
        // pinyin key.
        List<MenuItem> shown = new ArrayList<>();
        for (MenuItem menu : menus) {
            if (!CustomerConfig.needHideAppFunction(card, menu.pinyin)) {
                shown.add(menu);
            }
        }
        return shown;
    }

    /**
     * Same bit-4 test as isAllowPhotoClaim(), applied to the given card instead of the default
     * one.
     */
    public boolean isAllowPhotoClaim(MCard card) {
        if (card == null) {
            return false;
        }
        List<Customer> list = card.getCustomer_list();
        if (list == null) {
            return false;
        }
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Customer customer = list.get(i);
            if (customer.getCustomer_type() != null && (customer.getCustomer_type() & 4) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs bit 2 of customer_type and claim type 2 or 3. Example: type 6 with claim type 3 is
     * true; type 6 with claim type 1 is false.
     */
    public boolean isTPARiskCustomer(Customer customer) {
        return customer.getCustomer_type() != null && (customer.getCustomer_type() & 2) > 0
                && customer.getClaimType() != null && (customer.getClaimType() == 2 || customer.getClaimType() == 3);
    }

    /**
     * The same test as for a Customer, read from a policy entity's fields.
     */
    public boolean isTPARiskCustomer(McartPolicyEntity mcartPolicyEntity) {
        return mcartPolicyEntity.getCustomer_type() != null && (mcartPolicyEntity.getCustomer_type() & 2) > 0
                && mcartPolicyEntity.getClaimType() != null && (mcartPolicyEntity.getClaimType() == 2 || mcartPolicyEntity.getClaimType() == 3);
    }


    /**
     * True when the card number starts with any listed prefix; null or empty input gives false.
     */
    public static boolean isHuaxiaBankAccountCard(String unionPayNo) {
        if (unionPayNo == null || unionPayNo.isEmpty()) {
            return false;
        }
        String[] prefixes = {"622630", "622631", "622632", "622633", "621222", "620552", "623020", "623021", "623022", "623023"};

        for (int i = 0; i < prefixes.length; i++) {
            if (unionPayNo.startsWith(prefixes[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for either of the two listed unit ids; a null card or unit id gives false.
     */
    public static boolean isJianYi(MCard card) {
        return card != null && card.getUnitId() != null
                && (card.getUnitId() == 101089 || card.getUnitId() == 15184);
    }

    /**
     * Same two ids for activation data; this overload has no null check on its argument.
     */
    public static boolean isJianYi(ActivateCardInfo card) {
        return card.getUnitId() == 101089 || card.getUnitId() == 15184;
    }

    /**
     * Applies the MCard test to the default card, so an empty list gives false.
     */
    public boolean isJianYi() {
        return isJianYi(getDefaultCard());
    }

    /**
     * Tests bit 1 of photo_claim_type: 3 gives true, 2 gives false, null gives false.
     */
    public boolean isIDcardInfoFromServer(MCard card) {
        return (card.getPhoto_claim_type() != null) && ((card.getPhoto_claim_type() & 1) == 1);
    }

    /**
     * True when the unit id is one of the listed ids; null card or id gives false.
     */
    public static boolean isSpaceEightHospitalUnitId(MCard card) {
        int[] spaceIds = {1766, 1874, 1588, 1671, 1823, 1789, 1711, 1723, 1722, 1840, 1841, 1842};
        if (card != null && card.getUnitId() != null) {
            int unitId = card.getUnitId();
            for (int i = 0; i < spaceIds.length; i++) {
                if (unitId == spaceIds[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first of two fixed labels when the card's agent id or parent agent id equals the
     * fixed id, otherwise the second, including for a null card.
     */
    public static String getInsureName(MCard card) {
        if (card != null && ("2c9481955d651015015d791cbc547b06".equals(card.getAgtId()) || TextUtils.equals("2c9481955d651015015d791cbc547b06", card.getParent_agtid()))) {
            return "直付报销";
        }

        return "保险理赔";
    }

    /**
     * True when the card id differs from its main card id; TextUtils.equals treats two nulls as
     * equal, so a card with neither id gives false.
     */
    public static boolean isLianDaiKa(MCard card) {
        if (card != null) {
            String mcId = card.getMcId();
            String mainMcId = card.getMainMcId();
            return !TextUtils.equals(mcId, mainMcId);
        }
        return false;
    }

    /**
     * Same comparison as isLianDaiKa(MCard), on the default card.
     */
    public boolean isLianDaiKa() {
        MCard defaultCard = getDefaultCard();
        if (defaultCard != null) {
            String mcId = defaultCard.getMcId();
            String mainMcId = defaultCard.getMainMcId();
            return !TextUtils.equals(mcId, mainMcId);
        }
        return false;
    }

    /**
     * True only for card type 6.
     */
    public static boolean isLainDaiCard(MCard card) {
        return card != null && card.getCardType() != null && card.getCardType() == 6;
    }

    /**
     * Needs the default card to have type 6, the fixed agent id, and a unit id other than the two
     * listed; String.valueOf turns a null unit id into "null", which passes the last two tests.
     */
    public boolean isLianDaiCard() {
        MCard defaultCard = getDefaultCard();
        return defaultCard != null && defaultCard.getCardType() != null && defaultCard.getCardType() == 6 && TextUtils.equals("2c94819559b626fc0159c0ea8542697b", defaultCard.getAgtId()) && !TextUtils.equals("13369", String.valueOf(defaultCard.getUnitId())) && !TextUtils.equals("13904", String.valueOf(defaultCard.getUnitId()));
    }

    /**
     * Exact match on the fixed agent id; null card gives false.
     */
    public static boolean isPacificShanghai(MCard card) {
        if (card != null) {
            return "2c94819559b626fc0159c0ea8542697b".equals(card.getAgtId());
        }
        return false;
    }

    /**
     * Prefix test on the default card's agent name.
     */
    public boolean isPacific() {
        MCard defaultCard = getDefaultCard();
        if (defaultCard != null) {
            return defaultCard.getAgtName().startsWith("中国太平洋");
        }
        return false;
    }

    /**
     * Each of the following default-card checks tests its agent name for a fixed substring and
     * gives false when there is no default card.
     */
    public boolean isDefaultCardByASC() {
        MCard defaultCard = getDefaultCard();
        return defaultCard != null && defaultCard.getAgtName().contains("爱善慈");
    }

    public boolean isDefaultCardByXKCR() {
        MCard defaultCard = getDefaultCard();
        return defaultCard != null && defaultCard.getAgtName().contains("携康长荣");
    }

    public boolean isDefaultCardByJYS() {
        MCard defaultCard = getDefaultCard();
        return defaultCard != null && defaultCard.getAgtName().contains("金钥匙");
    }

    public boolean isShengxinyiliao() {
        MCard defaultCard = getDefaultCard();
        return defaultCard != null && defaultCard.getAgtName().contains("圣心医疗");
    }

    /**
     * Needs a non-empty agent name containing the fixed substring.
     */
    public static boolean isZhongyinbao(MCard card) {
        return card != null && !TextUtils.isEmpty(card.getAgtName()) && card.getAgtName().contains("中银保");
    }

    /**
     * True when any of the four unit-based checks it calls accepts the card.
     */
    public static boolean showLinkAudit(MCard card) {
        return isHuaxiaBank(card) || isYinLian(card) || isZheJiangNongZi(card) || isChinaMobileHangzhou(card);
    }

    /**
     * Needs the agent id to equal either of two fixed values.
     */
    public static boolean isZhongYinGuangXi(MCard card) {
        return card != null && !TextUtils.isEmpty(card.getAgtId()) && (TextUtils.equals(card.getAgtId(), "8af5b9c16be4fbf8016be58338c10010")
                || TextUtils.equals(card.getAgtId(), "2c9481956bd9e6c7016bdb2f5a992057"));
    }

    /**
     * Exact match on one fixed agent id; null card gives false.
     */
    public static boolean isRenbaoFour(MCard card) {
        if (card != null) {
            String agtId = card.getAgtId();
            return "f0fcb4e74e522d96014e70e2334d782e".equals(agtId);
        }
        return false;
    }

    /**
     * Substring test on the default card's agent name.
     */
    public boolean isShanghaiFM() {
        MCard defaultCard = getDefaultCard();
        return defaultCard != null && defaultCard.getAgtName().contains("上海砝码");
    }

    /**
     * Exact agent id match; an empty id gives false before the comparison.
     */
    public static boolean isGuangDongRenbao(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getAgtId())) {
            String agtId = card.getAgtId();
            return TextUtils.equals("2c9481946bb5ad3a016bb6ec3ef3184d", agtId);
        }
        return false;
    }

    /**
     * Exact agent id match; an empty id gives false before the comparison.
     */
    public static boolean isJiangXiRenbao(MCard card) {
        if (card != null && !TextUtils.isEmpty(card.getAgtId())) {
            String agtId = card.getAgtId();
            return TextUtils.equals("f0fcb4e74356e5f6014365308ec9138a", agtId);
        }
        return false;
    }

    /**
     * Exact, whole-name match on the default card's agent name.
     */
    public boolean isZhongyinBaoxian() {
        MCard defaultCard = getDefaultCard();
        if (defaultCard == null) {
            return false;
        }
        return TextUtils.equals(defaultCard.getAgtName(), "中银保险有限公司浙江分公司");
    }

    /**
     * unitId + "" turns a null unit id into "null", which never equals the listed id.
     */
    public static boolean isZheJiangNongZi(MCard mCard) {
        if (mCard != null) {
            Integer unitId = mCard.getUnitId();
            return TextUtils.equals(unitId + "", "2202");
        }
        return false;
    }


    public boolean isZheJiangNongzi() {
        MCard defaultCard = getDefaultCard();
        return isZheJiangNongZi(defaultCard);
    }


    /**
     * Exact agent id match on the default card; same rule as the static overload below.
     */
    public boolean isZhonghualianhe() {
        MCard defaultCard = getDefaultCard();
        if (defaultCard == null) {
            return false;
        }
        return !TextUtils.isEmpty(defaultCard.getAgtId()) && TextUtils.equals(defaultCard.getAgtId(), "2c948195670c5c6a016710c277e65ae2");
    }


    /**
     * String.valueOf of a null unit id is "null", so such a card fails.
     */
    public static boolean isHuBeiZhongyanGongYe(MCard mCard) {
        return mCard != null && "13292".equals(String.valueOf(mCard.getUnitId()));
    }

    public boolean isZhongHangJiJinChuKou() {
        return isZhongHangJiJinChuKou(getDefaultCard());
    }

    /**
     * Same string comparison as isZheJiangNongZi, with another id.
     */
    public static boolean isZhongHangJiJinChuKou(MCard mCard) {
        if (mCard != null) {
            Integer unitId = mCard.getUnitId();
            return TextUtils.equals(unitId + "", "2289");
        }
        return false;
    }

    /**
     * Three routes, tried in order: a listed unit id, the fixed agent id, or isYingDa reading the
     * card's other_attrs.
     */
    public static boolean isDatangHeNan(MCard mCard) {

        if (mCard == null) {
            return false;
        }
        int[] unitIds = {13156, 13296, 13295, 13285, 1651, 13472};

        if (mCard.getUnitId() != null) {
            int unitId = mCard.getUnitId();
            for (int i = 0; i < unitIds.length; i++) {
                if (unitId == unitIds[i]) {
                    return true;
                }
            }
        }
        if (mCard.getAgtId() != null && "2c9481955d651015015d791cbc547b06".equals(mCard.getAgtId())) {
            return true;
        }

        if (isYingDa(mCard)) {
            return true;
        }
        return false;
    }

    /**
     * Default card's agent id must equal either of two fixed values.
     */
    public boolean isHeNanYingDa() {

        MCard defaultCard = getDefaultCard();
        return defaultCard != null && !TextUtils.isEmpty(defaultCard.getAgtId()) && (TextUtils.equals(defaultCard.getAgtId(), "2c9481945f7bdbc6015f80dd2f7969a7") || TextUtils.equals(defaultCard.getAgtId(), "aae00d2351eb6d370151ecb909fc001f"));
    }

    /**
     * Substring test on the unit name; a null name gives false.
     */
    public static boolean isIndustrialBank(MCard card) {
        if (card != null && card.getUnitName() != null) {
            String name = card.getUnitName();
            return name.contains("兴业银行");
        }
        return false;
    }

    public static boolean isGuowangHeNan(MCard card) {
        return card != null && card.getUnitId() != null && card.getUnitId() == 14746;
    }


    public static boolean isZhongyinShandong(MCard card) {
        return card != null && !TextUtils.isEmpty(card.getAgtName()) && card.getAgtName().contains("中银保险有限公司山东分公司");
    }

    public static boolean isZhongGuoRenMinCaiChanBaoXian(MCard card) {
        return card != null && TextUtils.equals(card.getAgtId(), "2c9481956edbf475016eed8f90953560");
    }

    /**
     * String.valueOf of a null unit id is "null", so such a card fails.
     */
    public static boolean isChinaMobile(MCard card) {
        return card != null && TextUtils.equals("1435", String.valueOf(card.getUnitId()));
    }

    /**
     * Same null handling as isZheJiangNongZi, with the id "331".
     */
    public static boolean isChinaMobileHangzhou(MCard card) {
        if (card != null) {
            Integer unitId = card.getUnitId();
            return TextUtils.equals(unitId + "", "331");
        }
        return false;
    }

    public boolean isChinaMobileHangzhou() {
        return isChinaMobileHangzhou(getDefaultCard());
    }


    // substring match against the listed unit ids
    public static boolean isHuaxiaBank(MCard card) {

        // Example: unit id 1249 becomes "1249", which the text contains, so the result is true; a
        // null id becomes "null" and fails.
        return card != null && "330, 385, 1249, 1692".contains(String.valueOf(card.getUnitId()));
    }

    public static boolean isJianSheNingbo(MCard card) {
        return card != null && card.getUnitId() != null && card.getUnitId() == 15364;
    }

    public static boolean isXingfuRenShou(MCard card) {
        return card != null && TextUtils.equals(card.getAgtName(), "幸福人寿保险股份有限公司北京分公司本部营销服务部");
    }

    /**
     * True when either of the two agent-name or agent-id checks it calls accepts the card.
     */
    public static boolean isShowSubBank(MCard card) {
        return isXingfuRenShou(card) || isZhongGuoRenMinCaiChanBaoXian(card);
    }

    /**
     * A card password length code of 2 means 8 digits; every other value, 0 included, means 6.
     */
    public static int passwordAmount(int passwordLenOfCard) {
        return passwordLenOfCard == 2 ? 8 : 6;
    }

    /**
     * The listed unit ids decide first; any other card is left to CustomerConfig.isYinLian.
     */
    public static boolean isYinLian(MCard card) {
        int[] unitIds = new int[]{15500, 15501, 15502, 15503};
        if (card != null && card.getUnitId() != null) {
            int unitId = card.getUnitId();
            for (int i = 0; i < unitIds.length; i++) {
                if (unitId == unitIds[i]) {
                    return true;
                }
            }
        }
        return CustomerConfig.isYinLian(card);
    }


    /**
     * Gives the same answer as isHideLaobai().
     */
    public boolean isHideTaskScore(){
        return isHideLaobai();
    }


    public boolean isHideLaobai() {
        MCard defaultCard = getInstance().getDefaultCard();
        return isHideLaobai(defaultCard);
    }

    /**
     * optInt returns 0 for a missing key, so only an explicit 1 in other_attrs hides; unparsable
     * JSON is logged and gives false.
     */
    public static boolean isHideLaobai(MCard card) {
        boolean hideTaskScore = false;
        if (card != null) {
            String otherAttrs = card.getOther_attrs();
            if (!TextUtils.isEmpty(otherAttrs)) {
                try {
                    JSONObject object = new JSONObject(otherAttrs);
                    hideTaskScore = object.optInt("hide_laobai") == 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return hideTaskScore;
    }

    /**
     * getString throws when custom_type is absent, and the catch turns that into false.
     */
    public static boolean isDingHe(MCard mcard) {
        if (mcard != null) {
            String otherAttrs = mcard.getOther_attrs();
            if (otherAttrs != null) {
                try {
                    JSONObject object = new JSONObject(otherAttrs);
                    String custom = object.getString("custom_type");
                    return TextUtils.equals(custom, "鼎和");
                } catch (Exception ignored) {

                }
            }
        }
        return false;
    }

    public boolean isDingHe() {
        return isDingHe(EcardListHelper.getInstance().getDefaultCard());
    }

    /**
     * Exact match of the policy number against one fixed value; this also gates two menu entries
     * in getMenuList.
     */
    public static boolean isShowJJBandFZFLPJL(MCard card) {
        if (card != null && card.getPolicyNo() != null) {
            return TextUtils.equals(card.getPolicyNo(), "270G171EH640002");
        }
        return false;
    }

    public static boolean isHunanGuowang2(MCard card) {
        return card != null && card.getUnitId() != null && card.getUnitId() == 1759;
    }

    /**
     * True for either listed unit id; isHunanGuowang2 accepts only the first of them.
     */
    public static boolean isHunanGuowang(MCard card) {
        int[] unitIds = new int[]{1759, 2088};
        if (card != null && card.getUnitId() != null) {
            int unitId = card.getUnitId();
            for (int i = 0; i < unitIds.length; i++) {
                if (unitId == unitIds[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the unit id is one of the listed ids; a null unit id gives false.
     */
    public static boolean isExpenseReview(MCard curCard) {
        int[] unitIds = new int[]{13156, 13295, 13828, 13472, 14083, 13285,13296,14967,15133,14746};
        if (curCard.getUnitId() != null) {
            int unitId = curCard.getUnitId();
            for (int i = 0; i < unitIds.length; i++) {
                if (unitId == unitIds[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isGuoTaiJunAn(MCard curCard) {
        return curCard != null && curCard.getUnitId() != null && curCard.getUnitId() == 13369;
    }

    public boolean isGuoTaiJunAn() {
        return isGuoTaiJunAn(EcardListHelper.getInstance().getDefaultCard());
    }

    /**
     * Compares with the only element of a one-entry id array.
     */
    public static boolean isJiangSuWuJiangNH(MCard card) {
        int[] unitIds = new int[]{14148};
        if (card != null && card.getUnitId() != null) {
            int unitId = card.getUnitId();
            return unitId == unitIds[0];
        }
        return false;
    }


    /**
     * optString yields an empty string when custom_type is absent, so such a card gives false.
     */
    public static boolean isYingDa(MCard curCard) {
        if (curCard != null) {
            String otherAttrs = curCard.getOther_attrs();
            if (otherAttrs != null && !TextUtils.isEmpty(otherAttrs)) {
                JSONObject object = null;
                try {
                    object = new JSONObject(otherAttrs);
                    String customType = object.optString("custom_type");
                    return "英大".equals(customType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    // substring match against the listed unit ids
    public static boolean isDianJian(MCard card) {
        // The separators are part of the searched text, so only the unit id's decimal digits
        // matter; a null id becomes "null" and fails.
        return card != null && "13162、1836、1901、1835、2064、2097、1797、1910".contains(String.valueOf(card.getUnitId()));
    }

    /**
     * Substring test on the unit name against two fixed names; an empty name gives false.
     */
    public static boolean isDaTangOrGuowang(MCard card) {
        return card != null && !TextUtils.isEmpty(card.getUnitName()) && (card.getUnitName().contains("大唐河南发电有限公司")
                || card.getUnitName().contains("国网河南省电力公司"));
    }

    public boolean isDaTangOrGuowang() {
        MCard defaultCard = getDefaultCard();
        return isDaTangOrGuowang(defaultCard);
    }

    /**
     * optBoolean defaults to false, so only an explicit true for photo_claim_unit_select enables
     * the unit choice.
     */
    public static boolean isShowUnitInClaim(MCard card) {
        if (card != null) {
            String otherAttrs = card.getOther_attrs();
            if (otherAttrs != null && !TextUtils.isEmpty(otherAttrs)) {
                JSONObject object = null;
                try {
                    object = new JSONObject(otherAttrs);
                    return object.optBoolean("photo_claim_unit_select");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * True when the default card's type is 7.
     */
    public boolean isHideServicePhone() {
        MCard defaultCard = getDefaultCard();
        return defaultCard != null && defaultCard.getCardType() != null && defaultCard.getCardType() == 7;
    }

    /**
     * Returns the int under account_name_edit_type; a null card, empty attrs, a missing key or bad
     * JSON all give 0.
     */
    public static int isAccountNameEditable(MCard card) {
        if (card != null) {
            String otherAttrs = card.getOther_attrs();
            if (!TextUtils.isEmpty(otherAttrs)) {
                try {
                    JSONObject jsonObject = new JSONObject(otherAttrs);
                    return jsonObject.optInt("account_name_edit_type");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }


    /**
     * True for unit id 1902 or 1903.
     */
    public boolean isShowNewCardName(MCard card) {
        return card.getUnitId() == 1902 || card.getUnitId() == 1903;
    }


    public static boolean isShangqiWuling(MCard card) {

        return card != null && card.getUnitId() != null && card.getUnitId() == 14848;
    }

    /**
     * Reads the default card through getInstance; String.valueOf makes a null unit id "null",
     * which fails.
     */
    public static boolean isZhongGuoYouZhengYunNanShengFenHang() {
        MCard defaultCard = getInstance().getDefaultCard();
        if (defaultCard != null) {
            Integer unitId = defaultCard.getUnitId();
            return TextUtils.equals(String.valueOf(unitId), "16098");
        }
        return false;

    }

    public static boolean isBusGroup(MCard card) {
        return card != null && card.getUnitId() != null && card.getUnitId() == 2109;
    }

    public static boolean isBeijingBank(MCard card) {
        return card != null && card.getUnitId() != null && card.getUnitId() == 1837;
    }

    public static boolean isDiantouJiangXi(MCard card) {
        if (card == null) {
            return false;
        }
        return card.getUnitId() != null && card.getUnitId() == 2110;
    }

    public boolean isDiantouJiangXi() {

        return isDiantouJiangXi(getDefaultCard());
    }

    public static boolean isHuiZhou(MCard card) {
        if (card == null) {
            return false;
        }
        return card.getUnitId() != null && card.getUnitId() == 15218;
    }

    // substring match against the listed unit ids
    public static boolean isCertificationUploadLimit(MCard card) {

        return card != null && "15500, 15501, 15502, 15503, 385".contains(String.valueOf(card.getUnitId()));
    }

    public boolean isHuiZhou() {
        return isHuiZhou(getDefaultCard());
    }

    /**
     * Static form of the instance check above, with an explicit null card giving false.
     */
    public static boolean isZhonghualianhe(MCard card) {

        if (card == null) {
            return false;
        }
        return !TextUtils.isEmpty(card.getAgtId()) && TextUtils.equals(card.getAgtId(), "2c948195670c5c6a016710c277e65ae2");
    }

    /**
     * True for any of four listed unit ids; a null card or id gives false.
     */
    public static boolean showPaymentSetting(MCard card) {
        return card != null && card.getUnitId() != null && (card.getUnitId() == 328 || card.getUnitId() == 772 || card.getUnitId() == 851 || card.getUnitId() == 14735);
    }

    public static boolean isHuaXiaTaiYuan(MCard card) {
        return card != null && card.getUnitId() != null && card.getUnitId() == 16553;
    }

}
