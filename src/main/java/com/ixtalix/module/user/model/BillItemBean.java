/*
 * Holds one bill line item as parsed from the bill items response. BillPresenter fills a list of
 * these through fastjson's parseArray, which matches each JSON key to the setter with the same
 * snake_case name, and hands the list to the view. The class is Serializable, so items can be
 * passed where Java serialization is used.
 */
package com.ixtalix.module.user.model;

import java.io.Serializable;

public class BillItemBean implements Serializable {

    /**
     * Kept as a double and stays 0.0 when the key is absent, while the String fields stay null.
     */
    private double amount;
    private String created_at;
    private String id;
    private String impact_type;
    private String payment_paid_at;
    private String source_id;
    /**
     * A numeric code read as an int; an absent key leaves it 0.
     */
    private int source_type;
    private String subject;

    public double getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getImpact_type() {
        return impact_type;
    }

    public String getPayment_paid_at() {
        return payment_paid_at;
    }

    public String getSource_id() {
        return source_id;
    }

    public int getSource_type() {
        return source_type;
    }

    public String getSubject() {
        return subject;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImpact_type(String impact_type) {
        this.impact_type = impact_type;
    }

    public void setPayment_paid_at(String payment_paid_at) {
        this.payment_paid_at = payment_paid_at;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
