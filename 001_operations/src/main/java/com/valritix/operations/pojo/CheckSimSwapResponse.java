package com.valritix.operations.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable holder for the fields of a SIM swap check reply, each with a plain getter and
 * setter. It holds an error code and text, a server time, a uuid, the mobile number, the hours
 * since the swap, the black- and grey-list flags and a one-character result.
 */
public class CheckSimSwapResponse implements Serializable {

	/**
	 * Every field is a wrapper type, so a value missing from a reply stays null. Unboxing a null
	 * inBlackList or inGreyList into a primitive boolean, such as the flags in InterbancosLog,
	 * throws NullPointerException.
	 */
	private Long errorCode;
	private String errorDescription;
	private Date serverTimestamp;
	private String uuid;
	private Long mobileNumber;
	private Long hoursSinceSimSwap;
	private Boolean inBlackList;
	private Boolean inGreyList;
	private Character simSwapResult;

	public Long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(Long errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public Date getServerTimestamp() {
		return serverTimestamp;
	}

	public void setServerTimestamp(Date serverTimestamp) {
		this.serverTimestamp = serverTimestamp;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Long getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(Long mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public Long getHoursSinceSimSwap() {
		return hoursSinceSimSwap;
	}

	public void setHoursSinceSimSwap(Long hoursSinceSimSwap) {
		this.hoursSinceSimSwap = hoursSinceSimSwap;
	}

	public Boolean getInBlackList() {
		return inBlackList;
	}

	public void setInBlackList(Boolean inBlackList) {
		this.inBlackList = inBlackList;
	}

	public Boolean getInGreyList() {
		return inGreyList;
	}

	public void setInGreyList(Boolean inGreyList) {
		this.inGreyList = inGreyList;
	}

	public Character getSimSwapResult() {
		return simSwapResult;
	}

	public void setSimSwapResult(Character simSwapResult) {
		this.simSwapResult = simSwapResult;
	}

	/**
	 * Prints every field, showing null ones as "null", so missing values stay visible in log
	 * output.
	 */
	@Override
	public String toString() {
		return "CheckSimSwapResponse [errorCode=" + errorCode + ", errorDescription=" + errorDescription
				+ ", serverTimestamp=" + serverTimestamp + ", uuid=" + uuid + ", mobileNumber=" + mobileNumber
				+ ", hoursSinceSimSwap=" + hoursSinceSimSwap + ", inBlackList=" + inBlackList + ", inGreyList="
				+ inGreyList + ", simSwapResult=" + simSwapResult + "]";
	}

}
