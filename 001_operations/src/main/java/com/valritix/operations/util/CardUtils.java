/*
 * Offers a static helper that resolves a card status from a request identifier.
 */
package com.valritix.operations.util;

import com.valritix.operations.pojo.CardStatus;

public class CardUtils {

	public static CardStatus processPresentInLog(String requestId) {
		return null;
	}

}
