/*
 * Gson model for a reorder request that names one item and its neighbours before and after. It
 * does this either by expectation ids, under the keys Id, IdBefore and IdAfter, or by owner ids,
 * under their own field names. The first constructor fills the owner triple and nulls the
 * expectation ids; the second fills the expectation ids and leaves the owner ints at 0.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.SerializedName;

public class ReOrderExpectation {

    @SerializedName("Id")
    private Integer ExpectationId;
    @SerializedName("IdBefore")
    private Integer ExpectationIdBefore;
    @SerializedName("IdAfter")
    private Integer ExpectationIdAfter;
    private int OwnerId;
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
     * This constructor is chosen only when the first argument is already an Integer. With int
     * literals, new ReOrderExpectation(5, 1, 9) resolves to the all-int constructor below, so
     * owner ids need Integer.valueOf(5) or an Integer variable. A null Integer throws
     * NullPointerException when it is unboxed into OwnerId.
     */
    public ReOrderExpectation(Integer ownerId, int ownerIdBefore, int ownerIdAfter) {
        OwnerId = ownerId;
        OwnerIdBefore = ownerIdBefore;
        OwnerIdAfter = ownerIdAfter;
        ExpectationId = null;
        ExpectationIdBefore = null;
        ExpectationIdAfter = null;
    }

    public ReOrderExpectation(int expectationId, int expectationIdBefore, int expectationIdAfter) {
        ExpectationId = expectationId;
        ExpectationIdBefore = expectationIdBefore;
        ExpectationIdAfter = expectationIdAfter;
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
     * This getter unboxes the Integer field, so it throws NullPointerException on an instance
     * built by the owner constructor; the Before and After getters behave the same way.
     */
    public int getExpectationId() {
        return ExpectationId;
    }

    public void setExpectationId(int expectationId) {
        ExpectationId = expectationId;
    }

}
