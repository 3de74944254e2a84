/*
 * Holds one shared JbuGetSortedAreaRequest.Result so that sorted area data set in one place can be
 * read elsewhere. It starts as an empty Result built in the constructor, so getResult is non-null
 * until setResult(null) is called.
 */
package com.norvidor.doctor.data;

import norvidor.protocal.user.request.JbuGetSortedAreaRequest;

public class AreaSorteHelper {

    private static AreaSorteHelper mAreaSorteHelper;
    private JbuGetSortedAreaRequest.Result mResult = null;

    private AreaSorteHelper() {
        mResult = new JbuGetSortedAreaRequest.Result();
    }

    public static AreaSorteHelper getInstance() {
        if(mAreaSorteHelper == null)
            mAreaSorteHelper = new AreaSorteHelper();
        return mAreaSorteHelper;
    }

    public JbuGetSortedAreaRequest.Result getResult() {
        return mResult;
    }

    public void setResult(JbuGetSortedAreaRequest.Result result) {
        mResult = result;
    }
}
