package model;

import java.io.Serializable;

/**
 * TaskAll: the points task list as the server answers it. No caller reads its fields.
 */
public class TaskAll implements Serializable {

}
