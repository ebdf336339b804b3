/*
 * Static helpers that return a new InterbancosLog or CardStatus, each built by its no-argument
 * constructor on every call.
 */
package com.valritix.operations.factory;

import com.valritix.operations.model.InterbancosLog;
import com.valritix.operations.pojo.CardStatus;

public class Factory {

	public static InterbancosLog createInterbancosLog() {
		return new InterbancosLog();
	}

	public static CardStatus createCardStatus() {
		return new CardStatus();
	}
}
