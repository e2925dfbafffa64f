/*
 * Holds one mutable set of session and entity values (tokens, keys, organization and entity ids,
 * URLs, dates and an Android Handler) that callers fill through setters and read back through
 * getters. It is Serializable, and its private writeObject hook briefly nulls the Handler so only
 * the plain data fields are written. After deserialization the Handler field is null and must be
 * set again with setmHandler before anything uses it.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectdata;

import android.os.Handler;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

// This class is designed to store applications variables needed through out the app

public class EventAppDAO implements Serializable {

	private String access_token;
	private String idenediKey;
	private String idenedi_AccessToken;
	private int orgId;
	private String entityName;
	private int entityId;
	private String SSurl;
	/**
	 * Left out of the serialized form by writeObject, so a copy read back from a stream has this
	 * field as null.
	 */
	private Handler mHandler;

	private String entityType, baseURL, clientID, authorizationCode, deliverableId, requirementId,linkedGroupId;

	/**
	 * The getters return the stored Date reference itself, so changing a returned Date changes the
	 * value held here.
	 */
	private Date startDate, dueDate;

	public EventAppDAO() {

	}

	/**
	 * ObjectOutputStream calls this during serialization. android.os.Handler is not Serializable,
	 * so writing it would throw NotSerializableException. The field is cleared, the default fields
	 * are written, and the finally block puts the original Handler back even if writing throws, so
	 * the live object keeps its Handler.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		Handler handler = mHandler;
		mHandler = null;
		try {
			out.defaultWriteObject();
		} finally {
			mHandler = handler;
		}
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getRequirementId() {
		return requirementId;
	}

	public void setRequirementId(String requirementId) {
		this.requirementId = requirementId;
	}

	public String getDeliverableId() {
		return deliverableId;
	}

	public void setDeliverableId(String deliverableId) {
		this.deliverableId = deliverableId;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	public String getBaseURL() {
		return baseURL;
	}

	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public String getSSurl() {
		return SSurl;
	}

	public void setSSurl(String sSurl) {
		SSurl = sSurl;
	}

	public int getEntityId() {
		return entityId;
	}

	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public int getOrgId() {
		return orgId;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getIdenediKey() {
		return idenediKey;
	}

	public void setIdenediKey(String idenediKey) {
		this.idenediKey = idenediKey;
	}

	public String getIdenedi_AccessToken() {
		return idenedi_AccessToken;
	}

	public void setIdenedi_AccessToken(String idenedi_AccessToken) {
		this.idenedi_AccessToken = idenedi_AccessToken;
	}

	public String getLinkedGroupId() {
		return linkedGroupId;
	}

	public void setLinkedGroupId(String linkedGroupId) {
		this.linkedGroupId = linkedGroupId;
	}

	

}
