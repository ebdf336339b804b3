package com.valritix.operations.api.service;

import com.valritix.operations.model.Request;
import com.valritix.operations.pojo.CardStatus;
import com.valritix.operations.pojo.ConfirmationDTO;

import java.util.List;

/**
 * Looks up card and confirmation data keyed by an MSISDN passed as a Long, so any leading zero in
 * the number is not kept.
 */
public interface OperationsService { 
	
	/**
	 * Returns the card status given the msisdn.
	 * 
	 * @param msisdn
	 * @return
	 */
	public CardStatus getCardStatus(Long msisdn);
	
	/**
	 * Returns a list of confirmations given the msisdn
	 * 
	 * @param msisdn
	 * @return
	 */
	public List<ConfirmationDTO> getConfirmation(Long msisdn);
	
	/**
	 * Adds a confirmation
	 * 
	 * @param confirmationDTO
	 * @return
	 */
	public String addConfirmation(ConfirmationDTO confirmationDTO);
	
	/**
	 * Returns the card status given the msisdn, carrying the id of the request queued for it.
	 * 
	 * @param msisdn
	 * @return
	 */
	public CardStatus getCardStatusAsync(Long msisdn);
	
	/**
	 * Saves a request under a new request id
	 * 
	 * @param request
	 * @return
	 */
	public Request saveRequest(Request request);
	
	/**
	 * Creates a card status for the msisdn
	 * 
	 * @param msisdn
	 * @return
	 */
	public CardStatus createCardStatus(Long msisdn);
}
