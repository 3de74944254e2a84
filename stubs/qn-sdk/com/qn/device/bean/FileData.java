// Stand-in for the QN scale SDK (com.qingniu / com.qn.device / sdk.core.internal / com.yl.pack): the content of an SDK configuration file.
package com.qn.device.bean;

public class FileData {
    private String appId;
    private String packageNameArray;
    private int serverType;
    private long updateTimeStamp;

    public String getAppId() {
        return appId;
    }

    public String getPackageNameArray() {
        return packageNameArray;
    }

    public int getServerType() {
        return serverType;
    }

    public long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    /** One scale model the configuration allows. */
    public static class ModelsBean {
        private String model;
        private String internalModel;

        public String getModel() {
            return model;
        }

        public String getInternalModel() {
            return internalModel;
        }
    }
}
