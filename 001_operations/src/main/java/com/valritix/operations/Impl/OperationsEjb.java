package com.valritix.operations.Impl;

import com.valritix.operations.api.service.OperationsService;
import com.valritix.operations.model.Confirmation;
import com.valritix.operations.model.InterbancosLog;
import com.valritix.operations.model.Request;
import com.valritix.operations.pojo.CardStatus;
import com.valritix.operations.pojo.CheckSimSwapResponse;
import com.valritix.operations.pojo.ConfirmationDTO;
import com.valritix.operations.pojo.ObjectFactory;
import com.valritix.operations.service.InterbancosLogService;
import com.valritix.operations.service.InterbancosService;
import com.valritix.operations.util.DateUtils;
import com.valritix.operations.util.ValriTixConstants;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jms.ConnectionFactory;
import javax.jms.JMSContext;
import javax.jms.JMSProducer;
import javax.jms.Queue;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
public class OperationsEjb implements OperationsService {

	@PersistenceContext(unitName = "CardsPU")
	private EntityManager em;

	Logger logger = LoggerFactory.getLogger(OperationsEjb.class);

	@EJB
	InterbancosService interbancosService;

	@EJB
	InterbancosLogService interbancosLogService;


	@Resource(mappedName = "java:jboss/exported/jms/RemoteConnectionFactory")
	private ConnectionFactory connectionFactory;
	

	@Resource(mappedName = "java:/jboss/exported/jms/queue/TestQ")
	private Queue cardsQueue;


	@Override
	public CardStatus getCardStatusAsync(Long msisdn) {
		CardStatus cardStatus = createCardStatus(msisdn);
		Request r = new Request();
		r.setMsisdn(msisdn);
		Request request = saveRequest(r);
		// The request is persisted before the send so its generated id is already set on the
		// returned status.
		cardStatus.setWapConfirmationID(request.getRequestId());

		// Any JMS failure is logged; the status is still returned with the saved request id.
		try (JMSContext jmsContext = connectionFactory.createContext("jmsuser", "CHANGE_ME")) {
			JMSProducer jmsProducer = jmsContext.createProducer();

			jmsProducer.send(cardsQueue, "HELLOOOOOOOOlololo");
		}catch (Exception e) {
			logger.error("Could not queue request " + request.getRequestId(), e);
		}


		return cardStatus ;
	}


	@Override
	public String addConfirmation(ConfirmationDTO confirmation){
		// The caller's DTO is modified as well: it receives the same generated id that is
		// returned.
		String swapConfirmationID = UUID.randomUUID().toString();
		confirmation.setSwapConfirmationID(swapConfirmationID);
		Confirmation c = new Confirmation() ;
		c.setMsisdn(confirmation.getMsisdn());
		c.setOriginTrackingID(confirmation.getOriginTrackingID());
		c.setSwapConfirmationID(confirmation.getSwapConfirmationID());
		em.persist(c);
		return swapConfirmationID ;
	}



	@Override
	public CardStatus getCardStatus(Long msisdn) {
		CardStatus cardStatus = createCardStatus(msisdn);

		List<InterbancosLog> results = getInterbancosLogs(msisdn);
		logger.info(" Log from  interbancosLog table ..........." + results);

		// An empty log table for this msisdn means no cached reply, so Interbancos is asked
		// directly.
		if(results.size()==0) {
			// No logs no recent request to interbancos on this msisdn
			logger.info("No Log in interbancosLog..........." + results);

			return processNonLocalLogs(msisdn, cardStatus);

		}

		//confirm if the log is valid
		logger.info("Logs  in interbancosLog..........." + results);
		logger.info("There are logs in interbancosLog  Lets validate the logs..........." + results);
		return processLocalLogs(msisdn, cardStatus, results);


	}



	@Override
	public Request saveRequest(Request request) {

		String requestId = UUID.randomUUID().toString();
		request.setRequestId(requestId);
		em.persist(request);
		// Flushing here makes the insert happen now, so constraint errors show up in this call
		// rather than at commit.
		em.flush();
		return request;
	}

	@Override
	public CardStatus createCardStatus(Long msisdn) {
		CardStatus cardStatus = new CardStatus();
		cardStatus.setMsisdn(msisdn);
		cardStatus.setSwapConfirmationTime(new Date());
		return cardStatus;
	}


	private List<InterbancosLog> getInterbancosLogs(Long msisdn) {
		TypedQuery<InterbancosLog> query =
				em.createNamedQuery("InterbancosLog.msisdn", InterbancosLog.class);
		query.setParameter("msisdn", msisdn);

		//we only need the latest one
		query.setMaxResults(1);

		return query.getResultList();
	}


	@Override
	public List<ConfirmationDTO> getConfirmation(Long msisdn) {
		TypedQuery<ConfirmationDTO> query =
				em.createNamedQuery("Confirmation.msisdn", ConfirmationDTO.class);
		query.setParameter("msisdn", msisdn);

		return query.getResultList();
	}

	private CardStatus processNonLocalLogs(Long msisdn, CardStatus cardStatus) {

		//lets send request to interbancos
		CheckSimSwapResponse checkSimSwapResponse = interbancosService.requestCardInformation(ObjectFactory.createSimSwapRequest(msisdn));
		logger.info("Response from interbancos..........." + checkSimSwapResponse);

		if (checkSimSwapResponse.getSimSwapResult() == ValriTixConstants.Credentials.YES) {
			//Compromised
			cardStatus.setCompromised(checkSimSwapResponse.getInBlackList());
			cardStatus.setWapConfirmationID(checkSimSwapResponse.getUuid());
			//card swapped
			cardStatus.setCardSwapped(true);

			// Only the YES path consults confirmations; a NO result is logged and returned
			// directly.
			return processSuccessRequestFromInterbancos(msisdn, cardStatus, checkSimSwapResponse);

		} else {
			//card not swapped
			cardStatus.setCardSwapped(false);
			// Normalises any non-YES result to NO before logging, so the stored simSwapped flag is
			// false.
			checkSimSwapResponse.setSimSwapResult(ValriTixConstants.Credentials.NO);
			cardStatus.setCompromised(checkSimSwapResponse.getInBlackList());
			cardStatus.setWapConfirmationID(checkSimSwapResponse.getUuid());
			interbancosLogService.saveLog(checkSimSwapResponse);
			return cardStatus;
		}
	}

	private CardStatus processSuccessRequestFromInterbancos(Long msisdn, CardStatus cardStatus, CheckSimSwapResponse checkSimSwapResponse) {

		//lets check if there is a confirmation for that MSISDN
		ConfirmationDTO confirmation = getLastConfirmation(msisdn);
		if (confirmation == null) {
			//No confirmation found? we inform the calling service and save the response in our Db for cache
			//but log that we have had a new request so that we can check during confirmation
			//we assume fail
			cardStatus.setCardSwapped(true);

			logger.info("Response from interbancos no confirmation or log..........." + checkSimSwapResponse);
			//we save the log
			interbancosLogService.saveLog(checkSimSwapResponse);
			cardStatus.setCompromised(checkSimSwapResponse.getInBlackList());
			cardStatus.setWapConfirmationID(checkSimSwapResponse.getUuid());
			return cardStatus;

		}

		logger.info("Response from interbancos There is  confirmation ..........." + checkSimSwapResponse);

		long hoursSinceConfirmation = getHoursSinceConfirmation(confirmation);

		//confirmation is valid success
		if (hoursSinceConfirmation <= checkSimSwapResponse.getHoursSinceSimSwap()) {
			//confirmed
			//the swap was reported but we check against the time since confirmation
			//if ok then card hasnt been swapped

			cardStatus.setCardSwapped(false);
			cardStatus.setCompromised(false);
			cardStatus.setWapConfirmationID(confirmation.getSwapConfirmationID());
			// The result is rewritten to NO before saving, so later cache hits read this msisdn as
			// not swapped.
			checkSimSwapResponse.setSimSwapResult(ValriTixConstants.Credentials.NO);
			interbancosLogService.saveLog(checkSimSwapResponse);

			return cardStatus;

		}
		cardStatus.setCardSwapped(true);
		interbancosLogService.saveLog(checkSimSwapResponse);
		return cardStatus;

	}

	private ConfirmationDTO getLastConfirmation(Long msisdn) {
		TypedQuery<ConfirmationDTO> query =
				em.createNamedQuery("Confirmation.findLastConfirmation", ConfirmationDTO.class);
		query.setParameter("msisdn", msisdn);

		// Only the first row is needed; getLastConfirmation returns null when there is none.
		query.setMaxResults(1);

		List<ConfirmationDTO> results = query.getResultList();

		if (results.size() > 0) {

			return results.get(0);
		}
		return null;
	}

	private long getHoursSinceConfirmation(ConfirmationDTO confirmation) {
		ZonedDateTime now = new Date().toInstant().atZone(ZoneId.systemDefault());
		ZonedDateTime confirmationDate = confirmation.getConfirmationTime().toInstant()
				.atZone(ZoneId.systemDefault());


		Duration duration = Duration.between(now, confirmationDate);
		return Math.abs(duration.toHours());
	}

	private CardStatus processLocalLogs(Long msisdn,CardStatus cardStatus,List<InterbancosLog> results) {

		logger.info("LOG found for response ......" + results.get(0));
		Boolean testForToday = DateUtils.isTodaysDate(results.get(0).getResponseTime());
		logger.info("Test for Today ......" + testForToday);


		if (testForToday) {

			// Hours and minutes of the current time are compared against the ranges.
			String hour = DateUtils.getCurrentHour();

			//is it a night time check?
			String[] ranges = getRanges();

			// A missing "range" property yields null, which becomes an empty list so the loop is
			// skipped and the cache-hours check runs.
			if (ranges == null) {
				ranges = new String[0];
			}
			for (String range : ranges) {
				// Each entry must look like "start-end"; an entry with no dash makes bounds[1]
				// throw ArrayIndexOutOfBoundsException.
				String[] bounds = range.split("-");

				String start = bounds[0];
				String end = bounds[1];
				Boolean interval = DateUtils.isHourInInterval(hour, start, end);
				logger.info("Time in range ......" + interval);

				if (interval) {
					//it is night time
					logger.info("Time in range ......" + results.get(0));
					cardStatus.setWapConfirmationID(results.get(0).getRequestTrackingID());
					//use the previous responses values
					cardStatus.setCardSwapped(results.get(0).isSimSwapped());

					return cardStatus;
				}
			}

			//not in a night range: check hours since request against the cache hours
			long hoursSinceLog = getHoursSinceLog(results);

			// With the 0 default from getCacheHours no hour count is below it, so every log counts
			// as expired and Interbancos is queried again.
			if (hoursSinceLog < getCacheHours()) {

				logger.info("Hours since log less than cache hours(" + getCacheHours() + ") so the request is still valid ......" + results.get(0));
				cardStatus.setCardSwapped(results.get(0).isSimSwapped());
				return cardStatus;

			} else {

				logger.info("Hours since log more than cache hours(" + getCacheHours() + ") so the request is now Invalid .We go to Interbancos......" + results.get(0));

				// An expired entry on the same day re-queries Interbancos exactly as the not-today
				// path does.
				return processExpiredRequest(msisdn, cardStatus);
			}
		}

		logger.info("Not today check cache hours HOURS ......" + results.get(0));

		long hoursSinceLog = getHoursSinceLog(results);

		if (hoursSinceLog < getCacheHours()) {

			logger.info("Hours since log less tha cache hours(" + getCacheHours() + ") so the request is still valid ......" + results.get(0));
			cardStatus.setCardSwapped(results.get(0).isSimSwapped());
			return cardStatus;

		} else {

			return processExpiredRequest(msisdn, cardStatus);

		}
	}

	public Long getCacheHours() {

		String maxCacheHours ="0";

		// getResourceAsStream returns null when the file is absent, and Properties.load(null)
		// then throws NullPointerException, which the IOException catch does not handle.
		try (InputStream s = OperationsEjb.class.getResourceAsStream("/ranges.properties")) {


			Properties props = new Properties();

			props.load(s);

			maxCacheHours = props.getProperty("InterbancosReplyCacheMaxHours", maxCacheHours);

		} catch (IOException e) {

		}
		// Throws NumberFormatException if the property holds a non-numeric value; a missing key
		// keeps the default "0".
		return Long.parseLong(maxCacheHours);
	}

	private long getHoursSinceLog(List<InterbancosLog> results) {
		ZonedDateTime now = new Date().toInstant().atZone(ZoneId.systemDefault());
		ZonedDateTime logDate = results.get(0).getResponseTime().toInstant()
				.atZone(ZoneId.systemDefault());


		// Math.abs hides whether the log time lies in the past or the future.
		Duration duration = Duration.between(now, logDate);

		return Math.abs(duration.toHours());
	}

	private CardStatus processExpiredRequest(Long msisdn, CardStatus cardStatus){


		logger.info("Hours since log more tha cache hours(" + getCacheHours() + ") so the request is invalid ......Going to interbancos");
		//we now go to Interbancos


		CheckSimSwapResponse checkSimSwapResponse = interbancosService.requestCardInformation(ObjectFactory.createSimSwapRequest(msisdn));

		logger.info("Response from interbancos ..." + checkSimSwapResponse);
		if (checkSimSwapResponse.getSimSwapResult() == ValriTixConstants.Credentials.YES) {
			//Interbancos says card has been swapped , yes we know that we have already confirmed for this request
			//but have made a new request , for cache
			//Lets get last Confirmation
			//Lets process and get reply
			return processInterbancosRequest(msisdn, cardStatus, checkSimSwapResponse);


		}
		//Interbancos message card has not been swapped
		cardStatus.setCardSwapped(false);
		cardStatus.setCompromised(checkSimSwapResponse.getInBlackList());
		cardStatus.setWapConfirmationID(checkSimSwapResponse.getUuid());
		//Lets save the log

		interbancosLogService.saveLog(checkSimSwapResponse);
		return cardStatus;
	}


	private CardStatus processInterbancosRequest(Long msisdn, CardStatus cardStatus, CheckSimSwapResponse checkSimSwapResponse) {
		ConfirmationDTO confirmation = getLastConfirmation(msisdn);

		//if no confirmation assume swapped
		if (confirmation == null) {
			cardStatus.setCardSwapped(true);

			interbancosLogService.saveLog(checkSimSwapResponse);
			return cardStatus;
		}

		//Lets check the duration since last confirmation
		long hoursSinceConfirmation = getHoursSinceConfirmation(confirmation);

		if (hoursSinceConfirmation <= checkSimSwapResponse.getHoursSinceSimSwap()) {

			cardStatus.setCardSwapped(false);

			checkSimSwapResponse.setSimSwapResult(ValriTixConstants.Credentials.NO);
			interbancosLogService.saveLog(checkSimSwapResponse);
			return cardStatus;

		}
		cardStatus.setCardSwapped(true);

		interbancosLogService.saveLog(checkSimSwapResponse);
		return cardStatus;
	}


	public String[] getRanges(){
		String[] ranges = null;


		try (InputStream s = OperationsEjb.class.getResourceAsStream("/ranges.properties")) {

			Properties props = new Properties();

			props.load(s);
			String strlist = props.getProperty("range");
			if (strlist != null) {
				// Entries in the "range" property are separated by '#', each one being a
				// "start-end" hour pair.
				ranges = strlist.split("#");
			}


		}catch( IOException ex){
			ex.printStackTrace();

		}
		return ranges;
	}


}
