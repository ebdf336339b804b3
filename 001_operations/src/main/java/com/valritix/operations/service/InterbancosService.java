/*
 * Declares the operation that turns a SIM-swap check request into its response.
 */
package com.valritix.operations.service;

import com.valritix.operations.pojo.CheckSimSwapRequest;
import com.valritix.operations.pojo.CheckSimSwapResponse;

public interface InterbancosService {

	CheckSimSwapResponse requestCardInformation(CheckSimSwapRequest request);
}
