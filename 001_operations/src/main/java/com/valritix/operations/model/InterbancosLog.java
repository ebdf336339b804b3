/*
 * Maps a JPA entity that records the outcome of one SIM swap check for a mobile number. It holds
 * the request tracking ID, the swapCheckHours value, flags for swapped, blacklisted, greylisted
 * and failed, an error text, and a response time stamped by the database. The msisdn itself is the
 * primary key, so the mapping allows one row per number. The named query reads by msisdn with the
 * newest response time first.
 */
package com.valritix.operations.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@NamedQueries({
        @NamedQuery(name = "InterbancosLog.msisdn", query = "SELECT c FROM InterbancosLog c WHERE c.msisdn = :msisdn ORDER BY c.responseTime DESC ") })
public class InterbancosLog implements Serializable {

    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must set msisdn before persisting; the instance from
    // Factory.createInterbancosLog has it null. Persisting a second instance with the same msisdn
    // collides with the existing row, while merge overwrites that row.
    @Id
    private Long msisdn;
    private String requestTrackingID;
    private Long swapCheckHours;
    // As in Confirmation, this column is left out of inserts and updates, so setResponseTime has
    // no effect on the stored row.
    @Basic(optional = false)
    @Column(name = "ResponseTime", insertable = false, updatable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(TemporalType.TIMESTAMP)
    private Date responseTime;
    // NumericBooleanType stores each flag as 0 or 1. Because the fields are primitive booleans, a
    // flag that is never set is written as 0, which satisfies nullable = false.
    @Column(name = "simSwapped", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private boolean simSwapped;
    @Column(name = "simBlacklisted", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private boolean simBlacklisted;
    @Column(name = "simGreylisted", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private boolean simGreylisted;
    @Column(name = "requestFailed", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private boolean requestFailed;
    // This field has no column constraint here, so null is written whenever no error text was set.
    private String requestError;

    public Long getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(Long msisdn) {
        this.msisdn = msisdn;
    }

    public String getRequestTrackingID() {
        return requestTrackingID;
    }

    public void setRequestTrackingID(String requestTrackingID) {
        this.requestTrackingID = requestTrackingID;
    }

    public Long getSwapCheckHours() {
        return swapCheckHours;
    }

    public void setSwapCheckHours(Long swapCheckHours) {
        this.swapCheckHours = swapCheckHours;
    }

    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    public boolean isSimSwapped() {
        return simSwapped;
    }

    public void setSimSwapped(boolean simSwapped) {
        this.simSwapped = simSwapped;
    }

    public boolean isSimBlacklisted() {
        return simBlacklisted;
    }

    public void setSimBlacklisted(boolean simBlacklisted) {
        this.simBlacklisted = simBlacklisted;
    }

    public boolean isSimGreylisted() {
        return simGreylisted;
    }

    public void setSimGreylisted(boolean simGreylisted) {
        this.simGreylisted = simGreylisted;
    }

    public boolean isRequestFailed() {
        return requestFailed;
    }

    public void setRequestFailed(boolean requestFailed) {
        this.requestFailed = requestFailed;
    }

    public String getRequestError() {
        return requestError;
    }

    public void setRequestError(String requestError) {
        this.requestError = requestError;
    }

    @Override
    public String toString() {
        return "InterbancosLog [msisdn=" + msisdn + ", requestTrackingID=" + requestTrackingID + ", swapCheckHours="
                + swapCheckHours + ", responseTime=" + responseTime + ", simSwapped=" + simSwapped
                + ", simBlacklisted=" + simBlacklisted + ", simGreylisted=" + simGreylisted + ", requestFailed="
                + requestFailed + ", requestError=" + requestError + "]";
    }
}
