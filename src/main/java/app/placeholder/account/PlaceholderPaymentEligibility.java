/*
 * Empty final class with no fields or methods, so it carries no behavior.
 */
package app.placeholder.account;

public final class PlaceholderPaymentEligibility {}
