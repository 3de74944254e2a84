/*
 * Holds three int settings for available, frozen and addition money, each starting at 0 and read
 * or replaced only through its getter and setter; the class assigns no meaning to any value beyond
 * storing it.
 */
package com.norvidor.doctor.data.entity;

public class HideAttribute {
    private int available_money_hide = 0;
    private int frozen_money_hide = 0;
    private int addition_money_hide = 0;

    public int getAddition_money_hide() {
        return addition_money_hide;
    }

    public int getAvailable_money_hide() {
        return available_money_hide;
    }

    public int getFrozen_money_hide() {
        return frozen_money_hide;
    }

    public void setAddition_money_hide(int addition_money_hide) {
        this.addition_money_hide = addition_money_hide;
    }

    public void setAvailable_money_hide(int available_money_hide) {
        this.available_money_hide = available_money_hide;
    }

    public void setFrozen_money_hide(int frozen_money_hide) {
        this.frozen_money_hide = frozen_money_hide;
    }
}
