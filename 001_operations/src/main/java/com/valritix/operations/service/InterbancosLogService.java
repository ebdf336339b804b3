/*
 * Declares how a SIM-swap check response gets persisted as a log entry.
 */
package com.valritix.operations.service;

import com.valritix.operations.pojo.CheckSimSwapResponse;

public interface InterbancosLogService {

	void saveLog(CheckSimSwapResponse response);

}
