/*
 * Describes a move of one item between two neighbours, identified either by expectation ids or by
 * owner ids, for serialization by Gson. The expectation ids are written under the keys Id,
 * IdBefore and IdAfter, and the owner ids under their field names. Each constructor fills one set
 * of ids and leaves the other at its default.
 */
package com.lormetra.indicators.data.models.requests;

import com.google.gson.annotations.SerializedName;

public class ReOrderExpectation {

    @SerializedName("Id")
    private Integer ExpectationId;

    private int OwnerId;
    @SerializedName("IdBefore")
    private Integer ExpectationIdBefore;
    @SerializedName("IdAfter")
    private Integer ExpectationIdAfter;
    private int OwnerIdBefore;
    private int OwnerIdAfter;

    public int getOwnerId() {
        return OwnerId;
    }

    public void setOwnerId(int ownerId) {
        OwnerId = ownerId;
    }

    public int getOwnerIdBefore() {
        return OwnerIdBefore;
    }

    public void setOwnerIdBefore(int ownerIdBefore) {
        OwnerIdBefore = ownerIdBefore;
    }

    public int getOwnerIdAfter() {
        return OwnerIdAfter;
    }

    public void setOwnerIdAfter(int ownerIdAfter) {
        OwnerIdAfter = ownerIdAfter;
    }

    /**
     * Chosen only when the first argument is an Integer, because new ReOrderExpectation(5, 1, 2)
     * with int literals resolves to the int constructor below, which needs no boxing. A null
     * ownerId throws NullPointerException when unboxed into OwnerId.
     */
    public ReOrderExpectation(Integer ownerId, int ownerIdBefore, int ownerIdAfter) {
        this.OwnerId = ownerId;
        this.OwnerIdBefore = ownerIdBefore;
        this.OwnerIdAfter = ownerIdAfter;
        this.ExpectationId = null;
        this.ExpectationIdBefore = null;
        this.ExpectationIdAfter = null;
    }

    /**
     * Leaves the three owner ids at 0.
     */
    public ReOrderExpectation(int expectationId, int expBefore, int expAfter) {
        this.ExpectationId = expectationId;
        this.ExpectationIdBefore = expBefore;
        this.ExpectationIdAfter = expAfter;
    }

    public int getExpectationIdBefore() {
        return ExpectationIdBefore;
    }

    public void setExpectationIdBefore(int expectationIdBefore) {
        ExpectationIdBefore = expectationIdBefore;
    }

    public int getExpectationIdAfter() {
        return ExpectationIdAfter;
    }

    public void setExpectationIdAfter(int expectationIdAfter) {
        ExpectationIdAfter = expectationIdAfter;
    }

    /**
     * Unboxes ExpectationId, so on an object from the owner constructor, where it is null, this
     * throws NullPointerException; the Before and After getters behave the same way.
     */
    public int getExpectationId() {
        return ExpectationId;
    }

    public void setExpectationId(int expectationId) {
        ExpectationId = expectationId;
    }
}
