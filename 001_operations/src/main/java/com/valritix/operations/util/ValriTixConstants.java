/*
 * Groups shared constants: an hour limit for cached replies, time-range strings and Y/N flag
 * characters.
 */
package com.valritix.operations.util;

public interface ValriTixConstants {

	public interface Credentials {

		public static final Long InterbancosReplyCacheMaxHours =  8L;
		/**
		 * Together these cover the overnight span from 16:00 to 08:00, split at midnight.
		 */
		public static final String[] myRangeArray = {"16:00-23:59","00:00-08:00"};
		public static final Character YES =  'Y';
		public static final Character NO =  'N';

	}

}
