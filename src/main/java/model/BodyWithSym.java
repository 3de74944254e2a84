package model;


/**
 * BodyWithSym: a body part as the body-symptom list gives it.
 */
public class BodyWithSym extends Body {

}
