package model;

import java.io.Serializable;

/**
 * MsgPush: a pushed message as the server lists it. No caller reads its fields.
 */
public class MsgPush implements Serializable {

}
