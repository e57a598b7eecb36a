// Stand-in for a shared plug-in library that no registry serves, written from this module's calls.
package com.ohaotian.plugin.base.exception;

public class BusinessException extends RuntimeException {
	private final String msgCode;

	public BusinessException(String msgCode, String message) {
		super(message);
		this.msgCode = msgCode;
	}

	public String getMsgCode() {
		return msgCode;
	}
}
