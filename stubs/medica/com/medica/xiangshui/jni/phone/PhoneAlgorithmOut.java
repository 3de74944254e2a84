// Stand-in for the Medica sleep algorithm (com.medica.xiangshui.jni.phone): the result of one sleep session.
package com.medica.xiangshui.jni.phone;

public class PhoneAlgorithmOut {
    public short deepmins;
    public int lightmins;
    public int monitormins;
    public int transmins;
    public int wakemins;
}
