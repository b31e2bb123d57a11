/*
 * Groups a bill type code with its contract and other amounts and a BigDecimal total, all set at
 * construction and changeable through setters.
 */
package com.ixtalix.module.user.model;

import java.math.BigDecimal;

public class BillTypeBean {

    private double contract;
    private double other;
    private BigDecimal total;
    private int type;

    /**
     * The total is taken as given, not computed from contract plus other, so the caller must keep
     * the three consistent.
     */
    public BillTypeBean(int type, double contract, double other, BigDecimal total) {
        this.type = type;
        this.contract = contract;
        this.other = other;
        this.total = total;
    }

    public double getContract() {
        return contract;
    }

    public double getOther() {
        return other;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setContract(double contract) {
        this.contract = contract;
    }

    public void setOther(double other) {
        this.other = other;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
