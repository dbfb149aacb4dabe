package com.renvotor.lazybearuser.bean;

/**
 * One bank card of the user (getBankCardList).
 */
public class BankListBean {

    private int id;
    private String bank_name;
    /**
     * The full account number; callers show only its last four digits.
     */
    private String bank_account;

    public int getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }
}
