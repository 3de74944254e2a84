package model;

import java.io.Serializable;

/**
 * ConsumeInfo: base of card operation records (see CardManagerInfo).
 */
public class ConsumeInfo implements Serializable {

}
