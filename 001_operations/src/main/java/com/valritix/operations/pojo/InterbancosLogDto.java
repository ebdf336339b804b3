/*
 * Plain serializable copy of the InterbancosLog fields, plus an id that the entity lacks, with no
 * persistence mapping. It can be built empty and filled through setters, or filled in one call by
 * a constructor with or without the id. As in Confirmation, equality and hashing depend only on
 * the id.
 */
package com.valritix.operations.pojo;

import java.io.Serializable;
import java.util.Date;

public class InterbancosLogDto implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The entity has no matching field, so this stays null unless the ten-argument constructor or
	 * setId supplies it.
	 */
	private Long id;
	private Long msisdn;
	private String requestTrackingID;
	private Long swapCheckHours;
	private Date responseTime;
	private boolean simSwapped;
	private boolean simBlacklisted;
	private boolean simGreylisted;
	private boolean requestFailed;
	private String requestError;

	public InterbancosLogDto() {
	}

	/**
	 * Leaves id null. The four boolean parameters sit side by side in field order, so swapped
	 * arguments still compile. Callers must keep the order simSwapped, simBlacklisted,
	 * simGreylisted, requestFailed.
	 */
	public InterbancosLogDto(Long msisdn, String requestTrackingID, Long swapCheckHours, Date responseTime,
			boolean simSwapped, boolean simBlacklisted, boolean simGreylisted, boolean requestFailed,
			String requestError) {
		this.msisdn = msisdn;
		this.requestTrackingID = requestTrackingID;
		this.swapCheckHours = swapCheckHours;
		this.responseTime = responseTime;
		this.simSwapped = simSwapped;
		this.simBlacklisted = simBlacklisted;
		this.simGreylisted = simGreylisted;
		this.requestFailed = requestFailed;
		this.requestError = requestError;
	}

	/**
	 * Same as the nine-argument form but sets id first, which moves every other parameter one
	 * place to the right.
	 */
	public InterbancosLogDto(Long id, Long msisdn, String requestTrackingID, Long swapCheckHours, Date responseTime,
			boolean simSwapped, boolean simBlacklisted, boolean simGreylisted, boolean requestFailed,
			String requestError) {
		this.id = id;
		this.msisdn = msisdn;
		this.requestTrackingID = requestTrackingID;
		this.swapCheckHours = swapCheckHours;
		this.responseTime = responseTime;
		this.simSwapped = simSwapped;
		this.simBlacklisted = simBlacklisted;
		this.simGreylisted = simGreylisted;
		this.requestFailed = requestFailed;
		this.requestError = requestError;
	}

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

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// Ids 5 and 5 give equal hashes, 5 and 7 usually differ, and a null id hashes to 0.
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof InterbancosLogDto)) {
			return false;
		}
		InterbancosLogDto other = (InterbancosLogDto) object;
		// Returns false only when exactly one id is null, or when both are set and differ. Two
		// instances from the nine-argument constructor both have a null id, so they compare equal
		// whatever their other fields hold.
		if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// Uses the same InterbancosLog label as the entity's toString, with id added first. Log
		// lines from the two types therefore differ only in that field.
		return "InterbancosLog [id=" + id + ", msisdn=" + msisdn + ", requestTrackingID=" + requestTrackingID
				+ ", swapCheckHours=" + swapCheckHours + ", responseTime=" + responseTime + ", simSwapped="
				+ simSwapped + ", simBlacklisted=" + simBlacklisted + ", simGreylisted=" + simGreylisted
				+ ", requestFailed=" + requestFailed + ", requestError=" + requestError + "]";
	}
}
