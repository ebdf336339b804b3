package com.valritix.operations.pojo;

import java.util.UUID;

public class ObjectFactory {
	/**
	 * Each request gets a new random UUID, so two calls for the same msisdn never share a tracking
	 * value; the api key is read from the system property interbancos.apiKey.
	 */
	public static CheckSimSwapRequest createSimSwapRequest(Long msisdn) {
		CheckSimSwapRequest checkSimSwapRequest = new CheckSimSwapRequest();
		checkSimSwapRequest.setApiKey(System.getProperty("interbancos.apiKey"));
		checkSimSwapRequest.setMobileNumber(msisdn);
		checkSimSwapRequest.setUuid(UUID.randomUUID().toString());

		return checkSimSwapRequest;
	}
}
