/*
 * Pairs a category name with a BigDecimal balance in a Serializable bean. equals and hashCode are
 * built from both fields, null-safe.
 */
package model;

import java.io.Serializable;
import java.math.BigDecimal;

public class CategoryBalance implements Serializable {

    private String category;
    /**
     * BigDecimal.equals and hashCode take scale into account. So 1.0 and 1.00 make two otherwise
     * identical balances unequal.
     */
    private BigDecimal balance;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }


    /**
     * Compares category first and then balance. Two null values count as equal, and instanceof
     * lets subclasses pass the type check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CategoryBalance)) return false;

        CategoryBalance that = (CategoryBalance) o;

        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null)
            return false;
        return getBalance() != null ? getBalance().equals(that.getBalance()) : that.getBalance() == null;
    }

    @Override
    public int hashCode() {
        // Combines the category hash, 0 when null, with 31 times that plus the balance hash. For
        // example, a null category and null balance give 0.
        int result = getCategory() != null ? getCategory().hashCode() : 0;
        result = 31 * result + (getBalance() != null ? getBalance().hashCode() : 0);
        return result;
    }
}
