package com.valritix.operations.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A queued card status request; its id is the requestId that saveRequest sets before persisting.
 */
@Entity
public class Request implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    private String requestId;
    /**
     * Stored with the request so it can be matched back to its number; the async test selects it
     * by requestId.
     */
    private Long msisdn;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMsisdn(Long msisdn) {
        this.msisdn = msisdn;
    }
}
