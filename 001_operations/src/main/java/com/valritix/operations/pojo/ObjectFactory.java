package com.valritix.operations.pojo;

import java.util.UUID;

public class ObjectFactory {
	/**
	 * Each request gets a new random UUID, so two calls for the same msisdn never share a tracking
	 * value; the api key is a fixed literal.
	 */
	public static CheckSimSwapRequest createSimSwapRequest(Long msisdn) {
		CheckSimSwapRequest checkSimSwapRequest = new CheckSimSwapRequest();
		checkSimSwapRequest.setApiKey("1234Key");
		checkSimSwapRequest.setMobileNumber(msisdn);
		checkSimSwapRequest.setUuid(UUID.randomUUID().toString());

		return checkSimSwapRequest;
	}
}
