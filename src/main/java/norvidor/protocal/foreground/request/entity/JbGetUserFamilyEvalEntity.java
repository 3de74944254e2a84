package norvidor.protocal.foreground.request.entity;

import norvidor.protocal.base.RequestEntity;

/**
 * 获取当前家庭的所有成员的体格检查结果
 */
public class JbGetUserFamilyEvalEntity extends RequestEntity{

}
