/*
 * Shared holder for a Bank list reached through getInstance. It starts as an empty list and
 * afterwards returns whatever setBankList stored, by reference and possibly null, without
 * notifying anyone.
 */
package com.norvidor.doctor.data;

import java.util.ArrayList;
import java.util.List;

import model.Bank;

public class BankListHelper {
    private List<Bank> mBankList = new ArrayList();
    private static BankListHelper mBankListHelper;

    private BankListHelper(){

    }

    public static BankListHelper getInstance(){
        if(mBankListHelper == null)
            mBankListHelper = new BankListHelper();
        return mBankListHelper;
    }

    public List<Bank> getBankList() {
        return mBankList;
    }

    public void setBankList(List<Bank> bankList) {
        mBankList = bankList;
    }
}
