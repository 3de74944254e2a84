// Stand-in for the Baidu Face (liveness) SDK (com.baidu.idl.face.platform): details of a detected face.
package com.baidu.idl.face.platform.model;

public class FaceExtInfo {
}
