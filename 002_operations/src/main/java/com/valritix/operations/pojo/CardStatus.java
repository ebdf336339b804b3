/*
 * Holds one card's state for an msisdn: whether it is compromised, whether it was swapped, and the
 * id and time of a swap confirmation. It is a Serializable bean with plain getters and setters,
 * returned by the service's card-status methods.
 */
package com.valritix.operations.pojo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

public class CardStatus implements Serializable {

	private Long msisdn;
	/**
	 * Boolean wrappers are used here and for cardSwapped, so null means "not set" and is distinct
	 * from false; callers unboxing them must check for null first.
	 */
	private Boolean compromised;
	private String wapConfirmationID;
	
	/**
	 * Jackson writes and reads this time as a string in this pattern, with spaces instead of
	 * colons between hour, minute and second, so clients must use that exact layout.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH mm ss")
	private Date swapConfirmationTime;
	
	private Boolean cardSwapped;
	
	public Boolean getCardSwapped() {
		return cardSwapped;
	}
	public void setCardSwapped(Boolean cardSwapped) {
		this.cardSwapped = cardSwapped;
	}
	public Long getMsisdn() {
		return msisdn;
	}
	public void setMsisdn(Long msisdn) {
		this.msisdn = msisdn;
	}
	
	public Boolean getCompromised() {
		return compromised;
	}
	public void setCompromised(Boolean compromised) {
		this.compromised = compromised;
	}
	public String getWapConfirmationID() {
		return wapConfirmationID;
	}
	public void setWapConfirmationID(String wapConfirmationID) {
		this.wapConfirmationID = wapConfirmationID;
	}
	public Date getSwapConfirmationTime() {
		return swapConfirmationTime;
	}
	public void setSwapConfirmationTime(Date swapConfirmationTime) {
		this.swapConfirmationTime = swapConfirmationTime;
	}
	
	@Override
	public String toString() {
		// Prints every field, and unset ones appear as "null".
		return "CardStatus [msisdn=" + msisdn + ", compromised=" + compromised
				+ ", wapConfirmationID=" + wapConfirmationID
				+ ", swapConfirmationTime=" + swapConfirmationTime
				+ ", cardSwapped=" + cardSwapped + "]";
	}
}
