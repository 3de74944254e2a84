package entity;

import java.io.Serializable;

/**
 * ThirdUserInfo: a third-party account bound to the user, as the user record lists it. No caller reads its fields.
 */
public class ThirdUserInfo implements Serializable {

}
