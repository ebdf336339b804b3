/*
 * Answers a sim-swap request without any outside call. It copies the request's mobile number and
 * fills the rest with fixed values: error 0, 2 hours since swap, not black- or grey-listed, result
 * 'Y'.
 */
package com.valritix.operations.Impl;

import com.valritix.operations.pojo.CheckSimSwapRequest;
import com.valritix.operations.pojo.CheckSimSwapResponse;
import com.valritix.operations.service.InterbancosService;

import java.util.Date;
import java.util.UUID;

import javax.ejb.Stateless;

@Stateless
public class InterbancosServiceImpl implements InterbancosService{
	
@Override
public CheckSimSwapResponse requestCardInformation(CheckSimSwapRequest checkSimSwapRequest)
{
	CheckSimSwapResponse checkSimSwapResponse = new CheckSimSwapResponse() ;
	checkSimSwapResponse.setErrorCode(0l);
	checkSimSwapResponse.setHoursSinceSimSwap(2l);
	checkSimSwapResponse.setInBlackList(false);
	checkSimSwapResponse.setInGreyList(false);
	checkSimSwapResponse.setMobileNumber(checkSimSwapRequest.getMobileNumber());
	checkSimSwapResponse.setServerTimestamp(new Date());
	checkSimSwapResponse.setSimSwapResult('Y');
	// Each call gets a new random UUID, so the same number yields different tracking ids.
	checkSimSwapResponse.setUuid(UUID.randomUUID().toString());

	return checkSimSwapResponse;
}
}
