/*
 * Checks the asynchronous card status call inside the server. The returned status must carry the
 * id of a persisted Request row for the number, and a text message must reach the test queue.
 */
package com.valritix.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.valritix.operations.pojo.CardStatus;

import javax.annotation.Resource;
import javax.jms.ConnectionFactory;
import javax.jms.JMSConsumer;
import javax.jms.JMSContext;
import javax.jms.Queue;

import org.jboss.arquillian.junit.Arquillian;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Arquillian.class)
public class CardStatusAsyncTest extends DeployedTest {

	@Resource(lookup = "java:/ConnectionFactory")
	private ConnectionFactory connectionFactory;

	@Resource(lookup = "java:/jboss/exported/jms/queue/TestQ")
	private Queue queue;

	@Test
	public void statusCarriesTheSavedRequestAndAMessageIsQueued() throws Exception {
		long msisdn = 34600000020L;
		// The consumer and the draining loop share this one context, and the context closes both
		// when the block ends.
		try (JMSContext context = connectionFactory.createContext("jmsuser", "CHANGE_ME")) {
			JMSConsumer consumer = context.createConsumer(queue);
			// The server's journal outlives a run: start from an empty queue.
			while (consumer.receiveNoWait() != null) {
			}

			// The queue was drained first, so the body received below can only come from this
			// call.
			CardStatus status = operations.getCardStatusAsync(msisdn);
			assertNotNull(status.getWapConfirmationID());
			assertEquals(msisdn, sql("SELECT msisdn FROM Request WHERE requestId = ?", status.getWapConfirmationID()));
			// receiveBody waits up to 10000 ms and returns null on timeout, which fails the
			// assertion.
			assertNotNull(consumer.receiveBody(String.class, 10000));
		}
	}
}
