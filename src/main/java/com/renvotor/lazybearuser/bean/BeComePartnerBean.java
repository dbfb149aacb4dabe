/*
 * Carries two values with plain getters and setters and no checks: a double amount that reads 0.0
 * until set, and a text field that reads null until set.
 */
package com.renvotor.lazybearuser.bean;

/*成为合伙人实体*/
public class BeComePartnerBean {

    private double rechargeAmount;/*充值金额*/



    private String partnerBenefits;/*合作人收益*/

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getPartnerBenefits() {
        return partnerBenefits;
    }

    public void setPartnerBenefits(String partnerBenefits) {
        this.partnerBenefits = partnerBenefits;
    }

}
