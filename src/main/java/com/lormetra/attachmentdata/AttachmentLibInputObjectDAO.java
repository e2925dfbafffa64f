/*
 * Carries the parameters and result of one attachment operation as a serializable bean: an action,
 * a file name, one or more unique ids, a server token, a file server URL, a token post object, a
 * visibility mode, an entity id, a generated-PDF flag and a return code. It holds no logic, so
 * callers fill it through setters and read it back through getters in any order.
 */
package com.lormetra.attachmentdata;

import java.io.Serializable;
import java.util.List;

public class AttachmentLibInputObjectDAO extends BaseDAO implements Serializable {
	public static String BUNDLE_KEY="AttachmentLibInputObjectDAO";
	
	/**
	 * With the boolean getter isGeneratedPDF and the setter setGeneratedPDF, bean tools see this
	 * as a property named generatedPDF.
	 */
	private boolean isGeneratedPDF;
	public boolean isGeneratedPDF() {
		return isGeneratedPDF;
	}

	public void setGeneratedPDF(boolean isGeneratedPDF) {
		this.isGeneratedPDF = isGeneratedPDF;
	}

	/**
	 * These fields without a modifier are package-private, so classes in
	 * com.lormetra.attachmentdata can read and write them without the accessors.
	 */
	AttachmentAction action;
	private String serverToken;
	String fileName;
	String Uniqueid;
	List<String> Uniqueids;
	/**
	 * Like visibilityMode and entity_id, this reads 0 until it is set.
	 */
	int returnCode;
	private String fileServerUrl;
	private AttachmentTokenPostDAO token_post;
	private int visibilityMode;
	private int entity_id;
	
	

	public int getEntity_id() {
		return entity_id;
	}

	public void setEntity_id(int entity_id) {
		this.entity_id = entity_id;
	}

	public List<String> getUniqueids() {
		return Uniqueids;
	}

	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show through
	 * getUniqueids.
	 */
	public void setUniqueids(List<String> uniqueids) {
		Uniqueids = uniqueids;
	}

	public int getVisibilityMode() {
		return visibilityMode;
	}

	public void setVisibilityMode(int visibilityMode) {
		this.visibilityMode = visibilityMode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public String getServerToken() {
		return serverToken;
	}

	public void setServerToken(String serverToken) {
		this.serverToken = serverToken;
	}

	public String getUniqueid() {
		return Uniqueid;
	}

	public void setUniqueid(String uniqueid) {
		Uniqueid = uniqueid;
	}

	public String getFileServerUrl() {
		return fileServerUrl;
	}

	public void setFileServerUrl(String fileServerUrl) {
		this.fileServerUrl = fileServerUrl;
	}

	/**
	 * Returns null until setToken_post has been called.
	 */
	public AttachmentTokenPostDAO getToken_post() {
		return token_post;
	}

	public void setToken_post(AttachmentTokenPostDAO token_post) {
		this.token_post = token_post;
	}

	public AttachmentAction getAction() {
		return action;
	}

	public void setAction(AttachmentAction action) {
		this.action = action;
	}
	

}
