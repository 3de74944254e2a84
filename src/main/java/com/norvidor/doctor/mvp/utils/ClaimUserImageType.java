/*
 * Groups int codes for kinds of claim images; source retention means the annotation is discarded
 * at compile time and the codes act as plain int constants.
 */
package com.norvidor.doctor.mvp.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Package com.norvidor.doctor.mvp.utils
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ClaimUserImageType {
    int IDENTIFICATION_CARD = 5; //身份证
    int BANK_CARD = 6;//银行卡
    int CREDENTIALS = 7;//证件
    int ACCIDENT_IDENTIFICATION_CARD = 8;//意外险身份证
    int SIGNATURE = 9;//签名
    int POWER_OF_ATTORNEY = 15;//委托书
}
