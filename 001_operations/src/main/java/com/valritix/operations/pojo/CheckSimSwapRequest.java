package com.valritix.operations.pojo;

import java.io.Serializable;

/**
 * A sim swap check for one mobile number, sent with the api key and a tracking uuid.
 */
public class CheckSimSwapRequest implements Serializable {

	private String apiKey;
	/**
	 * A Long, so a number that was never set stays null rather than zero.
	 */
	private Long mobileNumber;
	private String uuid;

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public Long getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(Long mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
