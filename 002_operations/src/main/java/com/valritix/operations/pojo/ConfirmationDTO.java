/*
 * Carries one confirmation for an msisdn: when it was confirmed, an origin tracking id and a swap
 * confirmation id. The service returns lists of these and accepts one when adding a confirmation.
 * Three constructors set all fields, all but the time, or none.
 */
package com.valritix.operations.pojo;

import java.io.Serializable;
import java.util.Date;

public class ConfirmationDTO implements Serializable{
	
	/**
	 * The Date is stored and returned by reference, not copied, so a caller changing it also
	 * changes this object.
	 */
	private Date confirmationTime;
	private String originTrackingID;
	private String swapConfirmationID;
	private Long msisdn;

	public ConfirmationDTO (Date confirmationTime, String originTrackingID, String swapConfirmationID, Long msisdn) {
		this.confirmationTime = confirmationTime;
		this.originTrackingID = originTrackingID;
		this.swapConfirmationID = swapConfirmationID;
		this.msisdn = msisdn;
	}
	
	/**
	 * confirmationTime stays null with this constructor until setConfirmationTime is called.
	 */
	public ConfirmationDTO (String originTrackingID, String swapConfirmationID, Long msisdn) {
		this.originTrackingID = originTrackingID;
		this.swapConfirmationID = swapConfirmationID;
		this.msisdn = msisdn;
	}
	
	/**
	 * Leaves every field null; this lets serializers build the object first and fill it through
	 * the setters.
	 */
	public ConfirmationDTO () {}
	
	public Date getConfirmationTime() {
		return confirmationTime;
	}
	public void setConfirmationTime(Date confirmationTime) {
		this.confirmationTime = confirmationTime;
	}
	public String getOriginTrackingID() {
		return originTrackingID;
	}
	public void setOriginTrackingID(String originTrackingID) {
		this.originTrackingID = originTrackingID;
	}
	public String getSwapConfirmationID() {
		return swapConfirmationID;
	}
	public void setSwapConfirmationID(String swapConfirmationID) {
		this.swapConfirmationID = swapConfirmationID;
	}
	public Long getMsisdn() {
		return msisdn;
	}
	public void setMsisdn(Long msisdn) {
		this.msisdn = msisdn;
	}
}
