package model;

import java.io.Serializable;

/**
 * DoctorCommentLabel: a comment label for doctors as the server lists it. No caller reads its fields.
 */
public class DoctorCommentLabel implements Serializable {

}
