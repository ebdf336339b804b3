/*
 * Maps a JPA entity for confirmation rows keyed by a database-generated id. Each row holds a
 * mobile number, an origin tracking ID, a swap confirmation ID and a time that the database stamps
 * on insert. The two named queries read the rows for one msisdn and project them straight into
 * ConfirmationDTO objects rather than managed entities. The second query sorts newest first, so a
 * caller can take its first result as the latest. Equality and hashing rest on the id alone.
 */
package com.valritix.operations.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@NamedQueries({
        // Both queries use a JPQL constructor expression, so ConfirmationDTO needs a public
        // constructor taking (Date, String, String, Long) in exactly this order. Changing either
        // select list means changing that constructor too.
        @NamedQuery(name = "Confirmation.msisdn", query = "SELECT "
                + "new com.valritix.operations.pojo.ConfirmationDTO"
                + "(c.confirmationTime,c.originTrackingID,c.swapConfirmationID,c.msisdn)  FROM Confirmation c WHERE c.msisdn = :msisdn"),
        @NamedQuery(name = "Confirmation.findLastConfirmation", query = "SELECT "
                + "new com.valritix.operations.pojo.ConfirmationDTO"
                + "(c.confirmationTime,c.originTrackingID,c.swapConfirmationID,c.msisdn)  "
                + "FROM Confirmation c WHERE c.msisdn = :msisdn ORDER BY c.confirmationTime DESC") })
public class Confirmation implements Serializable {

    private static final long serialVersionUID = 1L;
    // IDENTITY leaves the id null until the insert runs, so equals and hashCode see different
    // values for the same object before and after it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    // The column is left out of inserts and updates, so the database default supplies the time and
    // a value passed to setConfirmationTime is never written. A freshly persisted instance keeps
    // its in-memory value until it is reloaded.
    @Basic(optional = false)
    @Column(name = "ConfirmationTime", insertable = false, updatable = false, columnDefinition = "TIMESTAMP DEFAULT CURRENT_TIMESTAMP")
    @Temporal(TemporalType.TIMESTAMP)
    private Date confirmationTime;
    private String originTrackingID;
    private String swapConfirmationID;
    private Long msisdn;

    public String getSwapConfirmationID() {
        return swapConfirmationID;
    }

    public void setSwapConfirmationID(String swapConfirmationID) {
        this.swapConfirmationID = swapConfirmationID;
    }

    public Long getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(Long msisdn) {
        this.msisdn = msisdn;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public Date getConfirmationTime() {
        return confirmationTime;
    }

    public void setConfirmationTime(Date confirmationTime) {
        this.confirmationTime = confirmationTime;
    }

    public String getOriginTrackingID() {
        return originTrackingID;
    }

    public void setOriginTrackingID(String originTrackingID) {
        this.originTrackingID = originTrackingID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        // An id of 42 gives the hash of Long 42, and a null id gives 0.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are
        // not set
        if (!(object instanceof Confirmation)) {
            return false;
        }
        Confirmation other = (Confirmation) object;
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Confirmation{" + "id=" + id + ", confirmationTime=" + confirmationTime + ", originTrackingID='"
                + originTrackingID + '\'' + ", msisdn=" + msisdn + '}';
    }
}
