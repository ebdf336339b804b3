/*
 * Saves one sim-swap check result as an InterbancosLog row in the CardsPU persistence unit.
 * saveLog takes a CheckSimSwapResponse, copies its mobile number, tracking uuid, list flags and
 * hours-since-swap into a new entity, and stamps the current time as the response time.
 */
package com.valritix.operations.Impl;

import com.valritix.operations.factory.Factory;
import com.valritix.operations.model.InterbancosLog;
import com.valritix.operations.pojo.CheckSimSwapResponse;
import com.valritix.operations.service.InterbancosLogService;

import java.util.Date;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.transaction.Transactional;

@Stateless
@Transactional
public class InterbancosLogServiceImpl implements InterbancosLogService{
	
	@PersistenceContext(unitName = "CardsPU")
	private EntityManager em;
	
	@Override
	public void saveLog(CheckSimSwapResponse checkSimSwapResponse){
		InterbancosLog interbancosLog = Factory.createInterbancosLog();

		// Only the char 'Y' marks the SIM as swapped; every other value, including 'N', stores
		// false.
		if(checkSimSwapResponse.getSimSwapResult()=='Y'){
			interbancosLog.setSimSwapped(true);
		}else{
			interbancosLog.setSimSwapped(false);
		}
		interbancosLog.setMsisdn(checkSimSwapResponse.getMobileNumber());
		// String concatenation stores the numeric error code as text, so a code of 0 is saved as
		// "0".
		interbancosLog.setRequestError(checkSimSwapResponse.getErrorCode()+"");
		interbancosLog.setRequestFailed(false);
		interbancosLog.setRequestTrackingID(checkSimSwapResponse.getUuid());
		interbancosLog.setResponseTime(new Date());
		interbancosLog.setSimBlacklisted(checkSimSwapResponse.getInBlackList());
		interbancosLog.setSimGreylisted(checkSimSwapResponse.getInGreyList());
		interbancosLog.setSwapCheckHours(checkSimSwapResponse.getHoursSinceSimSwap());
		em.merge(interbancosLog);
		// Flushing sends the write to the database inside this call, so persistence errors surface
		// here rather than at commit.
		em.flush();

	}

}
